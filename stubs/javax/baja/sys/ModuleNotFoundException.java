// Stand-in for the host framework: exception ModuleNotFoundException.
package javax.baja.sys;

public class ModuleNotFoundException extends ModuleException {
  public ModuleNotFoundException() { }

  public ModuleNotFoundException(String message) { super(message); }
}
