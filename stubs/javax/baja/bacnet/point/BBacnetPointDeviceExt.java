// Stand-in for the host framework: the proxy points of a BACnet device.
package javax.baja.bacnet.point;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetPointDeviceExt extends BPointDeviceExt
{
  public static final Type TYPE = Sys.loadType(BBacnetPointDeviceExt.class);
}
