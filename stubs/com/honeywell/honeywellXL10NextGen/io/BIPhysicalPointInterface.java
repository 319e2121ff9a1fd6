// Stand-in for the sibling module: BIPhysicalPointInterface.
package com.honeywell.honeywellXL10NextGen.io;

public interface BIPhysicalPointInterface {
}
