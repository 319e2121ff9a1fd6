// Stand-in for the sibling module: root of the sibling module's palette.
package com.honeywell.honeywellXL10NextGen.library;

import javax.baja.sys.*;

public class BSpyderPaletteRoot extends BComponent {
  public static final Type TYPE = Sys.loadType(BSpyderPaletteRoot.class);
}
