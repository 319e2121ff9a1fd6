// Stand-in for the host framework: immutable int value.
package javax.baja.sys;

public final class BInteger extends BNumber implements Comparable<BInteger> {
  public static final BInteger DEFAULT = new BInteger(0);

  private final int value;

  private BInteger(int value) { this.value = value; }

  public static BInteger make(int value) { return value == 0 ? DEFAULT : new BInteger(value); }

  public int getInt() { return value; }

  public double getDouble() { return value; }

  public boolean equals(Object o) { return o instanceof BInteger x && Double.compare(x.value, value) == 0; }

  public int hashCode() { return Double.hashCode(value); }

  /** Integers order by value. */
  public int compareTo(BInteger o) { return Integer.compare(value, o.value); }

  public String toString() { return String.valueOf(value); }

  public BObject decodeFromString(String s) throws java.io.IOException {
    try {
      return make(Integer.parseInt(s.trim()));
    } catch (NumberFormatException e) {
      throw new java.io.IOException(e.getMessage());
    }
  }
}
