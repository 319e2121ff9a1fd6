// Stand-in for the sibling module: the priority override block (its inputs are linked from points).
package com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.dataFunction;

import javax.baja.sys.*;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;

public class BPriorityOverride extends BHoneywellComponent {
  /** Enabled links into the block whose source resolves. */
  public int getValidLinksCount(BComponent block) {
    int n = 0;
    for (BLink l : block.getLinks()) if (isValid(l)) n++;
    return n;
  }

  /** Whether a valid link ends at the slot (at any slot when null). */
  public boolean hasValidKnob(BComponent block, Slot slot) {
    for (BLink l : block.getLinks())
      if (isValid(l) && (slot == null || slot.getName().equals(l.getTargetSlotName()))) return true;
    return false;
  }

  private static boolean isValid(BLink l) {
    try {
      return l.isEnabled() && l.getSourceComponent() != null;
    } catch (RuntimeException e) {
      return false;
    }
  }
}
