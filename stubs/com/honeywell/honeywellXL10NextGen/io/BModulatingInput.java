// Stand-in for the sibling module: a physical modulating (analog) input with its sensor.
package com.honeywell.honeywellXL10NextGen.io;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import javax.baja.sys.*;

public class BModulatingInput extends BIOComponent implements BIPhysicalPointInterface {
  public static final Property sensorName = newProperty(0, "", null);
  public static final Type TYPE = Sys.loadType(BModulatingInput.class);

  public BModulatingInput() { }

  public BModulatingInput(IControllerSpecificInfo info) { super(info); }

  @Override public Type getType() { return TYPE; }

  public String getSensorName() { return getString(sensorName); }
}
