// Stand-in for the host framework: a pane that puts its children in a row.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

public class BFlowPane extends BWidget {
  private double hgap;
  private double vgap;

  public BFlowPane() { }

  public BFlowPane(BHalign halign, double hgap, double vgap) {
    setHalign(halign);
    this.hgap = hgap;
    this.vgap = vgap;
  }
}
