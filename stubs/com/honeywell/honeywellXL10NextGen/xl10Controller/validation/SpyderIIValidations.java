// Stand-in for the sibling module: function-block and Sylk checks of an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import javax.baja.sys.BComponent;

public class SpyderIIValidations {
  public SpyderIIValidations(BSpyderValidator validator, BIMacro application) { }

  public static void validateFunctionalBlockDefinition(BHoneywellComponent fbd, java.util.List loader, java.util.Map devices) { }

  public static boolean fixFunctionalBlockDefinition(BHoneywellComponent fbd, boolean runValidator) { return true; }

  public boolean validateMemoryUsage(BComponent[] points) { return true; }

  public boolean validateSylkDevices(int[] scheduleBlockLengths) { return true; }

  public boolean validateSylkDeviceCompatibility(int modelNumber) { return true; }

  public boolean validateAllSylkDevices() { return true; }
}
