// Stand-in for the sibling module: BSpyderXL10PointDialogUI.
package com.honeywell.honeywellXL10NextGen.points.ui;

public class BSpyderXL10PointDialogUI extends BXL10PointDialogUI {
}
