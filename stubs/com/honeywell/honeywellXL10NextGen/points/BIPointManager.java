// Stand-in for the sibling module: BIPointManager.
package com.honeywell.honeywellXL10NextGen.points;

public interface BIPointManager {
}
