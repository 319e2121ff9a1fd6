// Stand-in for the host framework: proxy of a BACnet object's property (object identifier and property identifier).
package javax.baja.bacnet.point;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BBacnetProxyExt extends BProxyExt
{
  public static final Property objectId = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
  public static final Property propertyId = newProperty(0,
    BDynamicEnum.make(85, BBacnetPropertyIdentifier.presentValue.getRange()), null);
  /** The array index read, or -1 for the whole property. */
  public static final Property propertyArrayIndex = newProperty(0, -1, null);
  /** The datatype the property's value is read as. */
  public static final Property dataType = newProperty(0, "", null);

  public Type getDeviceExtType() { return BBacnetPointDeviceExt.TYPE; }

  public void setObjectId(BBacnetObjectIdentifier v) { set(objectId, v); }

  public void setPropertyId(BEnum v) { set(propertyId, v); }

  public void setPropertyArrayIndex(int v) { setInt(propertyArrayIndex, v, null); }

  public void setDataType(String v) { setString(dataType, v, null); }
}
