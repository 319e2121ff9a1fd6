// Stand-in for the host framework: a radio button in a group, at most one of which is selected; doInvoke() is a user's click.
package javax.baja.ui;

import javax.baja.ui.event.BWidgetEvent;

public class BRadioButton extends BWidget {
  private final ToggleCommandGroup group;
  private final String text;
  private boolean selected;

  public BRadioButton(ToggleCommandGroup group, String text) { this(group, text, false); }

  public BRadioButton(ToggleCommandGroup group, String text, boolean selected) {
    this.group = group;
    this.text = text == null ? "" : text;
    if (group != null) {
      group.add(this);
    }
    setSelected(selected);
  }

  public boolean getSelected() { return selected; }

  public boolean isSelected() { return selected; }

  /** Selecting a button clears the others of its group. */
  public void setSelected(boolean selected) {
    this.selected = selected;
    if (selected && group != null) {
      group.selected(this);
    }
  }

  /** A click: an enabled button becomes selected and fires actionPerformed. */
  public void doInvoke() {
    if (getEnabled()) {
      setSelected(true);
      fire(new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
    }
  }
}
