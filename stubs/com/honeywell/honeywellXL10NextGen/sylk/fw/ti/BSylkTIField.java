// Stand-in for the sibling module: BSylkTIField.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIField extends BComponent {
}
