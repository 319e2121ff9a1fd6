// Stand-in for the sibling module: function-block and IO bus device checks of an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BMemoryStructure;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.SpyderModels;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import java.util.HashSet;
import java.util.Set;
import javax.baja.sys.BComponent;

/** Checks the logic's IO bus devices (its BSylkIODevice children) against the limits of the model. */
public class SpyderIIValidations {
  private final BSpyderValidator validator;
  private final BIMacro application;

  public SpyderIIValidations(BSpyderValidator validator, BIMacro application) {
    this.validator = validator;
    this.application = application;
  }

  /** A block outside any application logic is invalid; it is added to the list. */
  public static void validateFunctionalBlockDefinition(BHoneywellComponent fbd, java.util.List loader, java.util.Map devices) {
    if (!fixFunctionalBlockDefinition(fbd, false)) loader.add(fbd);
  }

  /** Nothing to mend in the stand-in: true when the block lies in an application logic. */
  public static boolean fixFunctionalBlockDefinition(BHoneywellComponent fbd, boolean runValidator) {
    return fbd != null && FunctionalBlockUIUtil.getRootApplication(fbd) != null;
  }

  /** The proxy file sizes of the IO bus devices fit the model's "flash" memory (when it has one). */
  public boolean validateMemoryUsage(BComponent[] points) {
    ModelInfo info = application == null ? null : application.getModelInfo();
    BMemoryStructure flash = info == null ? null : info.getMemoryStructure("flash");
    int size = 0;
    for (BSylkIODevice d : devices()) size += d.getSizeInProxyFile().getInt();
    return flash == null || size <= flash.getRange();
  }

  public boolean validateSylkDevices(int[] scheduleBlockLengths) { return validateAllSylkDevices(); }

  /** The IO bus devices fit the model of that firmware model number. */
  public boolean validateSylkDeviceCompatibility(int modelNumber) {
    ISpyderDevice device = validator == null ? null : validator.objDevice;
    SpyderModels models = device == null ? null : device.getSpyderModels();
    ModelInfo info = models == null ? null : SpyderModels.pick(models.getModels(), device.getControllerModel(), modelNumber);
    return fits(info);
  }

  /** The IO bus devices fit the logic's model and each has its own address. */
  public boolean validateAllSylkDevices() {
    Set<Integer> addresses = new HashSet<>();
    for (BSylkIODevice d : devices()) if (!addresses.add(d.getAddress())) return false;
    return fits(application == null ? null : application.getModelInfo());
  }

  private boolean fits(ModelInfo info) {
    int max = info == null ? 0 : info.getSylkModelInfo().getMaxDevicesSupported();
    return devices().length <= max;
  }

  private BSylkIODevice[] devices() {
    return application instanceof BComponent c ? c.getChildren(BSylkIODevice.class) : new BSylkIODevice[0];
  }
}
