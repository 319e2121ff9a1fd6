// Stand-in for the sibling module: job learning the control logic from the controller.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLearnLogicJob extends BSimpleJob {
  public static final Type TYPE = Sys.loadType(BLearnLogicJob.class);

  private ISpyderDevice device;

  public void setDevice(ISpyderDevice device) { this.device = device; }

  /** Learns the logic from the controller by the device's upload steps, as the sync from the field device runs them. */
  public void run(Context cx) throws Exception {
    if (device == null) throw new IllegalStateException("no device");
    new BSyncFromFieldDeviceJob((BComponent) device).run(cx);
  }
}
