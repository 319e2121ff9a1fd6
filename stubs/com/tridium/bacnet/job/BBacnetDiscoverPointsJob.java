// Stand-in for the host framework: job discovering the points of a BACnet device.
package com.tridium.bacnet.job;

import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComplex;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;

public class BBacnetDiscoverPointsJob extends BSimpleJob
{

  private final BBacnetPointDeviceExt parent;

  public BBacnetDiscoverPointsJob() { this(null); }

  public BBacnetDiscoverPointsJob(BBacnetPointDeviceExt parent) { this.parent = parent; }

  /** The device whose points are discovered. */
  public BBacnetDevice device()
  {
    for (BComplex p = parent; p != null; p = p.getParent())
      if (p instanceof BBacnetDevice d) return d;
    return null;
  }

  /** Online discovery: reads the device's object list over the comm and adds one object point per object. */
  public void run(Context cx) throws Exception
  {
    BBacnetDevice d = device();
    if (d == null || !(d.getNetwork() instanceof BBacnetNetwork net)) throw new IllegalStateException("no BACnet device to discover");
    BBacnetComm comm = net.getBacnetComm();
    AsnInputStream in = new AsnInputStream();
    in.setBuffer(comm.readProperty(d.getAddress(), d.getObjectId(), BBacnetPropertyIdentifier.objectList.getOrdinal()));
    java.util.List<BBacnetObjectIdentifier> ids = new java.util.ArrayList<>();
    while (in.available() > 0) ids.add(in.readObjectIdentifier());
    for (int i = 0; i < ids.size() && isAlive(); i++)
    {
      BBacnetObjectIdentifier id = ids.get(i);
      add(null, new BDiscoveryPoint(readName(comm, d, id), id, BBacnetPropertyIdentifier.objectIdentifier.getTag(), id, null, true));
      progress((i + 1) * 100 / ids.size());
    }
  }

  /** The object's Object_Name read from the device, or its identifier when the device has none. */
  private static String readName(BBacnetComm comm, BBacnetDevice d, BBacnetObjectIdentifier id) throws Exception
  {
    try
    {
      AsnInputStream in = new AsnInputStream();
      in.setBuffer(comm.readProperty(d.getAddress(), id, BBacnetPropertyIdentifier.objectName.getOrdinal()));
      return in.readCharacterString();
    }
    catch (BacnetException e)
    {
      return id.toString();
    }
  }

  /** The points below a discovered point; the stand-in's generic discovery finds none. */
  public BDiscoveryPointTable doDiscover(BDiscoveryPoint masterPoint) { return makeDiscoveryPointTable(new BDiscoveryPoint[0]); }

  /** The facets of an object's value; none known to the generic discovery. */
  public BFacets doDiscoverFacets(BBacnetObjectIdentifier id) { return BFacets.NULL; }

  protected BDiscoveryPointTable makeDiscoveryPointTable(BDiscoveryPoint[] points)
  {
    BDiscoveryPointTable t = new BDiscoveryPointTable();
    for (int i = 0; i < points.length; i++) t.add("point" + i, points[i]);
    return t;
  }
}
