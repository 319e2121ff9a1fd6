// Stand-in for the sibling module: BHoneywellComponent.
package com.honeywell.honeywellXL10NextGen.functionalBlocks;

import javax.baja.sys.*;

public class BHoneywellComponent extends BComponent {
  public static final Type TYPE = Sys.loadType(BHoneywellComponent.class);
}
