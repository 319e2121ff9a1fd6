// Stand-in for the sibling module: counts the memory that point changes take.
package com.honeywell.honeywellXL10NextGen.points;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import javax.baja.sys.BComponent;
import javax.baja.sys.Slot;

public interface BIPointResourceManager {
  int calculateAndSetMemory(BIOPointInterface[] points, BComponent source, Slot slot, BComponent target, Slot targetSlot,
      BIMacro root, BLogicModifiedEnum change, Object context);
}
