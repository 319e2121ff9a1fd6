/*
 * Closes the time dialog given at construction when the button fires.
 */
package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Close button of the time dialog.
 */
final class CloseSubscriber extends WidgetSubscriber
{
    /**
     * Set once when the handler is built; this is the only dialog it acts on.
     */
    final BBacnetTimeDialog dialog;

    CloseSubscriber(BBacnetTimeDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        dialog.close();
    }
}
