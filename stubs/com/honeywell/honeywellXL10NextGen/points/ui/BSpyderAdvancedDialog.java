// Stand-in for the sibling module: BSpyderAdvancedDialog.
package com.honeywell.honeywellXL10NextGen.points.ui;

import javax.baja.ui.*;

public class BSpyderAdvancedDialog extends BDialog {
}
