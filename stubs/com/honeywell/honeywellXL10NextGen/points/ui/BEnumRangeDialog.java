// Stand-in for the sibling module: BEnumRangeDialog.
package com.honeywell.honeywellXL10NextGen.points.ui;

public class BEnumRangeDialog {
}
