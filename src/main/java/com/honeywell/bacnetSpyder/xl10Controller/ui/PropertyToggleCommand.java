/*
 * Menu command that flips one boolean property of a device component: it is labelled with the
 * property's display name, and each invoke writes back the negation of the property's current
 * value.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Property;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;

/**
 * Menu command that switches a boolean property of the device on or off.
 */
class PropertyToggleCommand extends Command
{
    private final BComponent target;
    private final Property property;

    PropertyToggleCommand(BBacnetSpyderMenu menu, BWidget owner, BObject target, Property property)
    {
        super(owner, ((BComponent) target).getDisplayName(property, null));
        this.target = (BComponent) target;
        this.property = property;
    }

    public CommandArtifact doInvoke()
    {
        // Any value that is not a BBoolean is left as it is, so the command does nothing on it.
        if(target.get(property) instanceof BBoolean)
            target.set(property, BBoolean.make(!target.getBoolean(property)));
        return null;
    }
}
