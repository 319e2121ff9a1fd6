// Stand-in for the host framework: a manager view (a table of components plus discovery); holds its learn pane.
package javax.baja.workbench.mgr;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;

public class BManagerView extends BWidget {
  private final MgrLearn learn = new MgrLearn();
  private BObject currentValue;
  private MgrController controller;

  public MgrLearn getLearn() { return learn; }

  /** The view's commands; made once, on first use. */
  public MgrController getController() {
    if (controller == null) {
      controller = makeController();
    }
    return controller;
  }

  protected MgrController makeController() { return new MgrController(this); }

  /** Opens the view on a component (what the workbench does when the user opens it). */
  public void loadValue(BObject value) { currentValue = value; }

  public BObject getCurrentValue() { return currentValue; }
}
