// Stand-in for the host framework: the device object of a BACnet device (station copy).
package javax.baja.bacnet.config;

import javax.baja.bacnet.BBacnetObject;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetSegmentation;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Property;

public class BBacnetDeviceObject extends BBacnetObject
{
  public static final Property systemStatus = newProperty(0, BDynamicEnum.DEFAULT, null);
  public static final Property vendorName = newProperty(0, "", null);
  public static final Property vendorIdentifier = newProperty(0, BBacnetUnsigned.DEFAULT, null);
  public static final Property modelName = newProperty(0, "", null);
  public static final Property protocolRevision = newProperty(0, BBacnetUnsigned.DEFAULT, null);
  public static final Property protocolServicesSupported = newProperty(0, BBacnetBitString.DEFAULT, null);
  public static final Property protocolObjectTypesSupported = newProperty(0, BBacnetBitString.DEFAULT, null);
  public static final Property objectList = newProperty(0, new BBacnetArray(BBacnetObjectIdentifier.TYPE), null);
  /** 50 octets: the smallest maximum APDU the standard allows. */
  public static final Property maxAPDULengthAccepted = newProperty(0, BBacnetUnsigned.make(50), null);
  public static final Property segmentationSupported = newProperty(0, BBacnetSegmentation.noSegmentation, null);
  public static final Property apduTimeout = newProperty(0, BBacnetUnsigned.DEFAULT, null);
  public static final Property numberOfAPDURetries = newProperty(0, BBacnetUnsigned.DEFAULT, null);

  public BBacnetDeviceObject() { setObjectId(BBacnetObjectIdentifier.DEFAULT_DEVICE); }

  public void setVendorName(String v) { setString(vendorName, v, null); }

  public void setVendorIdentifier(BBacnetUnsigned v) { set(vendorIdentifier, v); }

  public void setModelName(String v) { setString(modelName, v, null); }

  public void setProtocolRevision(BBacnetUnsigned v) { set(protocolRevision, v); }

  public BBacnetBitString getProtocolServicesSupported() { return (BBacnetBitString) get(protocolServicesSupported); }

  public void setProtocolServicesSupported(BBacnetBitString v) { set(protocolServicesSupported, v); }

  public void setProtocolObjectTypesSupported(BBacnetBitString v) { set(protocolObjectTypesSupported, v); }

  public BBacnetArray getObjectList() { return (BBacnetArray) get(objectList); }

  public BBacnetUnsigned getMaxAPDULengthAccepted() { return (BBacnetUnsigned) get(maxAPDULengthAccepted); }

  public void setMaxAPDULengthAccepted(BBacnetUnsigned v) { set(maxAPDULengthAccepted, v); }

  public BBacnetSegmentation getSegmentationSupported() { return (BBacnetSegmentation) get(segmentationSupported); }

  public void setSegmentationSupported(BBacnetSegmentation v) { set(segmentationSupported, v); }

  public BBacnetUnsigned getApduTimeout() { return (BBacnetUnsigned) get(apduTimeout); }

  public void setApduTimeout(BBacnetUnsigned v) { set(apduTimeout, v); }

  public BBacnetUnsigned getNumberOfAPDURetries() { return (BBacnetUnsigned) get(numberOfAPDURetries); }

  public void setNumberOfAPDURetries(BBacnetUnsigned v) { set(numberOfAPDURetries, v); }
}
