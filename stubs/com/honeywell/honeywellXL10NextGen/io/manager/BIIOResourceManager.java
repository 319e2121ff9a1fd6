// Stand-in for the sibling module: BIIOResourceManager.
package com.honeywell.honeywellXL10NextGen.io.manager;

public interface BIIOResourceManager {
}
