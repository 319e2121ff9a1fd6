// Stand-in for the host framework: argument of a device's upload action.
package javax.baja.driver.loadable;

import javax.baja.sys.BStruct;

public class BUploadParameters extends BStruct
{
}
