// Stand-in for the sibling module: the point manager a controller model hands out.
package com.honeywell.honeywellXL10NextGen.points;

import javax.baja.sys.BComponent;
import javax.baja.sys.Slot;

public interface BIPointManager {
  /** 0 when a knob (link) from the point's slot to the target's slot may be added, otherwise an error code. */
  int checkKnobAddTo(BComponent source, Slot slot, BComponent target, Slot targetSlot);
}
