// Stand-in for the host framework: exception ModuleNotFoundException.
package javax.baja.sys;

public class ModuleNotFoundException extends ModuleException {
  public ModuleNotFoundException() { }

  public ModuleNotFoundException(String message) { super(message); }

  public ModuleNotFoundException(String message, Throwable cause) { super(message, cause); }

  public ModuleNotFoundException(Throwable cause) { super(cause); }
}
