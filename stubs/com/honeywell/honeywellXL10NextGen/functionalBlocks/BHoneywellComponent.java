// Stand-in for the sibling module: base class of the sibling module's logic components.
package com.honeywell.honeywellXL10NextGen.functionalBlocks;

import javax.baja.sys.*;

public class BHoneywellComponent extends BComponent {
  public static final Type TYPE = Sys.loadType(BHoneywellComponent.class);
}
