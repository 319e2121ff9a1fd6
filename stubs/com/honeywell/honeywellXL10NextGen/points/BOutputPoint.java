// Stand-in for the sibling module: an output point of the application logic.
package com.honeywell.honeywellXL10NextGen.points;

import javax.baja.sys.*;

public class BOutputPoint extends BIOPoint {

  public BOutputPoint() { }

  public BOutputPoint(boolean isNew) { }
}
