/*
 * Passes widget actions to the view's point-dialog opener, but only while the view's copy button
 * is enabled; otherwise the action is ignored.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

final class ObjectViewActionSubscriber extends WidgetSubscriber 
{
  ObjectViewActionSubscriber(final BBacnetObjectManagerView view) 
  {
    this.view = view;
  }
  public final void actionPerformed(BWidgetEvent e) 
  {
    if(!view.copyButton.getEnabled())
      return;
    
    BBacnetObjectManagerView.invokeOpenPointDialog(view, e.getWidget());
}
  final BBacnetObjectManagerView view;
}
