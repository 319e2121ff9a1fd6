// Stand-in for the sibling module: the facets of a temperature set point block's set points, by set point name.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl;

import javax.baja.sys.*;

public class BTSPCalcFacetsConfigContainer extends BVector {
  public static final Type TYPE = Sys.loadType(BTSPCalcFacetsConfigContainer.class);

  @Override public Type getType() { return TYPE; }
}
