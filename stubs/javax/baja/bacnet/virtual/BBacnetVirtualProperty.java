// Stand-in for the host framework: a BACnet property shown in a device's virtual space.
package javax.baja.bacnet.virtual;

import javax.baja.status.BStatus;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.virtual.BVirtualComponent;

public class BBacnetVirtualProperty extends BVirtualComponent
{
  public static final Property propertyId = newProperty(1, -1, null);
  public static final Property value = newProperty(1, BString.DEFAULT, null);
  public static final Property displayString = newProperty(1, "", null);
  public static final Property browseOnly = newProperty(1, false, null);

  public BBacnetVirtualProperty() { }

  public BBacnetVirtualProperty(int id, BValue v, String defaultDisplayString, boolean isBrowseOnly)
  {
    setInt(propertyId, id, null);
    if (v != null) set(value, v);
    setString(displayString, defaultDisplayString == null ? "" : defaultDisplayString, null);
    setBoolean(browseOnly, isBrowseOnly, null);
  }

  /** Takes a value read from the device; subclasses decode it, the base keeps its value. */
  public void fromEncodedValue(byte[] encoded, BStatus status, Context cx) { }

}
