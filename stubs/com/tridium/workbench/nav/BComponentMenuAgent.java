// Stand-in for the host framework: the agent that makes a component's right-click menu.
package com.tridium.workbench.nav;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BMenu;
import javax.baja.ui.BWidget;

public class BComponentMenuAgent extends BObject {
  /** The host's own menu for the target; the stand-in host adds no items of its own. */
  public BMenu doMakeMenu(BWidget owner, BObject target, Context cx) { return new BMenu(); }
}
