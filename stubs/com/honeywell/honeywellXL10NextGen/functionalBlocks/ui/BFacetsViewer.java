// Stand-in for the sibling module: BFacetsViewer.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.ui.BWidget;

public class BFacetsViewer extends BWidget {
}
