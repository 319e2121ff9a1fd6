// Stand-in for the host framework: the commands of a manager view; invoking `discover` runs doDiscover.
package javax.baja.workbench.mgr;

import javax.baja.sys.Context;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;

public class MgrController {
  private final BManagerView manager;
  protected final IMgrCommand discover;
  protected final MgrToggleCommand learnMode;

  public MgrController(BManagerView manager) {
    this.manager = manager;
    discover = new DiscoverCommand(manager);
    learnMode = new MgrToggleCommand(manager, null, "learnMode");
  }

  public BManagerView getManager() { return manager; }

  /** The commands in the drop-down of a command; none by default. */
  public IMgrCommand[] getDropDownCommands(IMgrCommand cmd) { return null; }

  /** Discovery of the manager; the base has nothing to discover. */
  public CommandArtifact doDiscover(Context cx) throws Exception { return null; }

  /** A command of a manager view. */
  public interface IMgrCommand {
  }

  /** A manager command with an on/off state; invoking it flips the state. */
  public static class MgrToggleCommand extends Command implements IMgrCommand {
    private boolean selected;

    public MgrToggleCommand(BWidget owner, Lexicon lexicon, String key) { super(owner, lexicon, key); }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }

    public CommandArtifact doInvoke() throws Exception {
      setSelected(!isSelected());
      return null;
    }
  }

  private final class DiscoverCommand extends Command implements IMgrCommand {
    DiscoverCommand(BWidget owner) { super(owner, "discover"); }

    public CommandArtifact doInvoke() throws Exception { return doDiscover(null); }
  }
}
