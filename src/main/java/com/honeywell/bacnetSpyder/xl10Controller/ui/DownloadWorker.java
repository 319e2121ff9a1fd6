/*
 * Runs a download to one device as the background job of a progress dialog. The constructor keeps
 * the device, the owner widget and the download parameters. doRun passes all three, with the
 * worker itself, to DownloadUIUtility.downloadWorker. The menu reference is stored but not read in
 * this class.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.util.BSpyderProgressDialog;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadParameters;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ui.DownloadUIUtility;

import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;

class DownloadWorker extends BSpyderProgressDialog.Worker {
    final BBacnetSpyderMenu menu;
    BComponent component;
    private BWidget widget;
    private BSpyderDownloadParameters downloadParameters;

    /**
     * Worker which downloads to the device
     *
     * @param newInstance the owning menu
     * @param xl10 the device to download to
     * @param owner the owner widget
     * @param downloadParameters the download parameters
     */
    public DownloadWorker(BBacnetSpyderMenu newInstance, ISpyderDevice xl10, BWidget owner, BSpyderDownloadParameters downloadParameters) {
        super();
        menu = newInstance;
        // reset clears component and widget before they are assigned, so only the values set below
        // survive. downloadParameters is not touched by reset.
        reset();
        this.component = (BComponent) xl10;
        this.widget = owner;
        this.downloadParameters = downloadParameters;
    }

    private final void reset() {
        this.component = null;
        this.widget = null;
    }


	public void doCancel() throws Exception {  }

    @Override
    public void doRun() throws Exception {
        // The ISpyderDevice given to the constructor must be a BBacnetSpyder, or this cast throws
        // ClassCastException when the job runs.
        BBacnetSpyder xl10 = (BBacnetSpyder) this.component;
        DownloadUIUtility.downloadWorker(this, xl10, this.widget, this.downloadParameters);
    }
}
