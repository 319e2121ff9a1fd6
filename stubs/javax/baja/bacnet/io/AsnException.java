// Stand-in for the host framework: malformed BACnet-encoded data.
package javax.baja.bacnet.io;

import javax.baja.bacnet.BacnetException;

public class AsnException extends BacnetException
{
  public AsnException(String message) { super(message); }
}
