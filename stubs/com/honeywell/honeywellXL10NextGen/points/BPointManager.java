// Stand-in for the sibling module: the point manager (knob checks, a point's field on its network object).
package com.honeywell.honeywellXL10NextGen.points;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import javax.baja.naming.BOrd;
import javax.baja.sys.*;

public class BPointManager extends BObject implements BIPointManager {
  /** 0 when the target slot has no link into it yet, 1 when it has (one knob per input). */
  @Override
  public int checkKnobAddTo(BComponent source, Slot slot, BComponent target, Slot targetSlot) {
    if (target == null || targetSlot == null) return 0;
    for (BLink l : target.getLinks()) if (l.getTargetSlotName().equals(targetSlot.getName())) return 1;
    return 0;
  }

  /** The network object's property holding the point (directly or as an ord to it), or null. */
  public static Property getFieldForPoint(INetworkObject object, BIOPointInterface point) {
    BComplex o = (BComplex) object;
    for (Property p : object.getFields()) if (o.get(p) == point) return p;
    for (Property p : o.getPropertiesArray()) if (o.get(p) instanceof BOrd ord && resolves(ord, o, point)) return p;
    return null;
  }

  private static boolean resolves(BOrd ord, BObject base, Object point) {
    try {
      return ord.get(base) == point;
    } catch (RuntimeException e) {
      return false;
    }
  }

  /** A point whose network object ords no longer resolve is made invalid. */
  public static void checkNwObjectOrdAndMakePointInvalid(BIOPointInterface point) {
    for (BOrd ord : point.getHandleOfHiddenObject()) {
      try {
        ord.get((BObject) point);
      } catch (RuntimeException e) {
        point.makePointInvalid();
        return;
      }
    }
  }

  /** True while the point has no network object (no ord that resolves). */
  public static boolean hasTocreateNwObject(BIOPointInterface point) {
    for (BOrd ord : point.getHandleOfHiddenObject()) if (resolvesAny(ord, point)) return false;
    return true;
  }

  private static boolean resolvesAny(BOrd ord, BIOPointInterface point) {
    try {
      return ord.get((BObject) point) != null;
    } catch (RuntimeException e) {
      return false;
    }
  }

  /** Takes the point off the named network interface: its ords to that interface's objects go. */
  public static void convertToUnexposedPoint(BIOPointInterface point, BIMacro macro, String niName) {
    if (niName != null) point.updateHiddenObjectHandle(null, null, niName);
  }
}
