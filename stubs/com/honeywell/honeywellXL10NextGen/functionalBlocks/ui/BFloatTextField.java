// Stand-in for the sibling module: BFloatTextField.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.BTextField;

public class BFloatTextField extends BTextField {
}
