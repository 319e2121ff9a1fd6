// Stand-in for the sibling module: BSpyderProgressDialog.
package com.honeywell.honeywellXL10NextGen.util;

import javax.baja.ui.*;

public class BSpyderProgressDialog extends BDialog {
}
