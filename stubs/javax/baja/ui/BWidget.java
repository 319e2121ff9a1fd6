// Stand-in for the host framework: base of all widgets, a component that holds its state and child widgets (nothing is drawn).
package javax.baja.ui;

import javax.baja.sys.BComponent;
import javax.baja.sys.BComplex;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;

public class BWidget extends BComponent {
  private boolean enabled = true;
  private boolean visible = true;
  private double x;
  private double y;
  private double width;
  private double height;
  private BHalign halign = BHalign.left;
  private BValign valign = BValign.center;
  private BLayout layout;

  public boolean getEnabled() { return enabled; }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public boolean isVisible() { return visible; }

  public void setVisible(boolean visible) { this.visible = visible; }

  public void setBounds(double x, double y, double width, double height) {
    setLocation(x, y);
    setSize(width, height);
  }

  public void setLocation(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public double getX() { return x; }

  public double getY() { return y; }

  public double getWidth() { return width; }

  public double getHeight() { return height; }

  public void setHalign(BHalign halign) { this.halign = halign; }

  public void setValign(BValign valign) { this.valign = valign; }

  public void setLayout(BLayout layout) { this.layout = layout; }

  /** Lays out the given children; nothing is drawn, so their bounds stay as set. */
  public void doLayout(BWidget[] children) { }

  /** The widget this one sits in: its parent widget, or for a dialog its owner. */
  public BWidget getParentWidget() {
    BComplex p = getParent();
    return p instanceof BWidget w ? w : null;
  }

  /** Makes w this widget's child in place of old (either may be null); returns w. */
  protected BWidget swapChild(BWidget old, BWidget w) {
    if (old != null && old.getParent() == this) {
      remove(old);
    }
    if (w != null) {
      add(null, w);
    }
    return w;
  }

  /** Delivers an event of this widget to its subscribers, as the user's input would. */
  public void fire(BWidgetEvent event) { fireComponentEvent(event); }
}
