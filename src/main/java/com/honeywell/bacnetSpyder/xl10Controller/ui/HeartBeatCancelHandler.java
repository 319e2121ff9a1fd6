package com.honeywell.bacnetSpyder.xl10Controller.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Cancel of the heartbeat dialog: closes it without a change.
 */
final class HeartBeatCancelHandler extends WidgetSubscriber
{
    final BHeartBeatSetDialog dialog;

    HeartBeatCancelHandler(BHeartBeatSetDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        // Nothing is written, and the objects keep their heartbeat times.
        BHeartBeatSetDialog.getDialog(dialog).close();
    }
}
