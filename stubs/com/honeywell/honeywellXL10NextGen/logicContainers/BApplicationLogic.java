// Stand-in for the sibling module: the root application logic of a device.
package com.honeywell.honeywellXL10NextGen.logicContainers;

import java.util.HashMap;
import java.util.Map;
import javax.baja.sys.*;

public class BApplicationLogic extends BApplication {
  public static final Property logicCategory = newProperty(0, 0, null);
  public static final Property appFeatures = newProperty(0, 0, null);
  public static final Type TYPE = Sys.loadType(BApplicationLogic.class);

  private final Map<String, Integer> compileStatus = new HashMap<>();
  private int useCount;

  public int getLogicCategory() { return getInt(logicCategory); }

  public void setLogicCategory(int v) { setInt(logicCategory, v, null); }

  public int getAppFeatures() { return getInt(appFeatures); }

  public void setAppFeatures(int v) { setInt(appFeatures, v, null); }

  /**
   * Started in a station: the application gets its model's resource manager and network interface folder when it lacks them;
   * given its resource manager for the first time, a model with model info gets its fixed network objects.
   */
  @Override public void started() throws Exception {
    com.honeywell.honeywellXL10NextGen.factory.IModelFactory f =
        com.honeywell.honeywellXL10NextGen.util.BUtilityClass.getModelFactoryReference(getControllerModel());
    if (f == null) return;
    com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager rm = null;
    if (getChildren(com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager.class).length == 0) {
      rm = f.getResourceManager();
      add(((BValue) rm).getType().getTypeName(), (BValue) rm);
    }
    if (getChildren(com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder.class).length == 0 && f.getNIFolder() instanceof BValue ni) {
      add(ni.getType().getTypeName(), ni);
    }
    if (rm != null && getModelInfo() != null) f.getNIManager().generateFixedNetworkObjects(rm);
  }

  /** Compile status per network interface (by folder type name). */
  public void setCompileStatus(String niName, int status) { compileStatus.put(niName, status); }

  public int getCompileStatus(String niName) { return compileStatus.getOrDefault(niName, 0); }

  /** The application takes the device's details: its controller model. */
  public void syncDeviceDetails(com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice device, BApplicationLogic application) {
    if (device != null && device.getControllerModel() != null) {
      application.setControllerModel(device.getControllerModel());
    }
  }

  public void componentInUse() { useCount++; }

  public void componentNotInUse() { useCount = Math.max(0, useCount - 1); }
}
