/*
 * Runs a device action as a worker inside a progress dialog, but first refuses while a download or
 * upload of the device is running. doInvoke checks isDeviceBusy and then asks makeWorker for the
 * job, so a subclass changes the action by overriding makeWorker and passing its own lexicon key.
 * Compiling is the default action.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.util.BSpyderProgressDialog;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/**
 * Menu command that compiles the device's application in a progress dialog (CompileWorker).
 */
class DeviceActionCommand extends Command
{
    final BBacnetSpyderMenu menu;
    final BBacnetSpyder device;

    DeviceActionCommand(BBacnetSpyderMenu menu, BWidget owner, BObject target)
    {
        // With no key given, the label and other lexicon text come from the key compile.
        this(menu, owner, target, "compile");
    }

    DeviceActionCommand(BBacnetSpyderMenu menu, BWidget owner, BObject target, String key)
    {
        super(owner, BBacnetSpyderMenu.lx, key);
        this.menu = menu;
        // The cast throws ClassCastException if the target is not a BBacnetSpyder.
        this.device = (BBacnetSpyder) target;
    }

    public CommandArtifact doInvoke()
    {
        if(isDeviceBusy())
            return null;
        new BSpyderProgressDialog(getOwner(), getLabel(), makeWorker(), null, false).startProgress();
        return null;
    }

    BSpyderProgressDialog.Worker makeWorker()
    {
        return new CompileWorker(menu, device, getOwner());
    }

    /** True, after telling the user, while a download or upload of the device runs. */
    boolean isDeviceBusy()
    {
        try
        {
            // Only a LocalizableRuntimeException from this call counts as busy; a normal return
            // lets the action run.
            BUtilityClass.isDownloadOrUploadInProgress(device);
            return false;
        }
        catch(LocalizableRuntimeException e)
        {
            BBacnetSpyderMenu.getLog(menu).trace(e.getMessage(), e);
            BDialog.error(getOwner(), getLabel(), e.getMessage());
            return true;
        }
    }
}
