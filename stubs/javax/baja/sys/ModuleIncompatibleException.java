// Stand-in for the host framework: exception ModuleIncompatibleException.
package javax.baja.sys;

public class ModuleIncompatibleException extends ModuleException {
  public ModuleIncompatibleException() { }

  public ModuleIncompatibleException(String message) { super(message); }
}
