// Stand-in for the host framework: an event of a window, such as the user closing it.
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BWindowEvent extends BWidgetEvent {

  public BWindowEvent(int id, BWidget window) { super(id, window); }
}
