// Stand-in for the host framework: an absolute time in milliseconds since the epoch.
package javax.baja.sys;

public final class BAbsTime extends BSimple {
  public static final BAbsTime DEFAULT = new BAbsTime(0);
  private final long millis;

  private BAbsTime(long millis) { this.millis = millis; }

  public static BAbsTime now() { return new BAbsTime(System.currentTimeMillis()); }

  /**
   * Fields use the JVM default zone, because this stub keeps no time zone, unlike the framework's
   * time, which carries one.
   */
  private java.time.ZonedDateTime local() { return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()); }

  public int getYear() { return local().getYear(); }

  public BMonth getMonth() { return BMonth.make(local().getMonthValue() - 1); }

  public int getDay() { return local().getDayOfMonth(); }

  public BWeekday getWeekday() { return BWeekday.make(local().getDayOfWeek().getValue() % 7); }

  public int getHour() { return local().getHour(); }

  public int getMinute() { return local().getMinute(); }

  public int getSecond() { return local().getSecond(); }

  public int getMillisecond() { return local().getNano() / 1_000_000; }

  public boolean equals(Object o) { return o instanceof BAbsTime t && t.millis == millis; }

  public int hashCode() { return Long.hashCode(millis); }

  public String toString() { return java.time.Instant.ofEpochMilli(millis).toString(); }
}
