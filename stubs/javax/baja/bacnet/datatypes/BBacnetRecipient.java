// Stand-in for the host framework: BACnet recipient (here given by address).
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BBacnetRecipient extends BStruct
{
  public static final Property address = newProperty(0, new BBacnetAddress(), null);

  public BBacnetRecipient() { }

  public BBacnetRecipient(BBacnetAddress a) { set(address, a.newCopy()); }

  public BBacnetAddress getAddress() { return (BBacnetAddress) get(address); }
}
