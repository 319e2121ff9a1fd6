// Stand-in for the host framework: a mouse event on a widget (nothing tracks a real mouse).
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BMouseEvent extends BWidgetEvent {
  /** The user starts dragging from the widget. */
  public static final int MOUSE_DRAG_STARTED = 110;

  private final double x;
  private final double y;

  public BMouseEvent(int id, BWidget widget, double x, double y) {
    super(id, widget);
    this.x = x;
    this.y = y;
  }

  public double getX() { return x; }

  public double getY() { return y; }
}
