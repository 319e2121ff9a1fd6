// Stand-in for the sibling module: validator of the IO points of an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class BIOValidator extends BObject {
  private final List<BComponent> invalid = new ArrayList<>();

  public BIOValidator(BSpyderValidator validator, ISpyderDevice device, String model, BUnitsValidator units) { }

  public BIOValidator(BSpyderValidator validator, BIMacro application, String model) { }

  public boolean validateInputsAndOutputs(BComponent[] points) { return invalid.isEmpty(); }

  public BBoolean validateModulatingInput(BComponent c) { return BBoolean.make(!invalid.contains(c)); }

  public BBoolean validateModulatingOutput(BComponent c) { return BBoolean.make(!invalid.contains(c)); }

  public void deleteModulatingInput(BComponent c) { invalid.remove(c); }

  public void deleteModulatingOutput(BComponent c) { invalid.remove(c); }

  public BComponent[] listInvalidPoints(BIApplication application) { return invalid.toArray(new BComponent[0]); }

  public void reassignTerminals(ISpyderDevice device, String model) { }
}
