// Stand-in for the sibling module: BFBResourceManager.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.manager;

import javax.baja.sys.*;

public class BFBResourceManager extends BObject implements BIFBResourceManager {
}
