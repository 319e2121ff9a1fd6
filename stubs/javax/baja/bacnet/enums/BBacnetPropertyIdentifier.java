// Stand-in for the host framework: BACnet property identifiers (ASHRAE 135 BACnetPropertyIdentifier), those in use here.
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;

/**
 * Only the property identifiers this program uses are listed, unlike the framework enum, which
 * covers the standard's full list; so tag returns the bare number for any standard property not
 * listed here, e.g. tag(0) gives "0".
 */
public final class BBacnetPropertyIdentifier extends BFrozenEnum
{
  public static final BBacnetPropertyIdentifier activeText = new BBacnetPropertyIdentifier(4);
  public static final BBacnetPropertyIdentifier apduTimeout = new BBacnetPropertyIdentifier(11);
  public static final BBacnetPropertyIdentifier applicationSoftwareVersion = new BBacnetPropertyIdentifier(12);
  public static final BBacnetPropertyIdentifier covIncrement = new BBacnetPropertyIdentifier(22);
  public static final BBacnetPropertyIdentifier description = new BBacnetPropertyIdentifier(28);
  public static final BBacnetPropertyIdentifier deviceAddressBinding = new BBacnetPropertyIdentifier(30);
  public static final BBacnetPropertyIdentifier eventState = new BBacnetPropertyIdentifier(36);
  public static final BBacnetPropertyIdentifier archive = new BBacnetPropertyIdentifier(40);
  public static final BBacnetPropertyIdentifier fileAccessMethod = new BBacnetPropertyIdentifier(41);
  public static final BBacnetPropertyIdentifier fileSize = new BBacnetPropertyIdentifier(42);
  public static final BBacnetPropertyIdentifier fileType = new BBacnetPropertyIdentifier(43);
  public static final BBacnetPropertyIdentifier firmwareRevision = new BBacnetPropertyIdentifier(44);
  public static final BBacnetPropertyIdentifier inactiveText = new BBacnetPropertyIdentifier(46);
  public static final BBacnetPropertyIdentifier localDate = new BBacnetPropertyIdentifier(56);
  public static final BBacnetPropertyIdentifier localTime = new BBacnetPropertyIdentifier(57);
  public static final BBacnetPropertyIdentifier maxApduLengthAccepted = new BBacnetPropertyIdentifier(62);
  public static final BBacnetPropertyIdentifier maxInfoFrames = new BBacnetPropertyIdentifier(63);
  public static final BBacnetPropertyIdentifier modelName = new BBacnetPropertyIdentifier(70);
  public static final BBacnetPropertyIdentifier modificationDate = new BBacnetPropertyIdentifier(71);
  public static final BBacnetPropertyIdentifier numberOfApduRetries = new BBacnetPropertyIdentifier(73);
  public static final BBacnetPropertyIdentifier numberOfStates = new BBacnetPropertyIdentifier(74);
  public static final BBacnetPropertyIdentifier objectIdentifier = new BBacnetPropertyIdentifier(75);
  public static final BBacnetPropertyIdentifier objectList = new BBacnetPropertyIdentifier(76);
  public static final BBacnetPropertyIdentifier objectName = new BBacnetPropertyIdentifier(77);
  public static final BBacnetPropertyIdentifier objectType = new BBacnetPropertyIdentifier(79);
  public static final BBacnetPropertyIdentifier outOfService = new BBacnetPropertyIdentifier(81);
  public static final BBacnetPropertyIdentifier polarity = new BBacnetPropertyIdentifier(84);
  public static final BBacnetPropertyIdentifier presentValue = new BBacnetPropertyIdentifier(85);
  public static final BBacnetPropertyIdentifier priorityArray = new BBacnetPropertyIdentifier(87);
  public static final BBacnetPropertyIdentifier programChange = new BBacnetPropertyIdentifier(90);
  public static final BBacnetPropertyIdentifier programState = new BBacnetPropertyIdentifier(92);
  public static final BBacnetPropertyIdentifier protocolObjectTypesSupported = new BBacnetPropertyIdentifier(96);
  public static final BBacnetPropertyIdentifier protocolServicesSupported = new BBacnetPropertyIdentifier(97);
  public static final BBacnetPropertyIdentifier protocolVersion = new BBacnetPropertyIdentifier(98);
  public static final BBacnetPropertyIdentifier readOnly = new BBacnetPropertyIdentifier(99);
  public static final BBacnetPropertyIdentifier relinquishDefault = new BBacnetPropertyIdentifier(104);
  public static final BBacnetPropertyIdentifier segmentationSupported = new BBacnetPropertyIdentifier(107);
  public static final BBacnetPropertyIdentifier stateText = new BBacnetPropertyIdentifier(110);
  public static final BBacnetPropertyIdentifier statusFlags = new BBacnetPropertyIdentifier(111);
  public static final BBacnetPropertyIdentifier systemStatus = new BBacnetPropertyIdentifier(112);
  public static final BBacnetPropertyIdentifier units = new BBacnetPropertyIdentifier(117);
  public static final BBacnetPropertyIdentifier utcOffset = new BBacnetPropertyIdentifier(119);
  public static final BBacnetPropertyIdentifier vendorIdentifier = new BBacnetPropertyIdentifier(120);
  public static final BBacnetPropertyIdentifier vendorName = new BBacnetPropertyIdentifier(121);
  public static final BBacnetPropertyIdentifier protocolRevision = new BBacnetPropertyIdentifier(139);
  public static final BBacnetPropertyIdentifier databaseRevision = new BBacnetPropertyIdentifier(155);

  public static final BBacnetPropertyIdentifier DEFAULT = presentValue;

  private BBacnetPropertyIdentifier(int ordinal) { super(ordinal); }

  /** The standard's name of the property, or its number when not listed here. */
  public static String tag(int ordinal)
  {
    String t = DEFAULT.getRange().getTag(ordinal);
    return t != null ? t : String.valueOf(ordinal);
  }
}
