// Stand-in for the host framework: orientation of a split pane.
package javax.baja.ui.enums;

import javax.baja.sys.BSimple;

public final class BOrientation extends BSimple {
  public static final BOrientation horizontal = new BOrientation("horizontal");
  public static final BOrientation vertical = new BOrientation("vertical");

  private final String tag;

  private BOrientation(String tag) { this.tag = tag; }

  public String toString() { return tag; }
}
