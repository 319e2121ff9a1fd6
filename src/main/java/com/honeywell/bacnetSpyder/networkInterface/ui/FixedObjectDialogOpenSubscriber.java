/*
 * Widget subscriber bound to one mandatory fixed object dialog that, on an action event, calls the
 * dialog's static open handler and passes that same dialog back as its argument.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Forwards the button action to the dialog's open handler.
 */
final class FixedObjectDialogOpenSubscriber extends WidgetSubscriber
{
    final BMandatoryFixedObjectDialog dialog;

    public final void actionPerformed(BWidgetEvent event)
    {
        BMandatoryFixedObjectDialog.triggerOpenFixedObject(dialog);
    }

    FixedObjectDialogOpenSubscriber(BMandatoryFixedObjectDialog bMandatoryFixedObjectDialog)
    {
        dialog = bMandatoryFixedObjectDialog;
    }
}
