// Stand-in for the sibling module: BPointAdder.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.*;

public class BPointAdder {
}
