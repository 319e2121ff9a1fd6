// Stand-in for the host framework: argument of a device's upload action.
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BUploadParameters extends BStruct
{
  public static final Type TYPE = Sys.loadType(BUploadParameters.class);
}
