package com.honeywell.bacnetSpyder.xl10Controller.ui;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;

/**
 * Wraps another command of the device's action sub menu, as {@link LabelCommandWrapper} does.
 */
class LabelCommandWrapperK extends LabelCommandWrapper
{
    LabelCommandWrapperK(BBacnetSpyderMenu menu, BWidget owner, BObject target, Command wrapped)
    {
        // All behaviour, including the busy check, comes from LabelCommandWrapper.
        super(menu, owner, target, wrapped);
    }
}
