// Stand-in for the host framework: a device's container of schedules.
package javax.baja.schedule.driver;

import javax.baja.sys.BComponent;

public class BScheduleDeviceExt extends BComponent {
}
