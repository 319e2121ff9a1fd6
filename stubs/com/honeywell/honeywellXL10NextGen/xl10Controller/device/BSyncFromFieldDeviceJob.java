// Stand-in for the sibling module: job syncing the wiresheet from the field device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSyncFromFieldDeviceJob extends BSimpleJob {
  public static final Type TYPE = Sys.loadType(BSyncFromFieldDeviceJob.class);

  private final BComponent device;

  public BSyncFromFieldDeviceJob() { this(null); }

  public BSyncFromFieldDeviceJob(BComponent device) { this.device = device; }

  public void run(Context cx) throws Exception {
    // the field device's logic comes into the wiresheet by an upload from the controller:
    // the check runs the host's upload of the device, then the device's uploader reads the controller, then the device cleans up
    if (device instanceof ISpyderUpload d) {
      ObjectSubscriber subscriber = new ObjectSubscriber();
      d.checkSpyderUpload(subscriber);
      d.beginSpyderUpload(subscriber);
      d.endSpyderUpload();
    }
  }
}
