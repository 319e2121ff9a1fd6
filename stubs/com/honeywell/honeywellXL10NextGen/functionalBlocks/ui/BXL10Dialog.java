// Stand-in for the sibling module: BXL10Dialog.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.*;

public class BXL10Dialog extends BDialog {
}
