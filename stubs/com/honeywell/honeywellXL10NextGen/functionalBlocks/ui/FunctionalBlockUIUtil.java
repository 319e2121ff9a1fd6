// Stand-in for the sibling module: helpers of the sibling's logic screens.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import javax.baja.log.Log;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;

public final class FunctionalBlockUIUtil {
  public static final Log LOG = Log.getLog("honeywellXL10NextGen.ui");

  private FunctionalBlockUIUtil() { }

  /** The outermost application that holds the component (or is it), null if none. */
  public static BIApplication getRootApplication(BComponent component) {
    BIApplication root = null;
    for (BComplex c = component; c != null; c = c.getParent()) {
      if (c instanceof BIApplication a) {
        root = a;
      }
    }
    return root;
  }
}
