// Stand-in for the sibling module: the facets of one set point of a temperature set point block.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl;

import javax.baja.sys.*;

public class BTempSetPtCalcFacetsConfig extends BStruct {
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Type TYPE = Sys.loadType(BTempSetPtCalcFacetsConfig.class);

  @Override public Type getType() { return TYPE; }

  public BFacets getFacets() { return (BFacets) get(facets); }

  public void setFacets(BFacets v) { set(facets, v == null ? BFacets.NULL : v, null); }
}
