// Stand-in for the sibling module: DetailedMemoryUsage.
package com.honeywell.honeywellXL10NextGen.logicContainers.ui;

public final class DetailedMemoryUsage {
}
