// Stand-in for the host framework: failure of a BACnet request (error, reject, abort, timeout).
package javax.baja.bacnet;

public class BacnetException extends Exception
{
  public BacnetException(String message) { super(message); }
}
