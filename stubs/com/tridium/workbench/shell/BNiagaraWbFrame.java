// Stand-in for the host framework: the desktop workbench frame (a shell).
package com.tridium.workbench.shell;

import javax.baja.workbench.BWbShell;

public class BNiagaraWbFrame extends BWbShell {
  public BNiagaraWbFrame(BWbProfile profile) { super(profile); }
}
