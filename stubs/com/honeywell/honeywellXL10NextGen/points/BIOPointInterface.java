// Stand-in for the sibling module: a point of the application logic (input, output, bean).
package com.honeywell.honeywellXL10NextGen.points;

import javax.baja.naming.BOrd;
import javax.baja.sys.BFacets;

public interface BIOPointInterface {
  BXL10NextGenPointType getInternalTypeOfObject();

  void setInternalTypeOfObject(BXL10NextGenPointType v);

  BFacets getFacets();

  BFacets getNetworkFacets(String fieldName);

  void setInternalFacets(BFacets facets);

  void setNetworkFacets(String unitName, BFacets facets);

  BOrd[] getHandleOfHiddenObject();

  String getUnitString();

  String getPointValue();

  boolean isPointInvalid();

  boolean makePointInvalid();

  boolean makePointInvalid(String unitName);

  boolean isPointInvalid(String niName);

  boolean makePointInvalidForNetwork(String niName);

  boolean updateHiddenObjectHandle(BOrd[] oldOrds, BOrd[] newOrds, String niName);
}
