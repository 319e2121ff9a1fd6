// Stand-in for the sibling module: BIOManager.
package com.honeywell.honeywellXL10NextGen.io.manager;

import javax.baja.sys.*;

public class BIOManager extends BObject implements BIIOManager {
}
