// Stand-in for the sibling module: the temperature set point block.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl;

import javax.baja.sys.*;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;

public class BTemperatureSetpointCalculator extends BHoneywellComponent {
  public static final Property customSetPoints = newProperty(0, false, null);
  public static final Type TYPE = Sys.loadType(BTemperatureSetpointCalculator.class);

  @Override public Type getType() { return TYPE; }

  public boolean isCustomSetPointsConfigured() { return getBoolean(customSetPoints); }
}
