// Stand-in for the sibling module: device menu command.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.gx.BImage;
import javax.baja.ui.BWidget;

public class LearnLogic extends DeviceCommand {
  public LearnLogic(BWidget owner, ISpyderDevice device, BImage icon) {
    super(owner, device, "learnLogic", "learnLogic", null);
  }
}
