// Stand-in for the sibling module: device menu command.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.ui.BWidget;

public class SetToAutoMode extends DeviceCommand {
  public SetToAutoMode(BWidget owner, ISpyderDevice device, String label) {
    super(owner, device, label, "setOutputsToAuto", null);
  }
}
