// Stand-in for the host framework: a folder of devices inside a driver network.
package javax.baja.driver;

import javax.baja.sys.BComponent;

public class BDeviceFolder extends BComponent
{
}
