// Stand-in for the host framework: the zones the host knows (the JDK's zone ids).
package javax.baja.timezone;

import java.time.ZoneId;

public final class TimeZoneDatabase {
  private TimeZoneDatabase() { }

  public static String[] getAllSupportedZoneIds() { return ZoneId.getAvailableZoneIds().stream().sorted().toArray(String[]::new); }

  /** The zone with this id, or null when unknown. */
  public static BTimeZone getTimeZone(String id) { return id != null && ZoneId.getAvailableZoneIds().contains(id) ? new BTimeZone(id) : null; }
}
