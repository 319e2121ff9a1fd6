// Stand-in for the host framework: enumeration with a fixed range given by the class's static instances.
package javax.baja.sys;

public abstract class BFrozenEnum extends BEnum {
  private final int ordinal;

  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }

  /** The tag is the name of the static field holding this instance. */
  public String getTag() {
    String tag = getRange().getTag(ordinal);
    return tag == null ? String.valueOf(ordinal) : tag;
  }

  public BEnumRange getRange() { return BEnumRange.forFrozen(getClass()); }

  public BObject decodeFromString(String s) { return getRange().get(s.trim()); }
}
