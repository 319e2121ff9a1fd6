// Stand-in for the sibling module: job syncing the wiresheet from the database device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSyncFromDBDeviceJob extends BSimpleJob {
  public static final Type TYPE = Sys.loadType(BSyncFromDBDeviceJob.class);

  private final BComponent device;

  public BSyncFromDBDeviceJob() { this(null); }

  public BSyncFromDBDeviceJob(BComponent device) { this.device = device; }

  public void run(Context cx) throws Exception {
    // the logic held in the station's database is loaded into the wiresheet
    if (device instanceof ISpyderDevice d) BDeviceModeActions.load(d);
  }
}
