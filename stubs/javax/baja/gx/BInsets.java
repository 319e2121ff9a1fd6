// Stand-in for the host framework: gaps at the four sides of a widget.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BInsets extends BSimple {
  private final double top;
  private final double right;
  private final double bottom;
  private final double left;

  private BInsets(double top, double right, double bottom, double left) {
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.left = left;
  }

  public static BInsets make(double all) { return new BInsets(all, all, all, all); }

  public static BInsets make(double top, double right, double bottom, double left) {
    return new BInsets(top, right, bottom, left);
  }

  public boolean equals(Object o) {
    return o instanceof BInsets i && i.top == top && i.right == right && i.bottom == bottom && i.left == left;
  }

  public int hashCode() { return toString().hashCode(); }

  public String toString() { return top + "," + right + "," + bottom + "," + left; }
}
