// Stand-in for the sibling module: one value of a controller store.
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

public class SpyderDataStruct extends BStruct implements ISpyderDatatype {
  public static final Property value = newProperty(0, BFloat.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.f32, (BFacets) null));

  public BValue getValue() { return get(value); }

  public void setValue(BValue v) { set(value, v); }
}
