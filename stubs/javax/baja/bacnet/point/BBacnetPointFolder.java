// Stand-in for the host framework: a folder of BACnet proxy points.
package javax.baja.bacnet.point;

import javax.baja.driver.point.BPointFolder;

public class BBacnetPointFolder extends BPointFolder
{
}
