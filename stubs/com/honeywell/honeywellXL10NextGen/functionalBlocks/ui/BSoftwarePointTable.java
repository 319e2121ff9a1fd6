// Stand-in for the sibling module: BSoftwarePointTable.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.BWidget;
import javax.baja.sys.*;

public class BSoftwarePointTable extends BWidget {
}
