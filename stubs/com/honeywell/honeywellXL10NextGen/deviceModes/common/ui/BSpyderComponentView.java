// Stand-in for the sibling module: view of a device component.
package com.honeywell.honeywellXL10NextGen.deviceModes.common.ui;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.gx.BImage;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

public class BSpyderComponentView extends BWidget {
  private BObject currentValue;
  private final BComponent[] registered = new BComponent[4];

  protected void doLoadValue(BObject value, Context cx) throws Exception { currentValue = value; }

  public void loadValue(Object value) {
    try { doLoadValue((BObject) value, null); } catch (Exception e) { throw new RuntimeException(e); }
  }

  public BObject getCurrentValue() { return currentValue; }

  /** The view's content: one child widget, replaced by the next call. */
  public void setContent(BWidget content) {
    for (BWidget old : getChildren(BWidget.class)) {
      remove(old);
    }
    add(null, content);
  }

  public void componentNotInUse() { }

  public void registerForComponentEvents(BComponent c, int id) { registered[id] = c; }

  public void handleComponentEvent(BComponentEvent event, ISpyderDevice device, BLabel title, BLabel status, BLabel imageLabel, BImage image) {
    ((ISpyderDevice) device).getCommonViewToolBarObject().updateUIOnDeviceModeChange(title, status, imageLabel, image);
  }
}
