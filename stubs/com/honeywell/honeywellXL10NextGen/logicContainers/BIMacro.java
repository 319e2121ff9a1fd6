// Stand-in for the sibling module: a container of logic (application, macro).
package com.honeywell.honeywellXL10NextGen.logicContainers;

import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BIApplicationManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.LocalizableRuntimeException;

public interface BIMacro {
  BComplex getParent();

  boolean getSkipStarted();

  boolean isInEngineeringMode();

  /** Before a change of the logic: refuses it (throws) when the device is not in engineering mode; otherwise the change is recorded. */
  default boolean isInEngineeringMode(BLogicModifiedEnum kind, IDeviceMode device) {
    if (!isInEngineeringMode()) {
      throw new LocalizableRuntimeException("honeywellXL10NextGen", "device.notInEngineeringMode");
    }
    logicModified(kind, device);
    return true;
  }

  String getControllerModel();

  ModelInfo getModelInfo();

  /** The named model's info, from the device above. */
  default ModelInfo getModelInfo(String model) {
    ISpyderDevice d = getSpyder();
    return d == null ? null : d.getModelInfo(model);
  }

  ISpyderDevice getSpyder();

  BIApplicationManager getApplicationManager();

  BIResourceManager getResourceManagerObject();

  BComponent[] getListOfBlocksInLogic();

  BComponent[] getListOfFunctionBlocks();

  void setModifiedFlag(int flag);

  void logicModified(BLogicModifiedEnum kind, IDeviceMode device);
}
