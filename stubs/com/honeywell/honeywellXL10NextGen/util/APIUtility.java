// Stand-in for the sibling module: API helpers.
package com.honeywell.honeywellXL10NextGen.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;

public final class APIUtility {
  /** The host's non-critical slot flag (Flags has no constant for it in the stand-in). */
  private static final int NON_CRITICAL = 0x40;

  private APIUtility() { }

  /** A property the user changes is not critical to the controller: it gets the non-critical flag. */
  public static void updateNonCriticalFlag(BComponent c, Property p) {
    if (c != null && p != null) {
      c.setFlags(p, c.getFlags(p) | NON_CRITICAL);
    }
  }
}
