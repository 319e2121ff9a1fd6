// Stand-in for the host framework: one element of a priority array (a value, or NULL when relinquished).
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BFloat;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetPriorityValue extends BStruct
{
  public static final Property value = newProperty(0, BFloat.DEFAULT, null);
  public static final Property isNull = newProperty(0, true, null);
  public static final Type TYPE = Sys.loadType(BBacnetPriorityValue.class);

  public BBacnetPriorityValue() { }

  public BBacnetPriorityValue(BValue v)
  {
    set(value, v);
    setBoolean(isNull, false, null);
  }

}
