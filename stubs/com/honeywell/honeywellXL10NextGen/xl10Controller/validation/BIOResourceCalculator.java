// Stand-in for the sibling module: resource usage of IO points.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BResourceCounters;
import java.util.Map;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class BIOResourceCalculator extends BObject {
  public static void calculateDIPointMemoryUsage(BResourceCounters counters, BComponent point, Object logic, Map hwPoints, String path, Map sourceSlots, Map overrides) {
    counters.nHWPointCount++;
  }

  public static void calculateAOPointMemoryUsage(BResourceCounters counters, BComponent point, Object logic) {
    counters.nHWPointCount++;
  }
}
