// Stand-in for the host framework: a pane with one child, a border, an optional title and padding.
package javax.baja.ui.pane;

import javax.baja.gx.BInsets;
import javax.baja.ui.BBorder;
import javax.baja.ui.BWidget;

public class BBorderPane extends BWidget {
  private BWidget content;
  private BBorder border;
  private String title = "";
  private BInsets padding;

  public BBorderPane() { }

  public BBorderPane(BWidget content) { setContent(content); }

  public BBorderPane(BWidget content, BBorder border) {
    this(content);
    this.border = border;
  }

  public BBorderPane(BWidget content, String title) {
    this(content);
    this.title = title == null ? "" : title;
  }

  public BBorderPane(BWidget content, BInsets padding) {
    this(content);
    this.padding = padding;
  }

  public BBorderPane(BWidget content, double top, double right, double bottom, double left) {
    this(content, BInsets.make(top, right, bottom, left));
  }

  public BWidget getContent() { return content; }

  public void setContent(BWidget content) {
    this.content = swapChild(this.content, content);
  }

  public void setBorder(BBorder border) { this.border = border; }

  public void setPadding(BInsets padding) { this.padding = padding; }
}
