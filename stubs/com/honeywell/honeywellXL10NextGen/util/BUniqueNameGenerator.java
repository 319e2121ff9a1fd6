// Stand-in for the sibling module: BUniqueNameGenerator.
package com.honeywell.honeywellXL10NextGen.util;

import javax.baja.sys.*;

public class BUniqueNameGenerator extends BObject {
}
