// Stand-in for the sibling module: base of the model validators.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BMemoryStructure;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BResourceCounters;
import java.util.HashMap;
import java.util.Map;
import javax.baja.sys.BComponent;
import javax.baja.util.Lexicon;

public abstract class BSpyderValidator extends BComponent {
  protected Lexicon lexicon = Lexicon.make("honeywellXL10NextGen");
  protected BIMacro objApplication;
  protected ISpyderDevice objDevice;
  protected String strDeviceModel;
  protected BIResourceManager objResourceManager;
  protected BResourceCounters objRsrCounterVar;
  protected BIOValidator objIOValidator;
  protected BUnitsValidator objUnitsValidator;
  protected BUnitsValidator objUnitsValidatorCopy;
  protected IControllerSpecificInfo objSelectedParser;
  protected Map mapSourceSlots = new HashMap();
  protected Map compLinkedToOverrideSlotPath = new HashMap();
  protected int[] arrScheduleBlocksLengh = new int[0];

  public abstract int getValidationError();

  public abstract void setValidationError(int errorCode);

  public abstract com.honeywell.honeywellXL10NextGen.xl10Controller.ISpyderLogger getSpyderLogger();

  /** True when the object's name is already taken; otherwise records it under the folder name. */
  protected boolean isNetworkObjNameDuplicate(BComponent obj, java.util.HashMap names, java.util.HashSet modeNames, String folder) {
    String name = obj.getName();
    if (name == null || names.containsKey(name)) return name != null;
    names.put(name, folder);
    return false;
  }

  /** Adds the COV subscriptions of the IO bus devices of the logic to the counters. */
  protected void updateCOVCountForSylkDevices(BResourceCounters counters, BIMacro logic) {
    if (logic instanceof BComponent)
      for (com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice d : ((BComponent) logic).getChildren(com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice.class))
        counters.covCount += d.getCOV().getInt();
  }

  /** Every function block of the logic passes the block check. */
  public boolean validateFunctionBlocks() {
    java.util.List invalid = new java.util.ArrayList();
    if (objApplication instanceof BComponent logic)
      for (com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent b : logic.getChildren(com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent.class))
        SpyderIIValidations.validateFunctionalBlockDefinition(b, invalid, mapSourceSlots);
    return invalid.isEmpty();
  }

  /** The memory pool counted so far must fit the device model's "ram" memory range (when the model has one). */
  public boolean validateMemoryUsage(BComponent[] points) {
    ModelInfo info = objDevice == null ? null : objDevice.getModelInfo();
    BMemoryStructure ram = info == null ? null : info.getMemoryStructure("ram");
    return ram == null || objRsrCounterVar == null || objRsrCounterVar.nPoolCount <= ram.getRange();
  }

  public BUnitsValidator getUnitsValidator() { return objUnitsValidator; }

  public BUnitsValidator getNewUnitsValidator() { return new BUnitsValidator(); }

  public void setUnitsValidator(BUnitsValidator v) { objUnitsValidator = v; }

  protected boolean isExistInArray(String[] array, String value) {
    if (array == null || value == null) return false;
    for (String s : array) if (value.equals(s)) return true;
    return false;
  }

  public static void updateByteUsage(Map usage, String key) { count(usage, "byte:" + key); }

  public static void updateFloatUsage(Map usage, String key) { count(usage, "float:" + key); }

  public static void updateNVRAMUsage(Map usage, String key) { count(usage, "nvram:" + key); }

  private static void count(Map usage, String key) {
    Object n = usage.get(key);
    usage.put(key, n instanceof Integer ? (Integer) n + 1 : 1);
  }
}
