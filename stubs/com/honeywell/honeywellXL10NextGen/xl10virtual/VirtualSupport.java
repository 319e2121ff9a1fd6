// Stand-in for the sibling module: library check of virtual components.
package com.honeywell.honeywellXL10NextGen.xl10virtual;

import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;

public final class VirtualSupport {
  private VirtualSupport() { }

  /** True when the component sits inside a library item. */
  public static boolean isInLibrary(BComponent c) {
    for (BComplex p = c.getParent(); p != null; p = p.getParent()) if (p instanceof BILibItem) return true;
    return false;
  }
}
