// Stand-in for the host framework: BACnet address of a device (network number and MAC address).
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BBacnetAddress extends BStruct
{
  public static final int GLOBAL_NETWORK = 0xFFFF;
  public static final Property networkNumber = newProperty(0, 0, null);
  public static final Property macAddress = newProperty(0, BBacnetOctetString.DEFAULT, null);
  /** Global broadcast: network 0xFFFF, no MAC address. */
  public static final BBacnetAddress GLOBAL_BROADCAST_ADDRESS = new BBacnetAddress(GLOBAL_NETWORK);

  public BBacnetAddress() { }

  private BBacnetAddress(int network) { setNetworkNumber(network); }

  public int getNetworkNumber() { return getInt(networkNumber); }

  public void setNetworkNumber(int v) { setInt(networkNumber, v, null); }

  public BBacnetOctetString getMacAddress() { return (BBacnetOctetString) get(macAddress); }

  public void setMacAddress(BBacnetOctetString v) { set(macAddress, v); }

  public String toString() { return getNetworkNumber() + ":" + getMacAddress(); }
}
