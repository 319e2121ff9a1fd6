// Stand-in for the host framework: a device's container of schedules.
package javax.baja.schedule.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BScheduleDeviceExt extends BComponent {
  public static final Type TYPE = Sys.loadType(BScheduleDeviceExt.class);
}
