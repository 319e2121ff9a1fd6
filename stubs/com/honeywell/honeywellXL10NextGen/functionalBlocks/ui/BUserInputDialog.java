// Stand-in for the sibling module: BUserInputDialog.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.*;

public class BUserInputDialog {
}
