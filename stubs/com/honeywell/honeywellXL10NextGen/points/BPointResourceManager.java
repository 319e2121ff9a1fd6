// Stand-in for the sibling module: BPointResourceManager.
package com.honeywell.honeywellXL10NextGen.points;

import javax.baja.sys.*;

public class BPointResourceManager extends BObject implements BIPointResourceManager {
}
