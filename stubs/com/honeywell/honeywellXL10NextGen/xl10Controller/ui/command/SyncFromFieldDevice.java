// Stand-in for the sibling module: device menu command.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.ui.BWidget;

public class SyncFromFieldDevice extends DeviceCommand {
  public SyncFromFieldDevice(BWidget owner, ISpyderDevice device) {
    super(owner, device, "syncFromFieldDevice", "syncFromFieldDeviceToWiresheet", null);
  }
}
