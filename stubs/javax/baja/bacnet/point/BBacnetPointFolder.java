// Stand-in for the host framework: a folder of BACnet proxy points.
package javax.baja.bacnet.point;

import javax.baja.driver.point.BPointFolder;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetPointFolder extends BPointFolder
{
  public static final Type TYPE = Sys.loadType(BBacnetPointFolder.class);
}
