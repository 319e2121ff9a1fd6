// Stand-in for the sibling module: licence check of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;

public class BSpyderLicenseUtility extends BObject {
  public BSpyderLicenseUtility(ISpyderLicense device) { }

  /** No licence is installed with the stand-in: the check always fails. */
  public void doLicenseCheck(BString subfolder) {
    throw new LocalizableRuntimeException("honeywellXL10NextGen", "notLicensed");
  }
}
