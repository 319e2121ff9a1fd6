// Stand-in for the host framework: a folder of proxy points.
package javax.baja.driver.point;

import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;

public class BPointFolder extends BComponent
{

  /** The point device extension above this folder. */
  public BPointDeviceExt getDeviceExt()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BPointDeviceExt e) return e;
    return null;
  }
}
