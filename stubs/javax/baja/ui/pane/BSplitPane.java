// Stand-in for the host framework: a pane split in two children by a divider.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BOrientation;

public class BSplitPane extends BWidget {
  private BOrientation orientation;
  private double dividerPosition;
  private boolean moveableDivider = true;

  public BSplitPane() { this(BOrientation.horizontal, 50); }

  public BSplitPane(BOrientation orientation, double dividerPosition) {
    this.orientation = orientation;
    this.dividerPosition = dividerPosition;
  }

  public void setWidget1(BWidget w) { place("widget1", w); }

  public void setWidget2(BWidget w) { place("widget2", w); }

  public void setOrientation(BOrientation orientation) { this.orientation = orientation; }

  public void setDividerPosition(double position) { dividerPosition = position; }

  public void setMoveableDivider(boolean moveable) { moveableDivider = moveable; }

  private void place(String name, BWidget w) {
    if (get(name) != null) {
      remove(name);
    }
    if (w != null) {
      add(name, w);
    }
  }
}
