// Stand-in for the sibling module: BStringTextField.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.BTextField;

public class BStringTextField extends BTextField {
}
