// Stand-in for the sibling module: a dialog window of the sibling's screens.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;

public class BXL10Dialog extends BDialog {
  public BXL10Dialog(BWidget owner, String title, boolean modal, BWidget content) { super(owner, title, modal, content); }
}
