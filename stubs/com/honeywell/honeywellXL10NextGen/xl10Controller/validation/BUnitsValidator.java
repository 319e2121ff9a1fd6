// Stand-in for the sibling module: store of the units an application logic uses.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import javax.baja.sys.BComponent;

public class BUnitsValidator extends BComponent {
  public void initialize(com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro macro, String model) { }
}
