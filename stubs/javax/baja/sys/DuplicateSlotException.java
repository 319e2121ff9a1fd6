// Stand-in for the host framework: exception DuplicateSlotException.
package javax.baja.sys;

public class DuplicateSlotException extends BajaRuntimeException {
  public DuplicateSlotException() { }

  public DuplicateSlotException(String message) { super(message); }
}
