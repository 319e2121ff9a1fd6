// Stand-in for the host framework: BACnet Date (year, month, day, day of week; 255 = unspecified).
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;

public final class BBacnetDate extends BSimple
{
  public static final int UNSPECIFIED = 255;
  public static final BBacnetDate DEFAULT = new BBacnetDate(1900 + UNSPECIFIED, UNSPECIFIED, UNSPECIFIED, UNSPECIFIED);

  private final int year, month, day, dayOfWeek;

  private BBacnetDate(int year, int month, int day, int dayOfWeek)
  {
    this.year = year;
    this.month = month;
    this.day = day;
    this.dayOfWeek = dayOfWeek;
  }

  /** Full year (1900 + 255 unspecified), month 1-12, day 1-31, day of week 1 (Monday) - 7. */
  public static BBacnetDate make(int year, int month, int day, int dayOfWeek)
  {
    return new BBacnetDate(year, month, day, dayOfWeek);
  }

  public int getYear() { return year; }

  public int getMonth() { return month; }

  public int getDay() { return day; }

  public int getDayOfWeek() { return dayOfWeek; }

  public boolean equals(Object o)
  {
    return o instanceof BBacnetDate x && x.year == year && x.month == month && x.day == day && x.dayOfWeek == dayOfWeek;
  }

  public int hashCode() { return ((year * 16 + month) * 32 + day) * 8 + dayOfWeek; }

  public String toString() { return year + "-" + month + "-" + day + " (" + dayOfWeek + ")"; }
}
