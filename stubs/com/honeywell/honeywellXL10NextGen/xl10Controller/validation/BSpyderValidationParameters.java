// Stand-in for the sibling module: parameters of a validation.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import javax.baja.sys.BStruct;

public class BSpyderValidationParameters extends BStruct {
}
