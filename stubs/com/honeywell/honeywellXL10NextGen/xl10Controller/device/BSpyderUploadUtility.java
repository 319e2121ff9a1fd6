// Stand-in for the sibling module: upload steps of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class BSpyderUploadUtility extends BObject {
  private final ISpyderUpload device;

  public BSpyderUploadUtility(ISpyderUpload device) { this.device = device; }

  public void preSpyderUpload() { }

  public void postSpyderUpload() { }

  public void checkForQuickOrFullUpload(Object parameters) { }

  public BOrd doSyncFromFieldDeviceToWiresheet() {
    BSyncFromFieldDeviceJob job = new BSyncFromFieldDeviceJob((BComponent) device);
    return job.submit(null);
  }

  public BOrd doSyncFromDatabaseDeviceToWiresheet() {
    BSyncFromDBDeviceJob job = new BSyncFromDBDeviceJob((BComponent) device);
    return job.submit(null);
  }
}
