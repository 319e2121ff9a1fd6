// Stand-in for the host framework: immutable float value.
package javax.baja.sys;

public final class BFloat extends BNumber {
  public static final BFloat DEFAULT = new BFloat(0f);
  public static final Type TYPE = Sys.loadType(BFloat.class);
  public static final BFloat NaN = new BFloat(Float.NaN);
  private final float value;

  private BFloat(float value) { this.value = value; }

  public static BFloat make(float value) { return value == 0f ? DEFAULT : new BFloat(value); }

  public static BFloat make(String s) { return make(Float.parseFloat(s.trim())); }

  public float getFloat() { return value; }

  public double getDouble() { return value; }

  public boolean equals(Object o) { return o instanceof BFloat x && Double.compare(x.value, value) == 0; }

  public int hashCode() { return Double.hashCode(value); }

  /**
   * Infinities and NaN use Java's spelling here, not the host framework's +inf, -inf and nan.
   */
  public String toString() { return String.valueOf(value); }

  public BObject decodeFromString(String s) throws java.io.IOException {
    try {
      return make(Float.parseFloat(s.trim()));
    } catch (NumberFormatException e) {
      throw new java.io.IOException(e.getMessage());
    }
  }
}
