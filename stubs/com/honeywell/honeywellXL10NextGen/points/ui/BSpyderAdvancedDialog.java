// Stand-in for the sibling module: the advanced property dialog of a network object; it shows the screen that the network interface's UI factory builds for the bean in the map.
package com.honeywell.honeywellXL10NextGen.points.ui;

import com.honeywell.honeywellXL10NextGen.factory.IAdvancedUIFactory;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import java.util.Map;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;

public class BSpyderAdvancedDialog extends BDialog {
  private final BIMacro macro;
  private final Map map;
  private final boolean objConfigView;
  private final BIOPointInterface point;
  private BIWidgetStep step;
  private boolean cancelled;
  private boolean dataModified;

  /** Builds the screen for the bean in the map and opens; the OK button ("ok" in the pane "bottom") saves it into the map. */
  public BSpyderAdvancedDialog(BWidget owner, BIMacro macro, Map map, boolean objConfigView, BIOPointInterface point) {
    super(owner, "", true);
    this.macro = macro;
    this.map = map;
    this.objConfigView = objConfigView;
    this.point = point;
    open();
  }

  @Override public void open() {
    step = null;
    IAdvancedUIFactory factory = null;
    if (macro != null && macro.getApplicationManager() != null) {
      for (BINIManager m : macro.getApplicationManager().getNIManagers(macro)) {
        if (factory == null) {
          factory = m.getAdvancedUIFactory();
        }
      }
    }
    if (factory != null) {
      step = factory.getAdvancedUI(this, map, macro, objConfigView, point);
    }
    if (step == null) {
      return;
    }
    step.load();
    BButton ok = new BButton("OK");
    BButton cancel = new BButton("Cancel");
    new WidgetSubscriber() {
      @Override public void actionPerformed(BWidgetEvent e) { ok(); }
    }.subscribe(ok);
    new WidgetSubscriber() {
      @Override public void actionPerformed(BWidgetEvent e) { close(); }
    }.subscribe(cancel);
    BGridPane buttons = new BGridPane(2);
    buttons.add("ok", ok);
    buttons.add("cancel", cancel);
    BEdgePane pane = new BEdgePane();
    pane.setCenter(step.getContent());
    pane.setBottom(buttons);
    setContent(pane);
    super.open();
  }

  /** OK: the screen saves; a valid edit goes into the map, an error keeps the dialog open. */
  private void ok() {
    AdvDlgValidationError result = step.save();
    if (result != null && result.isDataModified()) {
      boolean accepted = result.getErrType() == AdvDlgValidationError.WARNING_YES_NO
          && BDialog.confirm(this, result.getTitle(), result.getErrMessage()) == 4 && result.getSaveValuesOnYes();
      if (!accepted) {
        if (result.getErrType() != AdvDlgValidationError.WARNING_YES_NO) {
          BDialog.error(this, result.getTitle(), result.getErrMessage());
        }
        return;
      }
    }
    if (result == null || result.isDataModified()) {
      step.updateBeanMap(map);
      dataModified = true;
    }
    super.close();
  }

  /** Cancel or closing the window without OK. */
  @Override public void close() {
    cancelled |= isOpen();
    super.close();
  }

  /** True when the user cancelled, or no screen could be built for the bean. */
  public boolean hasUserCancelled() { return step == null || cancelled; }

  /** True once OK saved a changed bean into the map. */
  public boolean isDataModified() { return dataModified; }
}
