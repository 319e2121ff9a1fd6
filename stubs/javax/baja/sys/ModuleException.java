// Stand-in for the host framework: exception ModuleException.
package javax.baja.sys;

public class ModuleException extends BajaRuntimeException {
  public ModuleException() { }

  public ModuleException(String message) { super(message); }
}
