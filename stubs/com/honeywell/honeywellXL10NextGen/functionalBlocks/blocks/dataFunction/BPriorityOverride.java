// Stand-in for the sibling module: BPriorityOverride.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.dataFunction;

import javax.baja.sys.*;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;

public class BPriorityOverride extends BHoneywellComponent {
}
