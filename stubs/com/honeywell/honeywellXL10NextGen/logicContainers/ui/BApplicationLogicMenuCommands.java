// Stand-in for the sibling module: the menu commands of an application logic.
package com.honeywell.honeywellXL10NextGen.logicContainers.ui;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;

public class BApplicationLogicMenuCommands {
  private final BWidget owner;

  public BApplicationLogicMenuCommands(BWidget owner) { this.owner = owner; }

  /** Saves the target's logic to the library; the stand-in has no library, so invoking it does nothing. */
  public class SaveToLibCommand extends Command {
    public SaveToLibCommand(BWidget parent, BObject target) { super(parent == null ? owner : parent, ""); }
  }
}
