// Stand-in for the sibling module: BIOResourceManager.
package com.honeywell.honeywellXL10NextGen.io.manager;

import javax.baja.sys.*;

public class BIOResourceManager extends BObject implements BIIOResourceManager {
}
