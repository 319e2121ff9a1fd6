// Stand-in for the sibling module: device that can be validated.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

public interface ISpyderValidate {
}
