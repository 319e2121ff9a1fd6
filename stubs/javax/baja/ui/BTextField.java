// Stand-in for the host framework: a text field holding its text.
package javax.baja.ui;

public class BTextField extends BWidget {
  private String text;
  private int visibleColumns;

  public BTextField() { this("", 0); }

  public BTextField(String text) { this(text, 0); }

  public BTextField(String text, int visibleColumns) {
    this.text = text == null ? "" : text;
    this.visibleColumns = visibleColumns;
  }

  public String getText() { return text; }

  public void setText(String text) { this.text = text == null ? "" : text; }

  public void setVisibleColumns(int visibleColumns) { this.visibleColumns = visibleColumns; }
}
