// Stand-in for the sibling module: BXL10PointDialogUI.
package com.honeywell.honeywellXL10NextGen.points.ui;

public class BXL10PointDialogUI {
}
