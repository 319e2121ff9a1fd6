// Stand-in for the host framework: a device's extensible enumeration ranges (device status).
package javax.baja.bacnet;

import javax.baja.sys.BEnumRange;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BBacnetEnumerationList extends BStruct
{
  /** BACnetDeviceStatus of the standard. */
  public static final Property deviceStatusRange = newProperty(0, BEnumRange.make(new int[] { 0, 1, 2, 3, 4, 5 },
    new String[] { "operational", "operationalReadOnly", "downloadRequired", "downloadInProgress", "nonOperational",
      "backupInProgress" }), null);

  public BEnumRange getDeviceStatusRange() { return (BEnumRange) get(deviceStatusRange); }

  /** Extends the range by a (proprietary) status value. */
  public void addNewDeviceStatus(int ordinal)
  {
    BEnumRange r = getDeviceStatusRange();
    if (r.isOrdinal(ordinal)) return;
    int[] ords = java.util.Arrays.copyOf(r.getOrdinals(), r.getOrdinals().length + 1);
    ords[ords.length - 1] = ordinal;
    String[] tags = new String[ords.length];
    for (int i = 0; i < ords.length - 1; i++) tags[i] = r.getTag(ords[i]);
    tags[ords.length - 1] = "deviceStatus" + ordinal;
    set(deviceStatusRange, BEnumRange.make(ords, tags));
  }
}
