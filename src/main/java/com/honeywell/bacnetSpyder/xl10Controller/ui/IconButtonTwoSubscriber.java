package com.honeywell.bacnetSpyder.xl10Controller.ui;

import javax.baja.sys.BComponent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Set icon of the summary view's second section: opens the heartbeat dialog, whose OK writes only
 * in engineering mode.
 */
final class IconButtonTwoSubscriber extends WidgetSubscriber
{
    final BBacnetControllerSummaryView view;

    IconButtonTwoSubscriber(BBacnetControllerSummaryView view)
    {
        this.view = view;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        // Unlike the first icon, the owner passed here is the widget that fired the event.
        new BHeartBeatSetDialog().invokeUI((BComponent) view.timeZoneSubscriber.device, event.getWidget());
    }
}
