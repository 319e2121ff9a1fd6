// Stand-in for the host framework: a folder of devices inside a driver network.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDeviceFolder extends BComponent
{
  public static final Type TYPE = Sys.loadType(BDeviceFolder.class);
}
