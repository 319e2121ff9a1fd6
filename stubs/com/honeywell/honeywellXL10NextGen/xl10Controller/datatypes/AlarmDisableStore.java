// Stand-in for the sibling module: store of the disabled alarms of a controller.
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.FileVariable;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

public class AlarmDisableStore extends SpyderDataStore {
  public AlarmDisableStore() { }

  /** One record per alarm entity the model's alarm-disable file variable holds. */
  public AlarmDisableStore(ISpyderDevice device, ModelInfo model) {
    super(capacity(model, "alarmDisable"));
  }

  static int capacity(ModelInfo model, String name) {
    FileVariable v = model == null ? null : model.getFileVariables(name);
    return v == null ? 0 : v.getCapacity();
  }
}
