// Stand-in for the host framework: BACnet object identifier (10-bit object type, 22-bit instance).
package javax.baja.bacnet.datatypes;

import javax.baja.bacnet.BacnetConst;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetObjectIdentifier extends BSimple
{
  public static final int UNCONFIGURED_INSTANCE = 0x3FFFFF;
  public static final BBacnetObjectIdentifier DEFAULT = new BBacnetObjectIdentifier(0x3FF, UNCONFIGURED_INSTANCE);
  public static final BBacnetObjectIdentifier DEFAULT_DEVICE = new BBacnetObjectIdentifier(8, UNCONFIGURED_INSTANCE);
  public static final Type TYPE = Sys.loadType(BBacnetObjectIdentifier.class);

  private final int objectType;
  private final int instance;

  private BBacnetObjectIdentifier(int objectType, int instance)
  {
    this.objectType = objectType & 0x3FF;
    this.instance = instance & 0x3FFFFF;
  }

  public static BBacnetObjectIdentifier make(int objectType, int instance)
  {
    return new BBacnetObjectIdentifier(objectType, instance);
  }

  /** From the packed 32-bit identifier. */
  public static BBacnetObjectIdentifier makeId(int id) { return new BBacnetObjectIdentifier(id >>> 22, id); }

  public int getObjectType() { return objectType; }

  public int getInstanceNumber() { return instance; }

  /** The packed 32-bit identifier. */
  public int getId() { return (objectType << 22) | instance; }

  public boolean equals(Object o)
  {
    return o instanceof BBacnetObjectIdentifier x && x.getId() == getId();
  }

  public int hashCode() { return getId(); }

  /** Type name and instance, e.g. analogValue:3. */
  public String toString() { return BBacnetObjectType.tag(objectType) + ":" + instance; }

  /** With BacnetConst.nameContext the slot-name form, e.g. analogValue_3. */
  public String toString(Context cx) { return cx == BacnetConst.nameContext ? BBacnetObjectType.tag(objectType) + "_" + instance : toString(); }
}
