// Stand-in for the host framework: BACnet object types (ASHRAE 135 BACnetObjectType).
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Only object types 0 to 20 are listed, unlike the framework enum, which also holds the standard's
 * later types; here tag(21) gives "21", and make(21) builds a new value outside the range.
 */
public final class BBacnetObjectType extends BFrozenEnum
{
  public static final int ANALOG_VALUE = 2, BINARY_VALUE = 5, DEVICE = 8, MULTI_STATE_VALUE = 19;

  public static final BBacnetObjectType analogInput = new BBacnetObjectType(0);
  public static final BBacnetObjectType analogOutput = new BBacnetObjectType(1);
  public static final BBacnetObjectType analogValue = new BBacnetObjectType(2);
  public static final BBacnetObjectType binaryInput = new BBacnetObjectType(3);
  public static final BBacnetObjectType binaryOutput = new BBacnetObjectType(4);
  public static final BBacnetObjectType binaryValue = new BBacnetObjectType(5);
  public static final BBacnetObjectType calendar = new BBacnetObjectType(6);
  public static final BBacnetObjectType command = new BBacnetObjectType(7);
  public static final BBacnetObjectType device = new BBacnetObjectType(8);
  public static final BBacnetObjectType eventEnrollment = new BBacnetObjectType(9);
  public static final BBacnetObjectType file = new BBacnetObjectType(10);
  public static final BBacnetObjectType group = new BBacnetObjectType(11);
  public static final BBacnetObjectType loop = new BBacnetObjectType(12);
  public static final BBacnetObjectType multiStateInput = new BBacnetObjectType(13);
  public static final BBacnetObjectType multiStateOutput = new BBacnetObjectType(14);
  public static final BBacnetObjectType notificationClass = new BBacnetObjectType(15);
  public static final BBacnetObjectType program = new BBacnetObjectType(16);
  public static final BBacnetObjectType schedule = new BBacnetObjectType(17);
  public static final BBacnetObjectType averaging = new BBacnetObjectType(18);
  public static final BBacnetObjectType multiStateValue = new BBacnetObjectType(19);
  public static final BBacnetObjectType trendLog = new BBacnetObjectType(20);

  public static final BBacnetObjectType DEFAULT = analogInput;
  public static final Type TYPE = Sys.loadType(BBacnetObjectType.class);

  private BBacnetObjectType(int ordinal) { super(ordinal); }

  /** The standard type with this number; other numbers (proprietary types) get their own value. */
  public static BBacnetObjectType make(int ordinal)
  {
    BEnum e = DEFAULT.getRange().isOrdinal(ordinal) ? DEFAULT.getRange().get(ordinal) : null;
    return e != null ? (BBacnetObjectType) e : new BBacnetObjectType(ordinal);
  }

  /** The standard's name of the type, or the number for types outside the standard list. */
  public static String tag(int ordinal)
  {
    String t = DEFAULT.getRange().getTag(ordinal);
    return t != null ? t : String.valueOf(ordinal);
  }

  /** Initials of the name: analogInput gives AI, multiStateValue MSV. */
  public static String getShortTag(int ordinal)
  {
    String t = tag(ordinal);
    StringBuilder s = new StringBuilder().append(Character.toUpperCase(t.charAt(0)));
    for (char c : t.substring(1).toCharArray()) if (Character.isUpperCase(c)) s.append(c);
    return s.toString();
  }
}
