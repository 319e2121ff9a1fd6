// Stand-in for the sibling module: workbench side of the download job.
package com.honeywell.honeywellXL10NextGen.xl10Controller.download.ui;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadParameters;
import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;

public final class DownloadUIUtility {
  private DownloadUIUtility() { }

  public static void downloadWorker(Object worker, ISpyderDevice device, BWidget owner, BSpyderDownloadParameters parameters) throws Exception {
    BComponent dev = (BComponent) device;
    dev.invoke(dev.getAction("spyderDownload"), parameters == null ? new BSpyderDownloadParameters() : parameters);
  }
}
