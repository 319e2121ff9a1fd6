// Stand-in for the sibling module: uploader of a controller model.
package com.honeywell.honeywellXL10NextGen.xl10Controller.upload;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;

public interface BIUpload {
  void setNetworkUpload(INetworkUpload upload);
  int uploadCnfg(ISpyderUpload device, ObjectSubscriber subscriber);
}
