// Stand-in for the host framework: one discovered BACnet point (object and property) of a point discovery.
package com.tridium.bacnet.job;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

public class BDiscoveryPoint extends BComponent
{
  public static final Property objectName = newProperty(0, "", null);
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
  public static final Property propertyId = newProperty(0, "", null);
  public static final Property value = newProperty(0, BString.DEFAULT, null);
  public static final Property description = newProperty(0, "", null);
  /** 0 for an object (whose property points can be discovered), 1 for a property point. */
  public static final Property pointType = newProperty(0, 1, null);

  public BDiscoveryPoint() { }

  public BDiscoveryPoint(String name, BBacnetObjectIdentifier id, String property, BValue v, String desc, boolean isObject)
  {
    setString(objectName, name, null);
    set(objectId, id);
    setString(propertyId, property, null);
    if (v != null) set(value, v);
    if (desc != null) setString(description, desc, null);
    setInt(pointType, isObject ? 0 : 1, null);
  }

  public String getObjectName() { return getString(objectName); }

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier) get(objectId); }

  public int getPointType() { return getInt(pointType); }
}
