package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Forwards the action to the view's network object creation handler while the move button is enabled.
 */
final class ObjectManagerCreateNetworkObjectsSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

    public final void actionPerformed(BWidgetEvent event)
    {
        if(!view.moveButton.getEnabled()) {
            return;
        } else
        {
            BBacnetObjectManagerView.invokeCreateNetworkObjects(view);
            return;
        }
    }

    ObjectManagerCreateNetworkObjectsSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }
}
