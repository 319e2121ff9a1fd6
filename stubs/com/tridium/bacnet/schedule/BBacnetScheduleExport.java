// Stand-in for the host framework: a station schedule exported to a BACnet device's schedule object.
package com.tridium.bacnet.schedule;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetScheduleExport extends BComponent
{
  /** Which parts of the schedule are not written to the device. */
  public static final Property skipWrites = newProperty(0, BFacets.NULL, null);
  public static final Type TYPE = Sys.loadType(BBacnetScheduleExport.class);

  public BFacets getSkipWrites() { return (BFacets) get(skipWrites); }

  public void setSkipWrites(BFacets v) { set(skipWrites, v); }
}
