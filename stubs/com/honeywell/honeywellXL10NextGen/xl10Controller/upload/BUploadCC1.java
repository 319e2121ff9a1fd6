// Stand-in for the sibling module: uploader of the models with floating motors.
package com.honeywell.honeywellXL10NextGen.xl10Controller.upload;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.SpyderDataStore;

public class BUploadCC1 extends BSpyderIIUpload {
  public SpyderDataStore objFloatingMotorStoresCC1 = new SpyderDataStore();
}
