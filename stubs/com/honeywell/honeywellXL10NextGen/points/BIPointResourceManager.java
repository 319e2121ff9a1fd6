// Stand-in for the sibling module: BIPointResourceManager.
package com.honeywell.honeywellXL10NextGen.points;

public interface BIPointResourceManager {
}
