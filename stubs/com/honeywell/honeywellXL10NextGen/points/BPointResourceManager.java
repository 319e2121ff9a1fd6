// Stand-in for the sibling module: counts the values that links of points take.
package com.honeywell.honeywellXL10NextGen.points;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import javax.baja.sys.*;

public class BPointResourceManager extends BObject implements BIPointResourceManager {
  /** A link from or to a point carries one value: +1 when added, -1 when removed, 0 otherwise. */
  @Override
  public int calculateAndSetMemory(BIOPointInterface[] points, BComponent source, Slot slot, BComponent target, Slot targetSlot,
      BIMacro root, BLogicModifiedEnum change, Object context) {
    if (!(source instanceof BIOPointInterface) && !(target instanceof BIOPointInterface)) return 0;
    if (change == BLogicModifiedEnum.xl10_AdditionOfLink) return 1;
    return change == BLogicModifiedEnum.xl10_RemovalOfLink ? -1 : 0;
  }
}
