// Stand-in for the sibling module: the link manager of a BACnet network; makes and keeps data-sharing links.
package com.honeywell.bacnet.datasharing.util;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.naming.BOrd;
import javax.baja.sys.*;

/** Each link made is recorded as a child component holding its link info (devices, references, link). */
public class BBacnetLinkManagerUtil extends BComponent {
  public static final String RESULT = "result";
  public static final Type TYPE = Sys.loadType(BBacnetLinkManagerUtil.class);

  @Override public Type getType() { return TYPE; }

  /**
   * Puts the info's object references on their devices and links the source reference to the
   * target reference on the target device. Returns a component whose RESULT slot holds the error
   * text, empty when the link was made.
   */
  public BComponent addNewLinks(BComponent linkInfo) {
    String error = "";
    BComponent source = resolve(linkInfo.get(IBacnetBindable.SOURCE_DEVICE));
    BComponent target = resolve(linkInfo.get(IBacnetBindable.TARGET_DEVICE));
    BValue srcRef = linkInfo.get(IBacnetBindable.SOURCE_OBJECT_REF);
    BValue trgRef = linkInfo.get(IBacnetBindable.TARGET_OBJECT_REF);
    if (source == null || target == null || !(srcRef instanceof BBacnetObjReference s)
        || !(trgRef instanceof BBacnetObjReference t)) {
      error = "missing device or object reference";
    } else {
      putReference(source, s);
      putReference(target, t);
      BBacnetLink link = linkInfo.get(IBacnetBindable.BACNET_LINK) instanceof BBacnetLink l
          ? (BBacnetLink) l.newCopy() : new BBacnetLink();
      link.setSourceOrd(source.getHandleOrd());
      link.setSourceSlotName(s.getObjName());
      link.setTargetSlotName(t.getObjName());
      if (findLink(target, s.getObjName(), t.getObjName()) == null) {
        target.add(null, link);
        link.activate();
        add(null, linkInfo.newCopy());
      }
    }
    BComponent result = new BComponent();
    result.add(RESULT, BString.make(error));
    return result;
  }

  /** Sets the status of the links on the device that end at a reference of that network object. */
  public void changeLinkStatusOnDevice(BBacnetDevice device, String nwObjectName, boolean bound) {
    for (BBacnetLink l : device.getChildren(BBacnetLink.class)) {
      if (LinkUtil.getNwObjectNameFromObjectRef(l.getTargetSlotName()).equalsIgnoreCase(nwObjectName)) {
        l.setLinkStatus(bound ? 1 : 0);
      }
    }
  }

  /** Removes the data-sharing links into the device, those out of it, and their records. */
  public void removeAllLinksAndKnobs(BComponent device) {
    BOrd handle = device.getHandleOrd();
    BComponent network = getParent() instanceof BComponent p ? p : device;
    for (BBacnetLink l : LinkUtil.linksUnder(network)) {
      if (l.getParent() == device || l.getSourceOrd().equals(handle)) {
        l.deactivate();
        ((BComponent) l.getParent()).remove(l.getName());
      }
    }
    for (BComponent info : getChildComponents()) {
      if (handle.equals(info.get(IBacnetBindable.SOURCE_DEVICE)) || handle.equals(info.get(IBacnetBindable.TARGET_DEVICE))) {
        remove(info.getName());
      }
    }
  }

  /** Nothing is drawn by the stand-in, so there is no link view to refresh. */
  public void updateUIWithObsoleteLinkAlso(BBacnetNetwork network) { }

  BComponent infoFor(BBacnetLink link) {
    BComponent target = link.getTargetComponent();
    for (BComponent info : getChildComponents()) {
      if (target != null && target.getHandleOrd().equals(info.get(IBacnetBindable.TARGET_DEVICE))
          && link.getSourceOrd().equals(info.get(IBacnetBindable.SOURCE_DEVICE))
          && info.get(IBacnetBindable.TARGET_OBJECT_REF) instanceof BBacnetObjReference t
          && t.getObjName().equals(link.getTargetSlotName())) {
        return info;
      }
    }
    return null;
  }

  static BBacnetLink findLink(BComponent target, String sourceSlot, String targetSlot) {
    for (BBacnetLink l : target.getChildren(BBacnetLink.class)) {
      if (l.getSourceSlotName().equals(sourceSlot) && l.getTargetSlotName().equals(targetSlot)) {
        return l;
      }
    }
    return null;
  }

  private BComponent resolve(BValue ord) {
    try {
      return ord instanceof BOrd o && !o.isNull() && o.resolve(this).get() instanceof BComponent c ? c : null;
    } catch (RuntimeException e) {
      return null;
    }
  }

  private static void putReference(BComponent device, BBacnetObjReference ref) {
    if (device.get(ref.getObjName()) == null) {
      device.add(ref.getObjName(), ref.newCopy());
    }
  }
}
