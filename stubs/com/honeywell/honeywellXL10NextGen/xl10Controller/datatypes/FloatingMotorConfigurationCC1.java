// Stand-in for the sibling module: floating motor record of a controller store.
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

import javax.baja.sys.BFacets;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class FloatingMotorConfigurationCC1 extends BStruct implements ISpyderDatatype {
  public static final Property openOutput = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, (BFacets) null));
  public static final Property closeOutput = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, (BFacets) null));
  public static final Property nPVID = newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, (BFacets) null));

  public int getOpenOutput() { return getInt(openOutput); }
  public int getCloseOutput() { return getInt(closeOutput); }
  public void setNPVID(int v) { setInt(nPVID, v, null); }
}
