// Stand-in for the sibling module: BIWidgetStep.
package com.honeywell.honeywellXL10NextGen.points.ui;

public interface BIWidgetStep {
}
