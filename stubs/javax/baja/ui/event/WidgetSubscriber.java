// Stand-in for the host framework: a subscriber to widgets; it calls the handler that matches each widget event.
package javax.baja.ui.event;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

public class WidgetSubscriber extends Subscriber {
  public void event(BComponentEvent event) {
    if (event instanceof BMouseEvent e && e.getId() == BMouseEvent.MOUSE_DRAG_STARTED) {
      mouseDragStarted(e);
    } else if (event instanceof BWidgetEvent e) {
      switch (e.getId()) {
        case BWidgetEvent.ACTION_PERFORMED -> actionPerformed(e);
        case BWidgetEvent.MODIFIED -> modified(e);
        default -> { }
      }
    }
  }

  public void actionPerformed(BWidgetEvent event) { }

  public void modified(BWidgetEvent event) { }

  public void mouseDragStarted(BMouseEvent event) { }
}
