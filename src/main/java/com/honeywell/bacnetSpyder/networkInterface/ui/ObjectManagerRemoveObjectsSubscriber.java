/*
 * Widget subscriber that calls the object manager view's remove handler on an action event, but
 * only while the view's add point button is enabled.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Forwards the action to the view's remove handler while its button is enabled.
 */
final class ObjectManagerRemoveObjectsSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

    public final void actionPerformed(BWidgetEvent event)
    {
        // Removal is gated on addPointButton, whose state ObjectManagerDragSubscriber sets from
        // the removable check, so a press while it is disabled does nothing.
        if(!view.addPointButton.getEnabled()) {
            return;
        } else
        {
            BBacnetObjectManagerView.invokeRemoveObjects(view);
            return;
        }
    }

    ObjectManagerRemoveObjectsSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }
}
