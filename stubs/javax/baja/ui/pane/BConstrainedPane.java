// Stand-in for the host framework: a pane whose height is kept between a minimum and a maximum.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BConstrainedPane extends BWidget {
  private double minHeight;
  private double maxHeight = Double.MAX_VALUE;

  public void setMinHeight(double height) { minHeight = height; }

  public void setMaxHeight(double height) { maxHeight = height; }
}
