// Stand-in for the sibling module: BFBManager.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.manager;

import javax.baja.sys.*;

public class BFBManager extends BObject implements BIFBManager {
}
