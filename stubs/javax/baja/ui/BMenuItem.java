// Stand-in for the host framework: a menu item that runs its command; doInvoke() is a user's click.
package javax.baja.ui;

public class BMenuItem extends BWidget {
  private Command command;
  private String text;

  public BMenuItem(Command command) {
    this.command = command;
    this.text = command == null ? "" : command.getLabel();
  }

  public Command getCommand() { return command; }

  public void setCommand(Command command) { this.command = command; }

  public String getText() { return text; }

  public void setText(String text) { this.text = text == null ? "" : text; }

  /** A click: an enabled item invokes its command. */
  public CommandArtifact doInvoke() throws Exception {
    return getEnabled() && command != null ? command.invoke() : null;
  }
}
