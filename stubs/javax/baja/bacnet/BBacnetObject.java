// Stand-in for the host framework: a BACnet object of a device, whose properties can be read from the device.
package javax.baja.bacnet;

import java.util.ArrayList;
import java.util.List;

import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

public class BBacnetObject extends BComponent
{
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
  public static final Property objectName = newProperty(0, "", null);

  public BBacnetObjectIdentifier getObjectId() { return (BBacnetObjectIdentifier) get(objectId); }

  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v); }

  public String getObjectName() { return getString(objectName); }

  public void setObjectName(String v) { setString(objectName, v, null); }

  /** The device above this object. */
  public BBacnetDevice getDevice()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BBacnetDevice d) return d;
    return null;
  }

  /** The standard property number of a slot: its name (an "Id" ending for "Identifier"), compared without case. */
  public static int propertyId(Property p)
  {
    String name = p.getName().replaceAll("Id$", "Identifier");
    for (int id : BBacnetPropertyIdentifier.DEFAULT.getRange().getOrdinals())
      if (BBacnetPropertyIdentifier.tag(id).equalsIgnoreCase(name)) return id;
    return -1;
  }

  /** Reads the property from the device and keeps the decoded value (without writing it back). */
  public void readProperty(Property p) throws BacnetException
  {
    int id = propertyId(p);
    if (id < 0) throw new BacnetException("no BACnet property for " + p.getName());
    BBacnetDevice d = getDevice();
    byte[] data = ((BBacnetNetwork) d.getNetwork()).getBacnetComm().readProperty(d.getAddress(), getObjectId(), id);
    AsnInputStream in = new AsnInputStream();
    in.setBuffer(data);
    BValue old = get(p);
    if (old instanceof BBacnetArray a)
    {
      List<BValue> values = new ArrayList<>();
      while (in.available() > 0) values.add(decode(in, a.getElementType().getInstance()));
      a.setElements(values);
    }
    else set(p, decode(in, old), BacnetConst.noWrite);
  }

  /** Decodes one value of the kind of the given template value. */
  static BValue decode(AsnInputStream in, Object template) throws BacnetException
  {
    if (template instanceof BString) return BString.make(in.readCharacterString());
    if (template instanceof BBacnetUnsigned) return in.readUnsigned();
    if (template instanceof BBacnetObjectIdentifier) return in.readObjectIdentifier();
    if (template instanceof BBoolean) return BBoolean.make(in.readBoolean());
    if (template instanceof BFloat) return in.readFloat();
    if (template instanceof BDouble) return BDouble.make(in.readDouble());
    if (template instanceof BInteger) return in.readSigned();
    if (template instanceof BBacnetBitString) return BBacnetBitString.make(in.readBitString());
    if (template instanceof BDynamicEnum e) return BDynamicEnum.make(in.readEnumerated(), e.getRange());
    if (template instanceof BEnum e) return e.getRange().get(in.readEnumerated());
    throw new BacnetException("cannot decode " + template);
  }
}
