package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Sync button of the time dialog: synchronises the controller's time.
 */
final class SyncSubscriber extends WidgetSubscriber
{
    final BBacnetTimeDialog dialog;

    SyncSubscriber(BBacnetTimeDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        // Only forwards the click to the dialog's triggerSync.
        BBacnetTimeDialog.triggerSync(dialog);
    }
}
