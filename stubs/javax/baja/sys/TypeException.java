// Stand-in for the host framework: exception TypeException.
package javax.baja.sys;

public class TypeException extends BajaRuntimeException {
  public TypeException() { }

  public TypeException(String message) { super(message); }
}
