/*
 * Pings the controller, then shows the device's status in a message dialog titled with the
 * command's label.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;

import javax.baja.sys.BObject;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/**
 * Menu command that pings the controller and shows the device's status.
 */
class DeviceStatusCommand extends Command
{
    private final BBacnetSpyder device;

    DeviceStatusCommand(BBacnetSpyderMenu menu, BWidget owner, BObject target)
    {
        super(owner, BBacnetSpyderMenu.lx, "deviceStatus");
        this.device = (BBacnetSpyder) target;
    }

    public CommandArtifact doInvoke()
    {
        device.pingDevice();
        // String.valueOf shows the text null instead of failing when the status is null.
        BDialog.message(getOwner(), getLabel(), String.valueOf(device.getStatus()));
        return null;
    }
}
