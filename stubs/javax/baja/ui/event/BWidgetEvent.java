// Stand-in for the host framework: an event of a widget (a click, a changed selection, ...).
package javax.baja.ui.event;

import javax.baja.sys.BComponentEvent;
import javax.baja.ui.BWidget;

public class BWidgetEvent extends BComponentEvent {
  /** A button, check box, radio button or list item was pressed or picked. */
  public static final int ACTION_PERFORMED = 100;
  /** The widget's selection or value changed. */
  public static final int MODIFIED = 101;

  public BWidgetEvent(int id, BWidget widget) { super(id, widget, null, null, null); }

  public BWidget getWidget() { return (BWidget) getSourceComponent(); }
}
