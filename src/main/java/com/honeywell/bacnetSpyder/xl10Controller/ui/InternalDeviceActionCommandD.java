package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.honeywellXL10NextGen.util.BSpyderProgressDialog;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadParameters;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;

/**
 * Menu command that downloads the device's application to the controller in a progress dialog (DownloadWorker).
 */
class InternalDeviceActionCommandD extends DeviceActionCommand
{
    InternalDeviceActionCommandD(BBacnetSpyderMenu menu, BWidget owner, BObject target)
    {
        // The busy check and the progress dialog come from DeviceActionCommand; only the key and
        // the worker differ.
        super(menu, owner, target, "download");
    }

    BSpyderProgressDialog.Worker makeWorker()
    {
        // A new BSpyderDownloadParameters is made for each invoke, so no parameters carry over
        // between downloads.
        return new DownloadWorker(menu, device, getOwner(), new BSpyderDownloadParameters());
    }
}
