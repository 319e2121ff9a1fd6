/*
 * Passes widget actions to the view's hide-points handler, but only while the remove-table button
 * is enabled; otherwise the event is dropped.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

final class ObjectViewCommandSubscriber extends WidgetSubscriber 
{
  ObjectViewCommandSubscriber(final BBacnetObjectManagerView view) 
  {
    this.view = view;
  }
  final BBacnetObjectManagerView view;
  public final void actionPerformed(BWidgetEvent e) 
  { 
    if(!view.removeTableButton.getEnabled())
      return;
    BBacnetObjectManagerView.invokeHidePoints(view, e.getWidget());    
  }

}
