// Stand-in for the sibling module: validation steps of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;

public class BSpyderValidateUtility extends BObject {
  public BSpyderValidateUtility(ISpyderValidate device) { }

  public BOrd doValidate(ISpyderValidate device, BSpyderValidationParameters parameters) {
    BValidationJob job = new BValidationJob(device);
    return job.submit(null);
  }
}
