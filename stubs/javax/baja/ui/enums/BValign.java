// Stand-in for the host framework: vertical alignment of a widget's content.
package javax.baja.ui.enums;

import javax.baja.sys.BSimple;

public final class BValign extends BSimple {
  public static final BValign top = new BValign("top");
  public static final BValign center = new BValign("center");

  private final String tag;

  private BValign(String tag) { this.tag = tag; }

  public String toString() { return tag; }
}
