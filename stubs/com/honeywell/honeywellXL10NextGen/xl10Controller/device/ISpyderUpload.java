// Stand-in for the sibling module: device that can be uploaded.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;

public interface ISpyderUpload {
  boolean getQuickUploadFlag();

  /** Prepares the device and runs the host's upload of the device. */
  void checkSpyderUpload(ObjectSubscriber subscriber);

  /** Uploads the configuration from the controller. */
  void beginSpyderUpload(ObjectSubscriber subscriber);

  /** Cleans up after an upload. */
  void endSpyderUpload();
}
