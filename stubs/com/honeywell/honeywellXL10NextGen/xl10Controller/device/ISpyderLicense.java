// Stand-in for the sibling module: device under licence.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

public interface ISpyderLicense {
}
