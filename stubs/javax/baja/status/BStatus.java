// Stand-in for the host framework: status bits of a point value.
package javax.baja.status;

import javax.baja.sys.BSimple;

public final class BStatus extends BSimple {
  public static final int DISABLED = 0x1;
  public static final int FAULT = 0x2;
  public static final int DOWN = 0x4;
  public static final int STALE = 0x10;
  public static final int NULL = 0x40;
  public static final BStatus ok = new BStatus(0);
  public static final BStatus DEFAULT = ok;
  public static final BStatus disabled = new BStatus(DISABLED);
  public static final BStatus fault = new BStatus(FAULT);
  public static final BStatus down = new BStatus(DOWN);
  public static final BStatus stale = new BStatus(STALE);
  public static final BStatus nullStatus = new BStatus(NULL);
  private final int bits;

  private BStatus(int bits) { this.bits = bits; }

  public static BStatus make(int bits) { return bits == 0 ? ok : new BStatus(bits); }

  public int getBits() { return bits; }

  public boolean isNull() { return (bits & NULL) != 0; }

  public boolean isFault() { return (bits & FAULT) != 0; }

  public boolean isDown() { return (bits & DOWN) != 0; }

  public boolean isDisabled() { return (bits & DISABLED) != 0; }

  public boolean equals(Object o) { return o instanceof BStatus s && s.bits == bits; }

  public int hashCode() { return bits; }

  /**
   * Bits print as hex in braces, so DOWN|STALE (0x4|0x10) gives "{14}"; the framework's status
   * prints the names of its flags instead.
   */
  public String toString() { return bits == 0 ? "ok" : "{" + Integer.toHexString(bits) + "}"; }
}
