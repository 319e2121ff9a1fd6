// Stand-in for the host framework: a driver network holding devices.
package javax.baja.driver;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;

public abstract class BDeviceNetwork extends BComponent
{

  /** The devices of this network, also those inside device folders. */
  public BDevice[] getDevices()
  {
    List<BDevice> list = new ArrayList<>();
    collect(this, list);
    return list.toArray(new BDevice[0]);
  }

  private static void collect(BComponent c, List<BDevice> list)
  {
    for (BComponent child : c.getChildComponents())
    {
      if (child instanceof BDevice d) list.add(d);
      else if (child instanceof BDeviceFolder) collect(child, list);
    }
  }
}
