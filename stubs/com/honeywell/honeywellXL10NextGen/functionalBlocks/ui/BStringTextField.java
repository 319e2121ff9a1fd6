// Stand-in for the sibling module: a text field that takes at most a maximum number of characters.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.BTextField;

public class BStringTextField extends BTextField {
  private int maximumLength = -1;

  /** Longer text is cut to the length, as typing stops there; -1 is no limit. */
  public void setMaximumLength(int length) {
    maximumLength = length;
    setText(getText());
  }

  @Override public void setText(String text) {
    super.setText(text != null && maximumLength >= 0 && text.length() > maximumLength ? text.substring(0, maximumLength) : text);
  }
}
