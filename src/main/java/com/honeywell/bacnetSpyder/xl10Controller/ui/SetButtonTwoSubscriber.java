package com.honeywell.bacnetSpyder.xl10Controller.ui;

import javax.baja.sys.BComponent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Set button of the summary view's second section: opens the heartbeat dialog for the device.
 */
final class SetButtonTwoSubscriber extends WidgetSubscriber
{
    final BBacnetControllerSummaryView view;

    SetButtonTwoSubscriber(BBacnetControllerSummaryView view)
    {
        this.view = view;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        // The device is read from the view's time zone subscriber, so that subscriber must be in
        // place before the button can act; the button itself is passed to the dialog.
        new BHeartBeatSetDialog().invokeUI((BComponent) view.timeZoneSubscriber.device, BBacnetControllerSummaryView.getSetButtonTwo(view));
    }
}
