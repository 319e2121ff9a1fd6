/*
 * Opens the BACnet diagnostics dialog for the device chosen from the menu, owned by the command's
 * widget; the menu itself is not kept.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.diagnostics.BBacnetDiagnosticsDialog;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/**
 * Menu command that opens the outputs diagnostics dialog of the device.
 */
class DeviceDiagnosticsCommand extends Command
{
    private final ISpyderDevice device;

    DeviceDiagnosticsCommand(BBacnetSpyderMenu menu, BWidget owner, BObject target)
    {
        super(owner, BBacnetSpyderMenu.lx, "diagnostics");
        // The cast happens at construction, so a target that is not an ISpyderDevice fails when
        // the command is built, not when it is invoked.
        this.device = (ISpyderDevice) target;
    }

    public CommandArtifact doInvoke() throws Exception
    {
        new BBacnetDiagnosticsDialog().invokeUI(device, getOwner());
        return null;
    }
}
