// Stand-in for the sibling module: FunctionalBlockUIUtil.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

public final class FunctionalBlockUIUtil {
}
