// Stand-in for the host framework: a dialog window; open() does not block, code presses its buttons to answer it.
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.ui.event.BWindowEvent;

public class BDialog extends BWidget {
  public static final BImage ERROR_ICON = BImage.make("error");
  public static final BImage WARNING_ICON = BImage.make("warning");
  public static final BImage QUESTION_ICON = BImage.make("question");

  private static final int YES = 4;

  private BWidget owner;
  private String title;
  private boolean modal;
  private BWidget content;
  private boolean open;
  private boolean resizable = true;

  public BDialog() { this(null, "", false); }

  public BDialog(BWidget owner, String title, boolean modal) {
    this.owner = owner;
    this.title = title == null ? "" : title;
    this.modal = modal;
  }

  public BDialog(BWidget owner, String title, boolean modal, BWidget content) {
    this(owner, title, modal);
    setContent(content);
  }

  public BWidget getOwner() { return owner; }

  public BWidget getParentWidget() { return owner; }

  public BWidget getContent() { return content; }

  /** The content becomes the dialog's child, so its widgets find the dialog and its owner. */
  public void setContent(BWidget content) {
    this.content = swapChild(this.content, content);
  }

  public boolean isOpen() { return open; }

  /** The user at the screen, if any: gets each modal dialog as it opens and answers it (fields, button presses). */
  public static java.util.function.Consumer<BDialog> user;

  /** Shows the dialog; a modal one returns once the user (if any) has answered it, as a blocking dialog does. */
  public void open() {
    open = true;
    if (modal && user != null) {
      user.accept(this);
    }
  }

  public void open(double x, double y, double width, double height) {
    setBounds(x, y, width, height);
    open();
  }

  public void close() { open = false; }

  public void setResizable(boolean resizable) { this.resizable = resizable; }

  /**
   * Does nothing here, unlike the framework, where it sizes the dialog to its preferred size.
   */
  public void setScreenSizeToPreferredSize() { }

  public void setBoundsCenteredOnOwner() {
    if (owner != null) {
      setLocation(owner.getX() + (owner.getWidth() - getWidth()) / 2, owner.getY() + (owner.getHeight() - getHeight()) / 2);
    }
  }

  /** The user closes the window. */
  public void windowClosing(BWindowEvent event) { close(); }

  // --- message boxes: nothing is shown and nobody answers, so each returns a default answer at once ---

  public static void message(BWidget owner, String message) { }

  public static void message(BWidget owner, String title, String message) { }

  public static void error(BWidget owner, String message) { }

  public static void error(BWidget owner, String title, String message) { }

  public static void error(BWidget owner, String title, String message, String details) { }

  /** Answers YES (4). */
  public static int confirm(BWidget owner, String title, String message) { return YES; }

  /** Answers with the first button of the given button bits (OK 1, CANCEL 2, YES 4, NO 8): OK for OK|CANCEL, YES for YES|NO. */
  public static int open(BWidget owner, String title, String message, int buttons, BImage icon) {
    return Integer.lowestOneBit(buttons);
  }

  public static int open(BWidget owner, String title, String message, int buttons, BImage icon, Object details) {
    return open(owner, title, message, buttons, icon);
  }
}
