// Stand-in for the sibling module: device menu command.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command;

import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.ui.BWidget;

public class NormalMode extends DeviceCommand {
  public NormalMode(BWidget owner, ISpyderDevice device, String label, ObjectSubscriber subscriber, String viewSpec) {
    super(owner, device, label, "modeChangeAction", BPiranhaModeEnum.NormalMode);
  }
}
