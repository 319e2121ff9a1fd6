// Stand-in for the host framework: an immutable set of up to 64 bits.
package javax.baja.util;

import javax.baja.sys.BSimple;

public final class BBitSet extends BSimple {
  public static final BBitSet DEFAULT = new BBitSet(0);
  private final long bits;

  private BBitSet(long bits) { this.bits = bits; }

  public static BBitSet make(long bits) { return bits == 0 ? DEFAULT : new BBitSet(bits); }

  public long getBits() { return bits; }

  public boolean includes(int bit) { return (bits & (1L << bit)) != 0; }

  public boolean equals(Object o) { return o instanceof BBitSet b && b.bits == bits; }

  public int hashCode() { return Long.hashCode(bits); }

  public String toString() { return Long.toHexString(bits); }
}
