// Stand-in for the sibling module: device of an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.CommonViewToolBar;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFolder;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.SpyderModels;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.ISpyderDataManager;

public interface ISpyderDevice extends BILibItem {
  String getControllerModel();
  ModelInfo getModelInfo();
  ModelInfo getModelInfo(String modelName);
  SpyderModels getSpyderModels();
  void setCompiledFwModel(int value);
  void setAppUUID(String value);
  void setNiChangeFlag(boolean v);
  void setControlNvRamFlag(boolean v);
  int getCompileStatusFlag();
  boolean validateScheduleObject();
  ISpyderDataManager getSpyderDataManager();
  CommonViewToolBar getCommonViewToolBarObject();
  BITerminalAssignmentHandler getTerminalAssignmentHandler();
  BTerminalDetails getTerminalDetails();
  BSylkTIFolder getSylkTIFolder();
  void readRevNumberFromControllerAndSetInDevice();
  void restore();
}
