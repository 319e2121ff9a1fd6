// Stand-in for the sibling module: device menu command.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.ui.BWidget;

public class SyncFromDBDevice extends DeviceCommand {
  public SyncFromDBDevice(BWidget owner, ISpyderDevice device) {
    super(owner, device, "syncFromDBDevice", "syncFromDatabaseDeviceToWiresheet", null);
  }
}
