package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Forwards the action to the view's edit handler while the advanced button is enabled.
 */
final class ObjectManagerEditObjectSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

    public final void actionPerformed(BWidgetEvent event)
    {
        if(!view.advancedButton.getEnabled()) {
            return;
        } else
        {
            BBacnetObjectManagerView.invokeEditObject(view);
            return;
        }
    }

    ObjectManagerEditObjectSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }
}
