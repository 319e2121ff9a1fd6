// Stand-in for the sibling module: device that can be uploaded.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

public interface ISpyderUpload {
  boolean getQuickUploadFlag();
}
