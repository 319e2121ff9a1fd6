// Stand-in for the host framework: a numeric value with a status.
package javax.baja.status;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BStatusNumeric extends BStruct {
  public static final Property value = newProperty(0, 0d, null);
  public static final Property status = newProperty(0, BStatus.ok, null);

  public BStatusNumeric() { }

  public BStatusNumeric(double v) { setValue(v); }

  public BStatusNumeric(double v, BStatus s) {
    setValue(v);
    setStatus(s);
  }

  public double getValue() { return getDouble(value); }

  public void setValue(double v) { setDouble(value, v, null); }

  public BStatus getStatus() { return (BStatus) get(status); }

  public void setStatus(BStatus s) { set(status, s, null); }

  public double getNumeric() { return getValue(); }

  public String toString() { return getValue() + " " + getStatus(); }
}
