// Stand-in for the sibling module: a physical binary Input.
package com.honeywell.honeywellXL10NextGen.io;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import javax.baja.sys.*;

public class BBinaryInput extends BIOComponent implements BIPhysicalPointInterface {
  public static final Type TYPE = Sys.loadType(BBinaryInput.class);

  public BBinaryInput() { }

  public BBinaryInput(IControllerSpecificInfo info) { super(info); }

  @Override public Type getType() { return TYPE; }
}
