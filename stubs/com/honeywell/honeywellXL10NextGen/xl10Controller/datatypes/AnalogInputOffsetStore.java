// Stand-in for the sibling module: store of the analog-input offsets of a controller.
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

public class AnalogInputOffsetStore extends SpyderDataStore {
  public AnalogInputOffsetStore() { }

  public AnalogInputOffsetStore(ISpyderDevice device, ModelInfo model) {
    super(AlarmDisableStore.capacity(model, "aiOffset"));
  }
}
