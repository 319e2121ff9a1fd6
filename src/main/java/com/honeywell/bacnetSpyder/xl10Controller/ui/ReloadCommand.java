/*
 * Menu command labelled from BBacnetSpyderMenu.lx with the key "reload"; invoking it asks the
 * device to load its control program again.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/**
 * Menu command that loads the device's control program again.
 */
class ReloadCommand extends Command
{
    private final BBacnetSpyder device;

    ReloadCommand(BBacnetSpyderMenu menu, BWidget owner, BObject target)
    {
        super(owner, BBacnetSpyderMenu.lx, "reload");
        // The target must be a BBacnetSpyder; any other object fails this cast when the command is
        // built.
        this.device = (BBacnetSpyder) target;
    }

    public CommandArtifact doInvoke()
    {
        device.loadControlProgram();
        return null;
    }
}
