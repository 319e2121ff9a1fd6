// Stand-in for the sibling module: BSylkTIConfig.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIConfig extends BComponent {
}
