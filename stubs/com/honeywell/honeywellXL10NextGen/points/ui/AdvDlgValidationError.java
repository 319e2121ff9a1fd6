// Stand-in for the sibling module: AdvDlgValidationError.
package com.honeywell.honeywellXL10NextGen.points.ui;

public class AdvDlgValidationError {
}
