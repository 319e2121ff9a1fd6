// Stand-in for the host framework: exception NoSuchSlotException.
package javax.baja.sys;

public class NoSuchSlotException extends BajaRuntimeException {
  public NoSuchSlotException() { }

  public NoSuchSlotException(String message) { super(message); }
}
