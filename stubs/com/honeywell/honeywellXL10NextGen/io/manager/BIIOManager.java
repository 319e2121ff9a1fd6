// Stand-in for the sibling module: BIIOManager.
package com.honeywell.honeywellXL10NextGen.io.manager;

public interface BIIOManager {
}
