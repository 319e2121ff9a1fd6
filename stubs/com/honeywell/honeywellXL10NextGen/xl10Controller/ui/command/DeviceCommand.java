// Stand-in for the sibling module: device menu command that invokes an action of the device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

abstract class DeviceCommand extends Command {
  private final ISpyderDevice device;
  private final String action;
  private final BValue arg;

  DeviceCommand(BWidget owner, ISpyderDevice device, String label, String action, BValue arg) {
    super(owner, label);
    this.device = device;
    this.action = action;
    this.arg = arg;
  }

  public CommandArtifact doInvoke() {
    BComponent c = (BComponent) device;
    if (c.getAction(action) != null) c.invoke(c.getAction(action), arg);
    return null;
  }
}
