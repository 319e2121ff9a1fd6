// Stand-in for the host framework: the workbench window that holds views and the user's profile.
package javax.baja.workbench;

import com.tridium.workbench.shell.BWbProfile;
import javax.baja.ui.BWidget;

public class BWbShell extends BWidget {
  private BWbProfile profile;

  public BWbShell(BWbProfile profile) { this.profile = profile; }

  public BWbProfile getProfile() { return profile; }

  /** The shell that holds the widget: the nearest one up its parents (a dialog's parent is its owner), or null. */
  public static BWbShell getWbShell(BWidget widget) {
    for (BWidget w = widget; w != null; w = w.getParentWidget()) {
      if (w instanceof BWbShell shell) {
        return shell;
      }
    }
    return null;
  }
}
