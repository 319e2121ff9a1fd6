// Stand-in for the sibling module: an application (macro) holding blocks, points and network interface folders.
package com.honeywell.honeywellXL10NextGen.logicContainers;

import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BIApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.SpyderRegistry;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.*;

public class BApplication extends BComponent implements BIApplication, BILibItem {
  public static final Property controllerModel = newProperty(0, "", null);
  public static final Property modifiedFlag = newProperty(Flags.HIDDEN, 0, null);
  public static final Property clearBindingFlag = newProperty(Flags.HIDDEN, false, null);

  @Override public String getControllerModel() {
    String own = getString(controllerModel);
    if (own.isEmpty() && getParent() instanceof BIMacro parent) {
      return parent.getControllerModel();
    }
    return own;
  }

  @Override public void setControllerModel(String model) { setString(controllerModel, model, null); }

  @Override public int getModifiedFlag() { return getInt(modifiedFlag); }

  @Override public void setModifiedFlag(int flag) { setInt(modifiedFlag, flag, null); }

  @Override public void setClearBindingFlag(boolean clear) { setBoolean(clearBindingFlag, clear, null); }

  @Override public void logicModified(BLogicModifiedEnum kind, IDeviceMode device) { setModifiedFlag(getModifiedFlag() | 1); }

  /** Loaded: running in a station rather than lying in a library. */
  @Override public boolean isLoaded() { return isRunning(); }

  public boolean isLogicLoaded() { return isRunning(); }

  @Override public BBoolean isLogicRunning() { return BBoolean.make(isRunning()); }

  @Override public boolean getSkipStarted() { return false; }

  @Override public ISpyderDevice getSpyder() {
    for (BComplex p = getParent(); p != null; p = p.getParent()) {
      if (p instanceof ISpyderDevice d) {
        return d;
      }
    }
    return null;
  }

  @Override public boolean isInEngineeringMode() {
    ISpyderDevice d = getSpyder();
    return d == null || SpyderRegistry.isDeviceInEnggMode(d);
  }

  @Override public ModelInfo getModelInfo() {
    ISpyderDevice d = getSpyder();
    return d == null ? null : d.getModelInfo(getControllerModel());
  }

  @Override public BIApplicationManager getApplicationManager() {
    IModelFactory f = BUtilityClass.getModelFactoryReference(getControllerModel());
    return f == null ? null : f.getApplicationManager();
  }

  @Override public BIResourceManager getResourceManagerObject() {
    BIResourceManager[] rms = getChildren(BIResourceManager.class);
    if (rms.length > 0) {
      return rms[0];
    }
    return getParent() instanceof BIMacro parent ? parent.getResourceManagerObject() : null;
  }

  /** The child network interface folder of that type name; with a null name, the first one. */
  @Override public BINIFolder getNIFolder(String folderTypeName) {
    for (BINIFolder f : getChildren(BINIFolder.class)) {
      if (folderTypeName == null || ((BObject) f).getType().getTypeName().equals(folderTypeName)) {
        return f;
      }
    }
    return null;
  }

  @Override public BComponent[] getListOfNetworkObjects() {
    List<BComponent> all = new ArrayList<>();
    for (BINIFolder f : getChildren(BINIFolder.class)) {
      all.addAll(List.of(f.getListOfNetworkObjects()));
    }
    return all.toArray(new BComponent[0]);
  }

  @Override public BComponent[] getListOfNetworkObjects(BComponent filter, int kind) {
    List<BComponent> all = new ArrayList<>();
    for (BINIFolder f : getChildren(BINIFolder.class)) {
      all.addAll(List.of(f.getListOfNetworkObjects(filter, kind)));
    }
    return all.toArray(new BComponent[0]);
  }

  /** The network objects of the folder of that type name. */
  @Override public BComponent[] getListOfNetworkObjects(BComponent filter, int kind, String folderTypeName) {
    BINIFolder f = getNIFolder(folderTypeName);
    return f == null ? new BComponent[0] : f.getListOfNetworkObjects(filter, kind);
  }

  @Override public BComponent[] getModulatingInputs(BComponent filter) {
    List<BComponent> out = new ArrayList<>();
    for (BComponent c : descendants(this, new ArrayList<>())) {
      if (c instanceof BInputPoint p && p.getPointType() == BXL10NextGenPointType.xl10_ai && c != filter) {
        out.add(c);
      }
    }
    return out.toArray(new BComponent[0]);
  }

  @Override public BComponent[] getListOfBlocksInLogic() { return descendants(this, new ArrayList<>()).toArray(new BComponent[0]); }

  @Override public BComponent[] getListOfFunctionBlocks() {
    return descendants(this, new ArrayList<>()).stream().filter(c -> c instanceof BHoneywellComponent).toArray(BComponent[]::new);
  }

  @Override public boolean isSourceAndTargetUnderSameApplication(BComponent source, BComponent target) {
    return BUtilityClass.getRootMacroItemFromComp(source) == BUtilityClass.getRootMacroItemFromComp(target);
  }

  private static List<BComponent> descendants(BComponent c, List<BComponent> acc) {
    for (BComponent k : c.getChildComponents()) {
      acc.add(k);
      descendants(k, acc);
    }
    return acc;
  }

  /** A physical IO point (analog/binary input or output) added while the application runs: the network interfaces create its object. */
  @Override public void added(Property p, Context cx) {
    if (isRunning() && get(p) instanceof com.honeywell.honeywellXL10NextGen.points.BIOPointInterface io
        && BUtilityClass.isPointIOType(io.getInternalTypeOfObject())) {
      for (com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager m : niManagers()) m.ioCreated(io, null, this, null);
    }
  }

  /** A physical IO point removed while the application runs: the network interfaces remove its object. */
  @Override public void removed(Property p, BValue old, Context cx) {
    if (isRunning() && old instanceof com.honeywell.honeywellXL10NextGen.points.BIOPointInterface io
        && BUtilityClass.isPointIOType(io.getInternalTypeOfObject())) {
      for (com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager m : niManagers()) m.ioRemoved(io, this, null);
    }
  }

  /** The network interface managers of this application (none without an application manager). */
  public com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager[] niManagers() {
    BIApplicationManager am = getApplicationManager();
    return am == null ? new com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager[0] : am.getNIManagers(this);
  }
}
