package com.honeywell.bacnetSpyder.xl10Controller.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Cancel of the global update rate dialog: closes it without a change.
 */
final class GlobalUpdateRateCancelHandler extends WidgetSubscriber
{
    final BGlobalUpdateRateDialog dialog;

    GlobalUpdateRateCancelHandler(BGlobalUpdateRateDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        // Nothing is written, and the objects keep their fail-detect times.
        BGlobalUpdateRateDialog.getDialog(dialog).close();
    }
}
