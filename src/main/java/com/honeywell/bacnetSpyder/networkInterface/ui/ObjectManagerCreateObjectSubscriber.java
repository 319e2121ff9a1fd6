/*
 * Widget subscriber that, on an action event, calls the object manager view's static create object
 * handler with the view it was built for, without checking any button state first.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Forwards the button action to the view's create object handler.
 */
final class ObjectManagerCreateObjectSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

    public final void actionPerformed(BWidgetEvent event)
    {
        BBacnetObjectManagerView.invokeCreateObject(view);
    }

    ObjectManagerCreateObjectSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }
}
