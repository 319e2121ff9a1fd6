// Stand-in for the sibling module: BEnumUtil.
package com.honeywell.honeywellXL10NextGen.points;

import javax.baja.sys.*;

public class BEnumUtil extends BComponent {
}
