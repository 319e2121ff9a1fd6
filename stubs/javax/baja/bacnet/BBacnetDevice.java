// Stand-in for the host framework: a BACnet device under a BBacnetNetwork, reached through the network's comm.
package javax.baja.bacnet;

import javax.baja.bacnet.config.BBacnetConfigDeviceExt;
import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetPriorityValue;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetBinaryPv;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.enums.BBacnetSegmentation;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.bacnet.util.PropertyInfo;
import javax.baja.driver.BDevice;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.log.Log;
import javax.baja.schedule.driver.BScheduleDeviceExt;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public class BBacnetDevice extends BDevice
{
  public static final Property address = newProperty(0, new BBacnetAddress(), null);
  public static final Property config = newProperty(0, new BBacnetConfigDeviceExt(), null);
  public static final Property points = newProperty(0, new BBacnetPointDeviceExt(), null);
  public static final Property schedules = newProperty(0, new BScheduleDeviceExt(), null);
  public static final Property enumerationList = newProperty(0, new BBacnetEnumerationList(), null);
  protected static final Log log = Log.getLog("bacnet");

  /** BACnetServicesSupported of the standard, in bit order. */
  private static final String[] SERVICES = { "acknowledgeAlarm", "confirmedCOVNotification",
    "confirmedEventNotification", "getAlarmSummary", "getEnrollmentSummary", "subscribeCOV", "atomicReadFile",
    "atomicWriteFile", "addListElement", "removeListElement", "createObject", "deleteObject", "readProperty",
    "readPropertyConditional", "readPropertyMultiple", "writeProperty", "writePropertyMultiple",
    "deviceCommunicationControl", "confirmedPrivateTransfer", "confirmedTextMessage", "reinitializeDevice", "vtOpen",
    "vtClose", "vtData", "authenticate", "requestKey", "iAm", "iHave", "unconfirmedCOVNotification",
    "unconfirmedEventNotification", "unconfirmedPrivateTransfer", "unconfirmedTextMessage", "timeSynchronization",
    "whoHas", "whoIs", "readRange", "utcTimeSynchronization", "lifeSafetyOperation", "subscribeCOVProperty",
    "getEventInformation" };

  public BBacnetAddress getAddress() { return (BBacnetAddress) get(address); }

  public BBacnetConfigDeviceExt getConfig() { return (BBacnetConfigDeviceExt) get(config); }

  public BBacnetPointDeviceExt getPoints() { return (BBacnetPointDeviceExt) get(points); }

  public void setPoints(BBacnetPointDeviceExt v) { set(points, v); }

  public BScheduleDeviceExt getSchedules() { return (BScheduleDeviceExt) get(schedules); }

  public BBacnetEnumerationList getEnumerationList() { return (BBacnetEnumerationList) get(enumerationList); }

  public BBacnetDevice device() { return this; }

  public BBacnetObjectIdentifier getObjectId() { return getConfig().getObjectId(); }

  public void setObjectId(BBacnetObjectIdentifier v, Context cx) { getConfig().getDeviceObject().set(BBacnetObject.objectId, v, cx); }

  public BBacnetSegmentation getSegmentationSupported() { return getConfig().getDeviceObject().getSegmentationSupported(); }

  /** Whether the device object lists the named service (a BACnetServicesSupported name); unknown names are not. */
  public boolean isServiceSupported(String service)
  {
    int bit = java.util.Arrays.asList(SERVICES).indexOf(service);
    return bit >= 0 && getConfig().getDeviceObject().getProtocolServicesSupported().getBit(bit);
  }

  /** Pings by reading the device object's system status; without an address it first asks Who-Is. */
  public void doPing()
  {
    BBacnetNetwork net = (BBacnetNetwork) getNetwork();
    if (net == null) { pingFail("not under a BACnet network"); return; }
    try
    {
      int inst = getObjectId().getInstanceNumber();
      if (getAddress().getMacAddress().isNull())
        net.getBacnetComm().whoIs(BBacnetAddress.GLOBAL_BROADCAST_ADDRESS, inst, inst);
      net.getBacnetComm().readProperty(getAddress(), getObjectId(), 112);
      pingOk();
    }
    catch (BacnetException e)
    {
      pingFail(e.toString());
    }
  }

  /** Upload: reads the device object's properties from the device; properties it lacks keep their values. */
  public void doUpload(BUploadParameters parameters, Context cx) throws Exception
  {
    BBacnetDeviceObject dev = getConfig().getDeviceObject();
    dev.readProperty(BBacnetObject.objectId);
    for (Property p : dev.getPropertiesArray())
    {
      if (p == BBacnetObject.objectId || BBacnetObject.propertyId(p) < 0) continue;
      try { dev.readProperty(p); }
      catch (BacnetException e) { getLog().trace("upload: " + p.getName() + ": " + e.getMessage()); }
    }
  }

  /** Properties the standard requires for objects of this type (the types in use here). */
  public int[] getRequiredProperties(BBacnetObjectIdentifier id)
  {
    int[] common = { 75, 77, 79, 85, 111, 36, 81 };
    int[] extra = switch (id.getObjectType())
    {
      case 0, 2 -> new int[] { 117 };
      case 1 -> new int[] { 117, 87, 104 };
      case 3 -> new int[] { 84 };
      case 4 -> new int[] { 84, 87, 104 };
      case 13, 19 -> new int[] { 74 };
      case 14 -> new int[] { 74, 87, 104 };
      case 5 -> new int[0];
      default -> null;
    };
    if (extra == null) return new int[] { 75, 77, 79 };
    int[] all = java.util.Arrays.copyOf(common, common.length + extra.length);
    System.arraycopy(extra, 0, all, common.length, extra.length);
    return all;
  }

  /** Datatype of a property of an object type, or null when the stand-in does not know it. */
  public PropertyInfo getPropertyInfo(int objectType, int propertyId)
  {
    Type pv = switch (objectType)
    {
      case 0, 1, 2 -> BFloat.TYPE;
      case 3, 4, 5 -> BBacnetBinaryPv.TYPE;
      case 13, 14, 19 -> BBacnetUnsigned.TYPE;
      default -> null;
    };
    return switch (propertyId)
    {
      case 75 -> new PropertyInfo(BBacnetObjectIdentifier.TYPE, false, false, 0);
      case 77 -> new PropertyInfo(BString.TYPE, false, false, 0);
      case 79 -> new PropertyInfo(BBacnetObjectType.TYPE, false, false, 0);
      case 85, 104 -> pv == null ? null : new PropertyInfo(pv, false, false, 0);
      case 87 -> new PropertyInfo(BBacnetPriorityValue.TYPE, true, false, 16);
      case 111 -> new PropertyInfo(BBacnetBitString.TYPE, false, false, 0);
      case 36 -> new PropertyInfo(BBacnetEventState.TYPE, false, false, 0);
      case 81 -> new PropertyInfo(BBoolean.TYPE, false, false, 0);
      case 74 -> new PropertyInfo(BBacnetUnsigned.TYPE, false, false, 0);
      case 84, 117 -> new PropertyInfo(BDynamicEnum.TYPE, false, false, 0);
      default -> null;
    };
  }
}
