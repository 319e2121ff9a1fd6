// Stand-in for the host framework: BACnet Unsigned value (0 .. 2^32-1).
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;

public final class BBacnetUnsigned extends BSimple
{
  public static final BBacnetUnsigned DEFAULT = new BBacnetUnsigned(0);

  private final long value;

  private BBacnetUnsigned(long value) { this.value = value; }

  public static BBacnetUnsigned make(long value)
  {
    if (value < 0 || value > 0xFFFFFFFFL) throw new IllegalArgumentException("unsigned out of range: " + value);
    return new BBacnetUnsigned(value);
  }

  public long getUnsigned() { return value; }

  public long getLong() { return value; }

  public int getInt() { return (int) value; }

  public boolean equals(Object o) { return o instanceof BBacnetUnsigned x && x.value == value; }

  public int hashCode() { return Long.hashCode(value); }

  public String toString() { return Long.toString(value); }
}
