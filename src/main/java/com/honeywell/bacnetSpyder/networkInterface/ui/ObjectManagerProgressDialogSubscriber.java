/*
 * Widget subscriber that, on an action event, calls the object manager view's static handler that
 * shows its progress dialog, passing in the view it was constructed with.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Forwards the button action to the view's progress dialog handler.
 */
final class ObjectManagerProgressDialogSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

    public final void actionPerformed(BWidgetEvent event)
    {
        BBacnetObjectManagerView.invokeShowProgressDialog(view);
    }

    ObjectManagerProgressDialogSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }
}
