// Stand-in for the host framework: a BACnet device's virtual space: its objects and their properties, read from the device.
package javax.baja.bacnet.virtual;

import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetConst;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.virtual.BVirtualComponent;

public class BBacnetVirtualGateway extends BComponent
{

  private BBacnetDevice device()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BBacnetDevice d) return d;
    return null;
  }

  /**
   * Fills a virtual folder from the device: the root gets one object per entry of the device's
   * object list, an object gets its required properties with the values the device answers.
   */
  public void loadVirtualSlots(BVirtualComponent folder)
  {
    BBacnetDevice d = device();
    if (d == null || d.getNetwork() == null) return;
    BBacnetComm comm = ((BBacnetNetwork) d.getNetwork()).getBacnetComm();
    try
    {
      if (folder instanceof BBacnetVirtualObject vo)
      {
        for (int id : d.getRequiredProperties(vo.getObjectId()))
        {
          String name = SlotPath.escape(BBacnetPropertyIdentifier.tag(id));
          if (vo.getProperty(name) != null) continue;
          String text;
          try { text = toHex(comm.readProperty(d.getAddress(), vo.getObjectId(), id)); }
          catch (BacnetException e) { text = e.getMessage(); }
          vo.add(name, new BBacnetVirtualProperty(id, BString.make(text), text, true), 2, null);
        }
      }
      else if (!(folder instanceof BBacnetVirtualProperty))
      {
        AsnInputStream in = new AsnInputStream();
        in.setBuffer(comm.readProperty(d.getAddress(), d.getObjectId(), 76));
        while (in.available() > 0)
        {
          BBacnetObjectIdentifier id = in.readObjectIdentifier();
          String name = id.toString(BacnetConst.nameContext);
          if (folder.getProperty(SlotPath.escape(name)) == null)
            folder.add(SlotPath.escape(name), makeBacnetVirtualObject(name), 2, null);
        }
      }
    }
    catch (BacnetException e)
    {
      d.getLog().trace("virtual: " + e.getMessage());
    }
  }

  /** A virtual object for a slot name made by BBacnetObjectIdentifier.toString(nameContext). */
  public BBacnetVirtualObject makeBacnetVirtualObject(String name)
  {
    int sep = name.lastIndexOf('_');
    String tag = name.substring(0, sep);
    int type = -1;
    for (int t : BBacnetObjectType.DEFAULT.getRange().getOrdinals()) if (BBacnetObjectType.tag(t).equals(tag)) type = t;
    if (type < 0) type = Integer.parseInt(tag);
    return new BBacnetVirtualObject(BBacnetObjectIdentifier.make(type, Integer.parseInt(name.substring(sep + 1))));
  }

  private static String toHex(byte[] b)
  {
    StringBuilder s = new StringBuilder();
    for (byte x : b) s.append(String.format("%02X", x & 0xFF));
    return s.toString();
  }
}
