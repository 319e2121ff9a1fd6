// Stand-in for the sibling module: BISylkDevice.
package com.honeywell.honeywellXL10NextGen.sylk.fw;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BISylkDevice {
  Type TYPE = Sys.loadType(BISylkDevice.class);
}
