// Stand-in for the sibling module: BIFBManager.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.manager;

public interface BIFBManager {
}
