// Stand-in for the host framework: a pane of a fixed view size whose children keep their own bounds.
package javax.baja.ui.pane;

import javax.baja.gx.BSize;
import javax.baja.ui.BWidget;

public class BCanvasPane extends BWidget {
  private BSize viewSize;

  public void setViewSize(BSize viewSize) { this.viewSize = viewSize; }
}
