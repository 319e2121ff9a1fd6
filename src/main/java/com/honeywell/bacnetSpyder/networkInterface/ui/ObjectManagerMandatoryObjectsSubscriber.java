/*
 * Widget subscriber that, on an action event, calls the object manager view's static handler that
 * opens the mandatory objects dialog for the view it was built with.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Forwards the button action to the view's mandatory objects dialog handler.
 */
final class ObjectManagerMandatoryObjectsSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

    public final void actionPerformed(BWidgetEvent event)
    {
        BBacnetObjectManagerView.invokeOpenMandatoryObjectsDialog(view);
    }

    ObjectManagerMandatoryObjectsSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }
}
