// Stand-in for the sibling module: a widget that shows a set of facets.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.sys.BFacets;
import javax.baja.ui.BWidget;

public class BFacetsViewer extends BWidget {
  private final BFacets facets;

  public BFacetsViewer(BFacets facets) { this.facets = facets == null ? BFacets.NULL : facets; }
}
