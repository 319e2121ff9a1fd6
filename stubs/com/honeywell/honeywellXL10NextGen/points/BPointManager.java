// Stand-in for the sibling module: BPointManager.
package com.honeywell.honeywellXL10NextGen.points;

import javax.baja.sys.*;

public class BPointManager extends BObject implements BIPointManager {
}
