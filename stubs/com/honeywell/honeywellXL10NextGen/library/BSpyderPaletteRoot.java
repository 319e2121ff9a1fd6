// Stand-in for the sibling module: BSpyderPaletteRoot.
package com.honeywell.honeywellXL10NextGen.library;

import javax.baja.sys.*;

public class BSpyderPaletteRoot extends BComponent {
  public static final Type TYPE = Sys.loadType(BSpyderPaletteRoot.class);
}
