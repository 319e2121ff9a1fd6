// Stand-in for the sibling module: mode and state changes and control-program load of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaStateEnum;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import javax.baja.job.BSimpleJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;

public class BDeviceModeActions extends BObject {
  public void doModeChangeAction(IDeviceMode device, BPiranhaModeEnum mode) {
    ((BComponent) device).set("EffectiveMode", mode);
  }

  public void doStateChangeAction(IDeviceMode device, BPiranhaStateEnum state) {
    ((BComponent) device).set("EffectiveState", state);
  }

  /** Removes the application logic of the device; keepLogic leaves an empty fresh one in its place. */
  public void unloadControlProgram(ISpyderDevice device, boolean keepLogic) {
    BComponent dev = (BComponent) device;
    for (BApplicationLogic old : dev.getChildren(BApplicationLogic.class)) dev.remove(old.getName());
    if (keepLogic) dev.add(null, BDeviceUtil.getFreshLogic(device), 2);
  }

  /** Submits a job that loads the device's control program (a logic held in the station is already loaded; with none, a fresh one); returns the job's ord. */
  public static BOrd loadControlProgram(ISpyderDevice device, boolean replace) {
    BSimpleJob job = new BSimpleJob() {
      public void run(Context cx) { load(device); }
    };
    return job.submit(null);
  }

  static void load(ISpyderDevice device) {
    BComponent dev = (BComponent) device;
    if (dev.getChildren(BApplicationLogic.class).length == 0) dev.add(null, BDeviceUtil.getFreshLogic(device), 2);
  }
}
