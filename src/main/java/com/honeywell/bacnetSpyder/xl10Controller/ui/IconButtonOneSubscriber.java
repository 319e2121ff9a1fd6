package com.honeywell.bacnetSpyder.xl10Controller.ui;

import javax.baja.sys.BComponent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Set icon of the summary view's first section: opens the global update rate dialog, whose OK
 * writes only in engineering mode.
 */
final class IconButtonOneSubscriber extends WidgetSubscriber
{
    final BBacnetControllerSummaryView view;

    IconButtonOneSubscriber(BBacnetControllerSummaryView view)
    {
        this.view = view;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        // The device comes from the view's timeZoneSubscriber, and the first icon button is passed
        // as the dialog's owner.
        new BGlobalUpdateRateDialog().invokeUI((BComponent) view.timeZoneSubscriber.device,
            BBacnetControllerSummaryView.getIconButtonOne(view));
    }
}
