// Stand-in for the host framework: exception ActionInvokeException.
package javax.baja.sys;

public class ActionInvokeException extends BajaRuntimeException {
  public ActionInvokeException() { }

  public ActionInvokeException(String message) { super(message); }

  public ActionInvokeException(Throwable cause) { super(cause); }
}
