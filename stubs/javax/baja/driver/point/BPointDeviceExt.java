// Stand-in for the host framework: a device's container of proxy points.
package javax.baja.driver.point;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;

public class BPointDeviceExt extends BComponent
{

  /** The device above this extension. */
  public BDevice getDevice()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BDevice d) return d;
    return null;
  }
}
