// Stand-in for the sibling module: invalid-value helpers of the simulation.
package com.honeywell.honeywellXL10NextGen.deviceModes.simulation.util;

import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BNumber;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;

public class BHoneywellUtil extends BObject {
  /** The controller's invalid float (NaN). */
  public static boolean isInvalid(double v) { return Double.isNaN(v); }

  public static String getInvalidFloatStringValue() { return String.valueOf(Float.NaN); }

  /** The numeric value of a slot, or the invalid value when it holds none. */
  public static double getDValInvalid(BComponent c, Slot slot) {
    if (!(slot instanceof Property)) return Double.NaN;
    BValue v = c.get((Property) slot);
    if (v instanceof BStatusNumeric) return ((BStatusNumeric) v).getStatus().isNull() ? Double.NaN : ((BStatusNumeric) v).getValue();
    if (v instanceof BNumber) return ((BNumber) v).getDouble();
    return Double.NaN;
  }
}
