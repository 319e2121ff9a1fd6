// Stand-in for the sibling module: text field accepting integers.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui;

import javax.baja.ui.BTextField;

public class BIntegerTextField extends BTextField {
  private boolean editable = true;

  public void setEditable(boolean editable) { this.editable = editable; }
}
