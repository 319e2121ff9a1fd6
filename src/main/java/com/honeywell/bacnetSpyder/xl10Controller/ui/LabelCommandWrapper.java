package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/**
 * Wraps a command of the device's action sub menu: keeps its label and runs it, unless a download
 * or upload of the device is running.
 */
class LabelCommandWrapper extends Command
{
    final BBacnetSpyderMenu menu;
    final BComponent target;
    final Command wrapped;

    LabelCommandWrapper(BBacnetSpyderMenu menu, BWidget owner, BObject target, Command wrapped)
    {
        // The label and enabled state are copied once, at construction; later changes to the
        // wrapped command are not followed.
        super(owner, wrapped.getLabel());
        this.menu = menu;
        this.target = (BComponent) target;
        this.wrapped = wrapped;
        setEnabled(wrapped.isEnabled());
    }

    public CommandArtifact doInvoke() throws Exception
    {
        try
        {
            // A LocalizableRuntimeException means busy: the error is shown and the wrapped command
            // never runs.
            BUtilityClass.isDownloadOrUploadInProgress(target);
        }
        catch(LocalizableRuntimeException e)
        {
            BBacnetSpyderMenu.getLog(menu).trace(e.getMessage(), e);
            BDialog.error(getOwner(), getLabel(), e.getMessage());
            return null;
        }
        // The wrapped command's artifact is returned, so its result reaches the caller.
        return wrapped.invoke();
    }
}
