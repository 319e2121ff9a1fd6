// Stand-in for the sibling module: BSylkTIInput.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIInput extends BSylkTIInfo {
}
