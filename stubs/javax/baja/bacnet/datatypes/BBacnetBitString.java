// Stand-in for the host framework: BACnet bit string.
package javax.baja.bacnet.datatypes;

import java.util.Arrays;

import javax.baja.sys.BSimple;

public final class BBacnetBitString extends BSimple
{
  public static final BBacnetBitString DEFAULT = new BBacnetBitString(new boolean[0]);

  private final boolean[] bits;

  private BBacnetBitString(boolean[] bits) { this.bits = bits; }

  public static BBacnetBitString make(boolean[] bits) { return new BBacnetBitString(bits.clone()); }

  /** Bit n, false beyond the end. */
  public boolean getBit(int n) { return n >= 0 && n < bits.length && bits[n]; }

  public boolean equals(Object o) { return o instanceof BBacnetBitString x && Arrays.equals(x.bits, bits); }

  public int hashCode() { return Arrays.hashCode(bits); }

  public String toString()
  {
    StringBuilder s = new StringBuilder();
    for (boolean b : bits) s.append(b ? '1' : '0');
    return s.toString();
  }
}
