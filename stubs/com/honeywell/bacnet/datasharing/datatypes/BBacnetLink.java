// Stand-in for the sibling module: a data-sharing link between object references of two devices.
package com.honeywell.bacnet.datasharing.datatypes;

import javax.baja.sys.*;

public class BBacnetLink extends BLink {
  public static final Property bindType = newProperty(0, 0, null);
  public static final Property linkStatus = newProperty(0, 0, null);
  public static final Type TYPE = Sys.loadType(BBacnetLink.class);

  public BBacnetLink() { }

  /** A data-sharing link with the ends of an ordinary link. */
  public BBacnetLink(BLink link) {
    super(link.getSourceOrd(), link.getSourceSlotName(), link.getTargetSlotName(), link.getEnabled());
  }

  @Override public Type getType() { return TYPE; }

  public int getBindType() { return getInt(bindType); }

  public void setBindType(int v) { setInt(bindType, v, null); }

  /** 0 not bound yet, 1 bound, 3 obsolete. */
  public int getLinkStatus() { return getInt(linkStatus); }

  public void setLinkStatus(int v) { setInt(linkStatus, v, null); }

  /** Same ends as the link the obsolete link keeps. */
  public boolean areLinksEqual(BObsoleteLink obsolete) {
    BBacnetLink o = obsolete == null ? null : obsolete.getBacnetLink();
    return o != null && o.getSourceOrd().equals(getSourceOrd())
        && o.getSourceSlotName().equals(getSourceSlotName()) && o.getTargetSlotName().equals(getTargetSlotName());
  }
}
