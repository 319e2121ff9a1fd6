// Stand-in for the host framework: exception NoSuchSlotException.
package javax.baja.sys;

public class NoSuchSlotException extends BajaRuntimeException {
  public NoSuchSlotException() { }

  public NoSuchSlotException(String message) { super(message); }

  public NoSuchSlotException(String message, Throwable cause) { super(message, cause); }

  public NoSuchSlotException(Throwable cause) { super(cause); }
}
