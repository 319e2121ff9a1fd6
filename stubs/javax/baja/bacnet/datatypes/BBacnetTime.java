// Stand-in for the host framework: BACnet Time (hour, minute, second, hundredths; 255 = unspecified).
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BSimple;

public final class BBacnetTime extends BSimple
{
  public static final BBacnetTime DEFAULT = new BBacnetTime(255, 255, 255, 255);

  private final int hour, minute, second, hundredth;

  private BBacnetTime(int hour, int minute, int second, int hundredth)
  {
    this.hour = hour;
    this.minute = minute;
    this.second = second;
    this.hundredth = hundredth;
  }

  public static BBacnetTime make(int hour, int minute, int second, int hundredth)
  {
    return new BBacnetTime(hour, minute, second, hundredth);
  }

  public int getHour() { return hour; }

  public int getMinute() { return minute; }

  public int getSecond() { return second; }

  public int getHundredth() { return hundredth; }

  public boolean equals(Object o)
  {
    return o instanceof BBacnetTime x && x.hour == hour && x.minute == minute && x.second == second && x.hundredth == hundredth;
  }

  public int hashCode() { return ((hour * 64 + minute) * 64 + second) * 128 + hundredth; }

  public String toString() { return String.format("%02d:%02d:%02d.%02d", hour, minute, second, hundredth); }
}
