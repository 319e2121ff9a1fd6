// Stand-in for the sibling module: device menu command.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command;

import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.gx.BImage;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

public class SyncFromDBDevice extends Command {
  private final ISpyderDevice device;

  public SyncFromDBDevice(BWidget owner, ISpyderDevice device) {
    super(owner, "syncFromDBDevice");
    this.device = device;
  }

  public CommandArtifact doInvoke() {
    invoke(device, "syncFromDatabaseDeviceToWiresheet", null);
    return null;
  }

  static void invoke(ISpyderDevice device, String action, BValue arg) {
    BComponent c = (BComponent) device;
    if (c.getAction(action) != null) c.invoke(c.getAction(action), arg);
  }

  static void mode(ISpyderDevice device, BPiranhaModeEnum mode) {
    BComponent c = (BComponent) device;
    if (c.getAction("modeChangeAction") != null) c.invoke(c.getAction("modeChangeAction"), mode);
  }
}
