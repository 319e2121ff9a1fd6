// Stand-in for the host framework: enumeration value with an ordinal and an optional range.
package javax.baja.sys;

public final class BDynamicEnum extends BEnum {
  public static final BDynamicEnum DEFAULT = new BDynamicEnum(0, BEnumRange.DEFAULT);
  public static final Type TYPE = Sys.loadType(BDynamicEnum.class);
  private final int ordinal;
  private final BEnumRange range;

  private BDynamicEnum(int ordinal, BEnumRange range) {
    this.ordinal = ordinal;
    this.range = range == null ? BEnumRange.DEFAULT : range;
  }

  public static BDynamicEnum make(int ordinal) { return make(ordinal, BEnumRange.DEFAULT); }

  public static BDynamicEnum make(int ordinal, BEnumRange range) { return new BDynamicEnum(ordinal, range); }

  public int getOrdinal() { return ordinal; }

  public String getTag() {
    String tag = range.getTag(ordinal);
    return tag == null ? String.valueOf(ordinal) : tag;
  }

  public BEnumRange getRange() { return range; }

  public boolean equals(Object o) { return o instanceof BDynamicEnum e && e.ordinal == ordinal && e.range.equals(range); }
}
