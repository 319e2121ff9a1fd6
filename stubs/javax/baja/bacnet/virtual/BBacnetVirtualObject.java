// Stand-in for the host framework: a BACnet object shown in a device's virtual space.
package javax.baja.bacnet.virtual;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.Property;
import javax.baja.virtual.BVirtualComponent;

public class BBacnetVirtualObject extends BVirtualComponent
{
  public static final Property objectId = newProperty(1, BBacnetObjectIdentifier.DEFAULT, null);

  public BBacnetVirtualObject() { }

  public BBacnetVirtualObject(BBacnetObjectIdentifier id) { set(objectId, id); }

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier) get(objectId); }
}
