// Stand-in for the sibling module: an output point of the application logic.
package com.honeywell.honeywellXL10NextGen.points;

import com.honeywell.honeywellXL10NextGen.restorer.BOutputPointRestorer;
import javax.baja.sys.*;

public class BOutputPoint extends BIOPoint {

  public BOutputPoint() { }

  public BOutputPoint(boolean isNew) { }

  /** A saved output point is restored, by the restorer of the loaded module (found as the model factory is), before it starts. */
  @Override public void started() throws Exception {
    for (BOutputPointRestorer restorer : java.util.ServiceLoader.load(BOutputPointRestorer.class)) {
      restorer.restore(this);
    }
    super.started();
  }
}
