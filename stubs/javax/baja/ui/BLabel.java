// Stand-in for the host framework: a label holding a text and an image.
package javax.baja.ui;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;

public class BLabel extends BWidget {
  private String text;
  private BImage image;
  private BBrush background;
  private BBrush foreground;
  private BFont font;

  public BLabel() { this(""); }

  public BLabel(String text) { this.text = text == null ? "" : text; }

  public BLabel(BImage image) {
    this("");
    this.image = image;
  }

  public String getText() { return text; }

  public void setText(String text) { this.text = text == null ? "" : text; }

  public void setImage(BImage image) { this.image = image; }

  public void setBackground(BBrush background) { this.background = background; }

  public void setForeground(BBrush foreground) { this.foreground = foreground; }

  public void setFont(BFont font) { this.font = font; }
}
