// Stand-in for the host framework: immutable string value.
package javax.baja.sys;

public final class BString extends BSimple {
  public static final BString DEFAULT = new BString("");
  public static final Type TYPE = Sys.loadType(BString.class);
  private final String value;

  private BString(String value) { this.value = value; }

  public static BString make(String value) { return value == null || value.isEmpty() ? DEFAULT : new BString(value); }

  public String getString() { return value; }

  public boolean equals(Object o) { return o instanceof BString s && s.value.equals(value); }

  public int hashCode() { return value.hashCode(); }

  public String toString() { return value; }

  public BObject decodeFromString(String s) { return make(s); }
}
