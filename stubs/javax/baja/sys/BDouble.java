// Stand-in for the host framework: immutable double value.
package javax.baja.sys;

public final class BDouble extends BNumber {
  public static final BDouble DEFAULT = new BDouble(0d);

  private final double value;

  private BDouble(double value) { this.value = value; }

  public static BDouble make(double value) { return value == 0d ? DEFAULT : new BDouble(value); }

  public static BDouble make(String s) { return make(Double.parseDouble(s.trim())); }

  public static double decode(String s) { return Double.parseDouble(s.trim()); }

  public double getDouble() { return value; }

  public boolean equals(Object o) { return o instanceof BDouble x && Double.compare(x.value, value) == 0; }

  public int hashCode() { return Double.hashCode(value); }

  /**
   * Infinities and NaN use Java's spelling here, not the host framework's +inf, -inf and nan.
   */
  public String toString() { return String.valueOf(value); }

  public BObject decodeFromString(String s) throws java.io.IOException {
    try {
      return make(Double.parseDouble(s.trim()));
    } catch (NumberFormatException e) {
      throw new java.io.IOException(e.getMessage());
    }
  }
}
