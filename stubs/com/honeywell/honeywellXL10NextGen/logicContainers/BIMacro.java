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

public interface BIMacro {
  BComplex getParent();

  String getName();

  boolean getSkipStarted();

  boolean isInEngineeringMode();

  String getControllerModel();

  ModelInfo getModelInfo();

  ISpyderDevice getSpyder();

  BIApplicationManager getApplicationManager();

  BIResourceManager getResourceManagerObject();

  BComponent[] getListOfBlocksInLogic();

  BComponent[] getListOfFunctionBlocks();

  void setModifiedFlag(int flag);

  void logicModified(BLogicModifiedEnum kind, IDeviceMode device);
}
