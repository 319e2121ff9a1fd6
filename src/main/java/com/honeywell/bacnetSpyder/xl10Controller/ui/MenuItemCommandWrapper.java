package com.honeywell.bacnetSpyder.xl10Controller.ui;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;

/**
 * Wraps the command of a menu item of the device menu, as {@link LabelCommandWrapper} does.
 */
class MenuItemCommandWrapper extends LabelCommandWrapper
{
    /**
     * Passes every argument unchanged to LabelCommandWrapper; this subclass adds no state or
     * behaviour of its own.
     */
    MenuItemCommandWrapper(BBacnetSpyderMenu menu, BWidget owner, BObject target, Command wrapped)
    {
        super(menu, owner, target, wrapped);
    }
}
