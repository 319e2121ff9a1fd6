// Stand-in for the host framework: a configured analog value object of a BACnet device.
package javax.baja.bacnet.config;

import javax.baja.bacnet.BBacnetObject;
import javax.baja.sys.Property;

public class BBacnetAnalogValue extends BBacnetObject
{
  public static final Property presentValue = newProperty(0, 0f, null);

  /** Sets the value; under a device it is also written to the device (see BBacnetObject.changed). */
  public void setPresentValue(float v) { setFloat(presentValue, v, null); }
}
