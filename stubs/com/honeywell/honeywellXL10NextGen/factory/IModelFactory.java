// Stand-in for the sibling module: factory of the model-specific managers of a controller model.
package com.honeywell.honeywellXL10NextGen.factory;

import com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.IODNetworkHandler;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.io.IIOInfoInterface;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BIApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIResourceManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BIPointManager;
import com.honeywell.honeywellXL10NextGen.points.BIPointResourceManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.INetworkCompilationInterface;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.INetworkUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;

public interface IModelFactory {
  BIApplicationManager getApplicationManager();
  BIResourceManager getResourceManager();
  IValidator getValidator();
  BIPointManager getPointManager();
  BIPointResourceManager getPointResourceManager();
  BINIManager getNIManager();
  BINIResourceManager getNIResourceManager();
  BINIFolder getNIFolder();
  BITerminalAssignmentHandler getTerminalAssignmentHandler();
  IIOInfoInterface getIoInfoObject();
  BIOPointInterface createPoint(BXL10NextGenPointType pointType);
  INetworkCompilationInterface getNetworkCompiler();
  INetworkUpload getNetworkUploadObject();
  IODNetworkHandler getIODNetworkHandler();
}
