// Stand-in for the sibling module: a link kept after one of its ends went away.
package com.honeywell.bacnet.datasharing.datatypes;

import javax.baja.sys.*;

public class BObsoleteLink extends BComponent {
  public static final Property bacnetLink = newProperty(0, new BBacnetLink(), null);
  public static final Property deviceID = newProperty(0, -1, null);
  public static final Property srcObjRef = newProperty(0, new BBacnetObjReference(), null);
  public static final Property trgObjRef = newProperty(0, new BBacnetObjReference(), null);
  public static final Type TYPE = Sys.loadType(BObsoleteLink.class);

  @Override public Type getType() { return TYPE; }

  public BBacnetLink getBacnetLink() { return (BBacnetLink) get(bacnetLink); }

  public void setBacnetLink(BBacnetLink v) { set(bacnetLink, v, null); }

  public void setDeviceID(int v) { setInt(deviceID, v, null); }

  public void setSrcObjRef(BBacnetObjReference v) { set(srcObjRef, v, null); }

  public void setTrgObjRef(BBacnetObjReference v) { set(trgObjRef, v, null); }
}
