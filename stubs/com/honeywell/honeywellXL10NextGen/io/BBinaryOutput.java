// Stand-in for the sibling module: a physical binary Output.
package com.honeywell.honeywellXL10NextGen.io;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import javax.baja.sys.*;

public class BBinaryOutput extends BIOComponent implements BIPhysicalPointInterface {
  public static final Type TYPE = Sys.loadType(BBinaryOutput.class);

  public BBinaryOutput() { }

  public BBinaryOutput(IControllerSpecificInfo info) { super(info); }

  @Override public Type getType() { return TYPE; }
}
