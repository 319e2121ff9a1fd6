// Stand-in for the host framework: horizontal alignment of a widget's content.
package javax.baja.ui.enums;

import javax.baja.sys.BSimple;

public final class BHalign extends BSimple {
  public static final BHalign left = new BHalign("left");
  public static final BHalign center = new BHalign("center");
  public static final BHalign right = new BHalign("right");

  private final String tag;

  private BHalign(String tag) { this.tag = tag; }

  public String toString() { return tag; }
}
