// Stand-in for the host framework: an RGB colour.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BColor extends BSimple {
  public static final BColor white = make(255, 255, 255);

  private final int rgb;

  private BColor(int rgb) { this.rgb = rgb; }

  public static BColor make(int red, int green, int blue) {
    return new BColor((red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff));
  }

  public boolean equals(Object o) { return o instanceof BColor c && c.rgb == rgb; }

  public int hashCode() { return rgb; }

  public String toString() { return String.format("#%06x", rgb); }
}
