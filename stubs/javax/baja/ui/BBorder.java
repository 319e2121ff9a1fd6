// Stand-in for the host framework: border style of a border pane.
package javax.baja.ui;

import javax.baja.sys.BSimple;

public final class BBorder extends BSimple {
  public static final BBorder solid = new BBorder("solid");
  public static final BBorder groove = new BBorder("groove");

  private final String tag;

  private BBorder(String tag) { this.tag = tag; }

  public String toString() { return tag; }
}
