// Stand-in for the sibling module: job learning the control logic from the controller.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLearnLogicJob extends BSimpleJob {
  public static final Type TYPE = Sys.loadType(BLearnLogicJob.class);

  private ISpyderDevice device;

  public void setDevice(ISpyderDevice device) { this.device = device; }

  /** Learns the logic by the device's upload steps: the check (which adds a logic the device lacks), the upload from the controller, the end. */
  public void run(Context cx) throws Exception {
    if (device == null) throw new IllegalStateException("no device");
    ISpyderUpload d = (ISpyderUpload) device;
    ObjectSubscriber subscriber = new ObjectSubscriber();
    d.checkSpyderUpload(subscriber);
    d.beginSpyderUpload(subscriber);
    d.endSpyderUpload();
  }
}
