// Stand-in for the host framework: slot flag bits and tests.
package javax.baja.sys;

public final class Flags {
  public static final int READONLY = 0x1;
  public static final int TRANSIENT = 0x2;
  public static final int HIDDEN = 0x4;
  public static final int USER_DEFINED_2 = 0x10;

  private static final String CHARS = "rthsu";

  private Flags() { }

  public static boolean isTransient(BComplex c, Slot s) { return (c.getFlags(s) & TRANSIENT) != 0; }

  public static boolean isHidden(BComplex c, Slot s) { return (c.getFlags(s) & HIDDEN) != 0; }

  public static boolean isUserDefined2(BComplex c, Slot s) { return (c.getFlags(s) & USER_DEFINED_2) != 0; }

  /** One character per flag bit ("r", "t", "h", "s", "u"); unknown characters and "" give no bits. */
  public static int decodeFromString(String s) {
    int flags = 0;
    for (int i = 0; s != null && i < s.length(); i++) {
      int bit = CHARS.indexOf(s.charAt(i));
      if (bit >= 0) {
        flags |= 1 << bit;
      }
    }
    return flags;
  }
}
