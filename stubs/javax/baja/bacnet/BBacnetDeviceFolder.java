// Stand-in for the host framework: a folder of BACnet devices.
package javax.baja.bacnet;

import javax.baja.driver.BDeviceFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetDeviceFolder extends BDeviceFolder
{
  public static final Type TYPE = Sys.loadType(BBacnetDeviceFolder.class);
}
