// Stand-in for the host framework: a folder of proxy points.
package javax.baja.driver.point;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPointFolder extends BComponent
{
  public static final Type TYPE = Sys.loadType(BPointFolder.class);

  /** The point device extension above this folder. */
  public BPointDeviceExt getDeviceExt()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BPointDeviceExt e) return e;
    return null;
  }
}
