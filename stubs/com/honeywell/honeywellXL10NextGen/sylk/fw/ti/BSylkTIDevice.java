// Stand-in for the sibling module: BSylkTIDevice.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIDevice extends BComponent {
}
