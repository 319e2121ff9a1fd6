// Stand-in for the host framework: BACnet driver constants.
package javax.baja.bacnet;

import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;

public interface BacnetConst
{
  /** Context of a set that records a value read from the device, so it is not written back. */
  Context noWrite = new BasicContext();
  /** Context asking for the slot-name form of a value's text. */
  Context nameContext = new BasicContext();
}
