// Stand-in for the sibling module: writer of the compiled stores into a controller.
package com.honeywell.honeywellXL10NextGen.xl10Controller.download;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.batchJob.BValueList;

public interface IDeviceFileWriter {
  boolean download(ISpyderDevice device, BValueList compiledData, boolean fullDownload);
  boolean quickDownload(ISpyderDevice device, BValueList compiledData);
  void endDownload();
}
