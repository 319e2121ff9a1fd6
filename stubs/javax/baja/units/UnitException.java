// Stand-in for the host framework: a unit lookup or conversion failed.
package javax.baja.units;

public class UnitException extends javax.baja.sys.BajaRuntimeException {
  public UnitException(String message) { super(message); }
}
