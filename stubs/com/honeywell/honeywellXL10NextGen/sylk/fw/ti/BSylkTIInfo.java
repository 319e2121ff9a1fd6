// Stand-in for the sibling module: BSylkTIInfo.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIInfo extends BComponent {
}
