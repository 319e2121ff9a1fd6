// Stand-in for the sibling module: device helper of the sibling.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.SpyderModels;
import java.util.Map;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.BVector;
import javax.baja.util.Version;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;

public class BDeviceUtil extends BObject {
  private final BComponent device;
  private final BApplicationLogic logic;

  public BDeviceUtil(ISpyderDevice device, BApplicationLogic logic) {
    this.device = (BComponent) device;
    this.logic = logic;
  }

  /** True while the station is still starting its components. */
  public static boolean isStationStartup() { return Sys.getStation() == null || !Sys.getStation().isStationStarted(); }

  public static boolean isJacePlatform() { return false; }

  public static BApplicationLogic getFreshLogic(ISpyderDevice device) {
    BApplicationLogic logic = new BApplicationLogic();
    logic.setControllerModel(device.getControllerModel());
    return logic;
  }

  public static void setAppModifiedFlag(ISpyderDevice device, int value) {
    setSlotValue((BComponent) device, "appModified", BInteger.make(value));
  }

  public static void setDeviceStatus(ISpyderDevice device, int value, boolean revision) {
    setSlotValue((BComponent) device, revision ? "revisionStatus" : "deviceStatus", BInteger.make(value));
  }

  private static void setSlotValue(BComponent c, String name, BValue v) {
    if (c.getProperty(name) == null) c.add(name, v, 0);
    else c.set(name, v);
  }

  public static void doInitializeResource(ISpyderDevice device, BComponent[] removed, BComponent[] added) {
    for (BApplicationLogic logic : ((BComponent) device).getChildren(BApplicationLogic.class)) {
      BIResourceManager rm = logic.getResourceManagerObject();
      if (rm != null) rm.getValidator().initializeResourceUsageCounters(logic);
    }
  }

  public static void recoverModelInformation(ISpyderDevice device, Version compVer, String niFolderName) {
    if (device.getModelInfo() == null && device.getSpyderModels() != null) {
      ModelInfo info = device.getSpyderModels().getModelInfoByDispName(device.getControllerModel());
      if (info != null) device.setCompiledFwModel(info.getFwModel());
    }
  }

  public ModelInfo getModelInfo(String model, Map models) { return SpyderModels.pick(models, model, -1); }

  public ModelInfo getModelInfo(String model, Map models, int fwModel) { return SpyderModels.pick(models, model, fwModel); }

  /** Takes the firmware model read from the controller when it is a number; other text is left alone. */
  public void checkAndUpdateFwModel(String fwModel) {
    try { ((ISpyderDevice) device).setCompiledFwModel(Integer.parseInt(fwModel.trim())); } catch (NumberFormatException | NullPointerException e) { }
  }

  /** The device migrates what an older version saved (its restorer), then the logic takes the device's model. */
  public void deviceStarted(String uniqueName) {
    ((ISpyderDevice) device).restore();
    if (logic != null) logic.setControllerModel(((ISpyderDevice) device).getControllerModel());
  }

  public void deviceStopped() { }

  public void descendantsStarted() { }

  public void itemStarted() { }

  public boolean isLoaded() { return false; }

  public boolean updateItemState() { return false; }

  public void setCustomAttr(int i) { }

  public void doHandleCut() { }

  /** Attachments kept per device (a helper is made for each call). */
  private static final Map<BComponent, BOrd[]> ATTACHMENTS = new java.util.WeakHashMap<>();

  public BOrd[] getAttachments() { BOrd[] a = ATTACHMENTS.get(device); return a == null ? new BOrd[0] : a.clone(); }

  public void setAttachments(BOrd[] ords) { ATTACHMENTS.put(device, ords == null ? new BOrd[0] : ords.clone()); }

  public BILibItem copyFromLibItem(BILibItem item) { return item; }

  /** TRUE when the device is ready: its busy flag is not set. */
  public BBoolean doCheckDeviceState(ISpyderDevice dev) {
    return BBoolean.make(!BBoolean.TRUE.equals(((BComponent) dev).get("busyFlag")));
  }

  /** Sets or clears the device's busy flag; TRUE when done, FALSE when setting it on a device already busy. */
  public BBoolean doSetBusyFlagAction(ISpyderDevice dev, BBoolean busy) {
    if (busy.getBoolean() && !doCheckDeviceState(dev).getBoolean()) return BBoolean.FALSE;
    ((BComponent) dev).set("busyFlag", busy);
    return BBoolean.TRUE;
  }

  /** The name, or the name with the lowest numeric suffix that no slot of the list uses. */
  public String getUniqueDeviceName(String name, Slot[] slots, int maxLength) {
    java.util.Set<String> used = new java.util.HashSet<>();
    for (Slot s : slots) used.add(s.getName());
    String base = name.length() > maxLength ? name.substring(0, maxLength) : name;
    String candidate = base;
    for (int i = 1; used.contains(candidate); i++) candidate = base + i;
    return candidate;
  }

  /** Changes the device's controller model to the model named in the parameters' "model" slot. */
  public void doModelChange(BVector params) {
    if (params.get("model") instanceof javax.baja.sys.BString && device.getProperty("controllerModel") != null)
      device.set("controllerModel", params.get("model"));
  }

  public void updateNSValueFromExternalTool(BInputPoint input, float value) { setSlotValue(input, "nsValue", javax.baja.sys.BFloat.make(value)); }

  public void updateContantValueFromExternalTool(BInputPoint input, float value) { setSlotValue(input, "constantValue", javax.baja.sys.BFloat.make(value)); }

  public void checkReorder(Property[] order, Context cx) { }

  public void checkRename(Property p, String newName, Context cx) { }

  public void checkAdd(String name, BValue value, int flags, BFacets facets, Context cx) { }

  public void checkRemove(Property p, Context cx) { }
}
