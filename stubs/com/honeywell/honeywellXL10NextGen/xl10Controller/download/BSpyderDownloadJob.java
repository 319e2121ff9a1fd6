// Stand-in for the sibling module: job downloading a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.download;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSpyderDownloadJob extends BSimpleJob {
  public static final Type TYPE = Sys.loadType(BSpyderDownloadJob.class);

  private final ISpyderDownload device;

  public BSpyderDownloadJob() { this(null, null); }

  public BSpyderDownloadJob(ISpyderDownload device, BSpyderDownloadParameters parameters) {
    this.device = device;
  }

  public void run(Context cx) throws Exception {
    BSpyderDownloadUtility.setStatus(device, "downloading");
    try {
      device.beginSpyderDownload();
    } finally {
      BSpyderDownloadUtility.removeBusyProperty(device);
    }
  }
}
