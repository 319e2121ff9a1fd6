// Stand-in for the host framework: how a pane lays out its children.
package javax.baja.ui;

import javax.baja.sys.BSimple;

public final class BLayout extends BSimple {
  public static final BLayout FILL = new BLayout("FILL");

  private final String tag;

  private BLayout(String tag) { this.tag = tag; }

  public String toString() { return tag; }
}
