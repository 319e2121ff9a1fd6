// Stand-in for the host framework: exception IllegalNameException.
package javax.baja.sys;

public class IllegalNameException extends BajaRuntimeException {
  public IllegalNameException(String message) { super(message); }

  public IllegalNameException(String module, String key, Throwable cause) { super(module + ":" + key, cause); }
}
