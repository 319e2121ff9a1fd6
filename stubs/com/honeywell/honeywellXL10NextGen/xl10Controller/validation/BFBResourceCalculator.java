// Stand-in for the sibling module: resource usage of function blocks.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BResourceCounters;
import java.util.Map;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class BFBResourceCalculator extends BObject {
  private static final BFBResourceCalculator INSTANCE = new BFBResourceCalculator();

  public static BFBResourceCalculator getInstance() { return INSTANCE; }

  /** Records the block under its path in the control-loop map. */
  public void calculateFBMemoryUsage(BResourceCounters counters, BComponent block, Object logic, Map controlLoops, String path, Map sourceSlots) {
    counters.nControlLoopCount++;
  }
}
