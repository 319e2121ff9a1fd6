/*
 * Widget subscriber that closes the mandatory fixed object dialog it was built with whenever an
 * action event reaches it, such as a button press.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Closes the dialog on action.
 */
final class FixedObjectDialogCloseSubscriber extends WidgetSubscriber
{
    final BMandatoryFixedObjectDialog dialog;

    public final void actionPerformed(BWidgetEvent event)
    {
        dialog.close();
    }

    FixedObjectDialogCloseSubscriber(BMandatoryFixedObjectDialog bMandatoryFixedObjectDialog)
    {
        dialog = bMandatoryFixedObjectDialog;
    }
}
