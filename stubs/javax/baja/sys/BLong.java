// Stand-in for the host framework: immutable long value.
package javax.baja.sys;

public final class BLong extends BNumber {
  public static final BLong DEFAULT = new BLong(0L);

  private final long value;

  private BLong(long value) { this.value = value; }

  public static BLong make(long value) { return value == 0L ? DEFAULT : new BLong(value); }

  public long getLong() { return value; }

  public double getDouble() { return value; }

  public boolean equals(Object o) { return o instanceof BLong x && Double.compare(x.value, value) == 0; }

  public int hashCode() { return Double.hashCode(value); }

  public String toString() { return String.valueOf(value); }

  public BObject decodeFromString(String s) throws java.io.IOException {
    try {
      return make(Long.parseLong(s.trim()));
    } catch (NumberFormatException e) {
      throw new java.io.IOException(e.getMessage());
    }
  }
}
