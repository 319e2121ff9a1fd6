/*
 * Widget subscriber that, on an action event, calls the object manager view's static add point
 * handler with the view it was built for; it makes no checks of its own.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Forwards the button action to the view's add point handler.
 */
final class ObjectManagerAddPointSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

    public final void actionPerformed(BWidgetEvent event)
    {
        BBacnetObjectManagerView.invokeAddPoint(view);
    }

    ObjectManagerAddPointSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }
}
