// Stand-in for the host framework: a BACnet device's configuration: its device object and other BACnet objects.
package javax.baja.bacnet.config;

import javax.baja.bacnet.BBacnetObject;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BBacnetConfigDeviceExt extends BComponent
{
  public static final Property deviceObject = newProperty(0, new BBacnetDeviceObject(), null);

  public BBacnetDeviceObject getDeviceObject() { return (BBacnetDeviceObject) get(deviceObject); }

  public BBacnetObjectIdentifier getObjectId() { return getDeviceObject().getObjectId(); }

  /** The configured object with this identifier, or null. */
  public BBacnetObject lookupBacnetObject(BBacnetObjectIdentifier id)
  {
    for (BBacnetObject o : getChildren(BBacnetObject.class))
      if (o.getObjectId().equals(id)) return o;
    return null;
  }
}
