// Stand-in for the sibling module: device with an operating mode.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.BPiranhaMode;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;

public interface IDeviceMode {
  BPiranhaMode getObjPiranhaMode();
  BPiranhaModeEnum getEffectiveMode();
}
