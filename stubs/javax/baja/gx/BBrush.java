// Stand-in for the host framework: how text or a background is painted.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BBrush extends BSimple {
  private final BColor color;

  private BBrush(BColor color) { this.color = color; }

  public static BBrush makeSolid(BColor color) { return new BBrush(color); }

  public boolean equals(Object o) { return o instanceof BBrush b && b.color.equals(color); }

  public int hashCode() { return color.hashCode(); }

  public String toString() { return color.toString(); }
}
