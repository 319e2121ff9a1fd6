// Stand-in for the host framework: exception ModuleException.
package javax.baja.sys;

public class ModuleException extends BajaRuntimeException {
  public ModuleException() { }

  public ModuleException(String message) { super(message); }

  public ModuleException(String message, Throwable cause) { super(message, cause); }

  public ModuleException(Throwable cause) { super(cause); }
}
