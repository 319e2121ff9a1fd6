// Stand-in for the sibling module: summary view of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.sys.BObject;
import javax.baja.ui.BButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.BWbShell;

public abstract class BControllerSummaryView extends BWidget {
  protected ISpyderDevice objDevice;
  protected BGridPane pCenterPane;
  protected BGridPane pBottomGridPane = new BGridPane(2);
  protected BButton btnSave = new BButton();

  public BControllerSummaryView() {
    new javax.baja.ui.event.WidgetSubscriber() {
      public void actionPerformed(javax.baja.ui.event.BWidgetEvent event) { saveDeviceDetails(); }
    }.subscribe(btnSave);
  }

  public BWbShell getWbShell() { return BWbShell.getWbShell(this); }

  /** Opens the view on a device and lays out its details; the save button saves them. */
  public void loadValue(BObject value) {
    cleanUp();
    objDevice = (ISpyderDevice) value;
    displayDetails();
  }

  /** Lays the view out: the center pane, then the bottom pane with the time zone section and the save button. */
  protected void displayDetails() {
    displayTimeZone();
    pBottomGridPane.add(null, btnSave);
    if (pCenterPane != null) add(null, pCenterPane);
    add(null, pBottomGridPane);
  }

  protected void displayTimeZone() { }

  /** Saves the details shown; returns the device. */
  protected BObject saveDeviceDetails() { return (BObject) objDevice; }

  protected void cleanUp() {
    removeAll();
    pCenterPane = null;
    pBottomGridPane = new BGridPane(2);
  }
}
