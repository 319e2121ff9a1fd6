// Stand-in for the host framework: a user command with a label; invoke() runs it as a menu click would.
package javax.baja.ui;

import javax.baja.util.Lexicon;

public class Command {
  private final BWidget owner;
  private String label;
  private boolean enabled = true;

  public Command(BWidget owner, String label) {
    this.owner = owner;
    this.label = label == null ? "" : label;
  }

  /** The label is the lexicon's text for the key. */
  public Command(BWidget owner, Lexicon lexicon, String key) {
    this(owner, lexicon == null || key == null ? key : lexicon.getText(key));
  }

  public BWidget getOwner() { return owner; }

  public String getLabel() { return label; }

  public boolean isEnabled() { return enabled; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  /** Runs an enabled command. */
  public CommandArtifact invoke() throws Exception { return enabled ? doInvoke() : null; }

  /** What the command does; subclasses override it. */
  public CommandArtifact doInvoke() throws Exception { return null; }
}
