package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/**
 * Menu command that switches the firmware check of downloads on or off (the menu labels it by the present state).
 */
class FirmwareUpdateCommand extends Command
{
    private final BBacnetSpyder device;

    FirmwareUpdateCommand(BBacnetSpyderMenu menu, BWidget owner, BObject target)
    {
        super(owner, BBacnetSpyderMenu.lx, "firmwareCheck");
        this.device = (BBacnetSpyder) target;
    }

    public CommandArtifact doInvoke()
    {
        // Each invoke flips the flag, with no confirmation, so invoking twice restores the
        // previous state.
        device.setFirmwareCheckEnabled(!device.getFirmwareCheckEnabled());
        return null;
    }
}
