// Stand-in for the sibling module: BSylkTIFolder.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIFolder extends BComponent {
}
