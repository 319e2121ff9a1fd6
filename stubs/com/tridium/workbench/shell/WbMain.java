// Stand-in for the host framework: workbench entry points.
package com.tridium.workbench.shell;

import javax.baja.naming.BOrd;
import javax.baja.workbench.BWbShell;

public class WbMain {
  /** Opens a help page; the stand-in has no help viewer, so nothing is shown. */
  public static void openHelp(BWbShell shell, BOrd ord) { }
}
