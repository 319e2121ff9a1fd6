// Stand-in for the host framework: a check box holding its selection; doInvoke() is a user's click.
package javax.baja.ui;

import javax.baja.ui.event.BWidgetEvent;

public class BCheckBox extends BWidget {
  private final String text;
  private boolean selected;

  public BCheckBox(String text) { this(text, false); }

  public BCheckBox(String text, boolean selected) {
    this.text = text == null ? "" : text;
    this.selected = selected;
  }

  public boolean getSelected() { return selected; }

  public boolean isSelected() { return selected; }

  public void setSelected(boolean selected) { this.selected = selected; }

  /** A click: an enabled box toggles and fires actionPerformed. */
  public void doInvoke() {
    if (getEnabled()) {
      selected = !selected;
      fire(new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
    }
  }
}
