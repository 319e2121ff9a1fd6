// Stand-in for the host framework: a width and height.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BSize extends BSimple {
  private final double width;
  private final double height;

  private BSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public static BSize make(double width, double height) { return new BSize(width, height); }

  public boolean equals(Object o) { return o instanceof BSize s && s.width == width && s.height == height; }

  public int hashCode() { return Double.hashCode(width) * 31 + Double.hashCode(height); }

  public String toString() { return width + "," + height; }
}
