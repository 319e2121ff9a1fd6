// Stand-in for the sibling module: a physical modulating output; a floating motor uses a second terminal.
package com.honeywell.honeywellXL10NextGen.io;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import javax.baja.sys.*;

public class BModulatingOutput extends BIOComponent implements BIPhysicalPointInterface {
  public static final Property terminal2 = newProperty(0, -1, null);
  public static final Property outputType = newProperty(0, "", null);
  public static final Type TYPE = Sys.loadType(BModulatingOutput.class);

  public BModulatingOutput() { }

  public BModulatingOutput(IControllerSpecificInfo info) { super(info); }

  @Override public Type getType() { return TYPE; }

  public int getTerminal2() { return getInt(terminal2); }

  /** Its own output type, else the IO model's default for its kind. */
  public String getDefaultOutputType(IOModelInfo info) {
    String own = getString(outputType);
    return !own.isEmpty() || info == null ? own : info.getDefaultOutputType(get(ioType).toString());
  }
}
