// Stand-in for the sibling module: BIFBResourceManager.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.manager;

public interface BIFBResourceManager {
}
