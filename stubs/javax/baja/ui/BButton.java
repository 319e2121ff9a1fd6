// Stand-in for the host framework: a push button; doInvoke() is a user's click.
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.ui.event.BWidgetEvent;

public class BButton extends BWidget {
  private String text;
  private BImage image;

  public BButton() { this(""); }

  public BButton(String text) { this.text = text == null ? "" : text; }

  public BButton(BImage image) {
    this("");
    this.image = image;
  }

  public String getText() { return text; }

  /** A click: an enabled button fires actionPerformed to its subscribers. */
  public void doInvoke() {
    if (getEnabled()) {
      fire(new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
    }
  }
}
