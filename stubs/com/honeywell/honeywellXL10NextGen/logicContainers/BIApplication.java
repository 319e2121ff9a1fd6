// Stand-in for the sibling module: an application (the root logic of a device or library item).
package com.honeywell.honeywellXL10NextGen.logicContainers;

import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;

public interface BIApplication extends BIMacro {
  BINIFolder getNIFolder(String folderTypeName);

  BComponent[] getListOfNetworkObjects();

  BComponent[] getListOfNetworkObjects(BComponent filter, int kind);

  BComponent[] getListOfNetworkObjects(BComponent filter, int kind, String folderTypeName);

  BComponent[] getModulatingInputs(BComponent filter);

  BBoolean isLogicRunning();

  void setControllerModel(String model);

  void setClearBindingFlag(boolean clear);

  boolean isSourceAndTargetUnderSameApplication(BComponent source, BComponent target);
}
