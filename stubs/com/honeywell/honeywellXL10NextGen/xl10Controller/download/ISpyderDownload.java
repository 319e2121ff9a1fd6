// Stand-in for the sibling module: device that can be downloaded.
package com.honeywell.honeywellXL10NextGen.xl10Controller.download;

public interface ISpyderDownload {
  boolean getFirmwareCheckEnabled();
  boolean getQuickDownloadFlag();
  boolean getFullDownloadFlag();
  void checkAndAddRetryDownloadProp(Exception connectionFailure);
  void beginSpyderDownload();
  void endSpyderDownload();
  IDeviceFileWriter getDeviceFileWriter();
  void setDeviceFileWriter(IDeviceFileWriter writer);
}
