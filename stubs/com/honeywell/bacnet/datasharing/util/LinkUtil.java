// Stand-in for the sibling module: helpers for data-sharing links between BACnet devices.
package com.honeywell.bacnet.datasharing.util;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import java.util.ArrayList;
import java.util.List;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.sys.*;

public final class LinkUtil {
  private LinkUtil() { }

  public static BBacnetNetwork getNetworkForDevice(BComponent device) {
    for (BComplex p = device; p != null; p = p.getParent()) {
      if (p instanceof BBacnetNetwork n) {
        return n;
      }
    }
    return null;
  }

  /** The link manager of the device's network; made there on first use. */
  public static BBacnetLinkManagerUtil getLinkManager(BComponent device) {
    BBacnetNetwork network = getNetworkForDevice(device);
    if (network == null) {
      return null;
    }
    if (!(network.get(IBacnetBindable.LINK_MANAGER) instanceof BBacnetLinkManagerUtil)) {
      network.add(IBacnetBindable.LINK_MANAGER, new BBacnetLinkManagerUtil(), Flags.HIDDEN);
    }
    return (BBacnetLinkManagerUtil) network.get(IBacnetBindable.LINK_MANAGER);
  }

  public static String getDeviceName(BComponent device) { return device == null ? null : device.getName(); }

  public static int getInstanceNumber(BBacnetDevice device) { return device.getObjectId().getInstanceNumber(); }

  public static boolean isBindableDevice(BComponent device) { return device instanceof IBacnetBindable; }

  public static IBacnetBindable getBacnetBindableDevice(BComponent device) {
    return device instanceof IBacnetBindable b ? b : null;
  }

  /** The network object's name in a reference name "object_tag..."; the name itself when it has no tag. */
  public static String getNwObjectNameFromObjectRef(String refName) {
    if (refName == null) {
      return "";
    }
    for (String tag : new String[] {IBacnetBindable.PRESENT_VALUE_TAG, IBacnetBindable.PRIORITY_TAG, IBacnetBindable.RELIQUISH_DEFAULT_TAG}) {
      int i = refName.lastIndexOf('_' + tag);
      if (i > 0) {
        return refName.substring(0, i);
      }
    }
    return refName;
  }

  public static BBacnetLink getLinkForKnob(Knob knob, BBacnetLinkManagerUtil manager) {
    return knob != null && knob.getLink() instanceof BBacnetLink l ? l : null;
  }

  /** The recorded link info (devices, references) of the knob's link. */
  public static BComponent getKnobsLinkRelatedInformation(Knob knob, BBacnetLinkManagerUtil manager) {
    BBacnetLink l = getLinkForKnob(knob, manager);
    return l == null || manager == null ? null : manager.infoFor(l);
  }

  public static BComponent getLinkRelatedInformation(BBacnetLink link, BBacnetLinkManagerUtil manager, BComponent device) {
    return link == null || manager == null ? null : manager.infoFor(link);
  }

  public static BLink makeBacnetLink(BComponent source, Slot sourceSlot, BComponent target, Slot targetSlot) {
    BBacnetLink l = new BBacnetLink();
    l.setSourceOrd(source.getHandleOrd());
    l.setSourceSlotName(sourceSlot.getName());
    l.setTargetSlotName(targetSlot.getName());
    return l;
  }

  /** Object references link only to object references, between bindable devices. */
  public static LinkCheck doCheckLink(BComponent source, Slot sourceSlot, BComponent target, Slot targetSlot) {
    boolean srcRef = isRef(source, sourceSlot);
    boolean trgRef = isRef(target, targetSlot);
    if (srcRef != trgRef) {
      return LinkCheck.makeInvalid("object references link only to object references");
    }
    if (srcRef && !(source instanceof BBacnetDevice)) {
      return LinkCheck.makeInvalid("source is not a BACnet device");
    }
    return LinkCheck.makeValid();
  }

  /** A not yet bound link (status 0) on the device whose two references exist becomes bound (1). */
  public static void updateLinkStatus(BComponent device) {
    for (BBacnetLink l : device.getChildren(BBacnetLink.class)) {
      BComponent src = l.getSourceComponent();
      if (l.getLinkStatus() == 0 && src != null && src.get(l.getSourceSlotName()) instanceof BBacnetObjReference
          && device.get(l.getTargetSlotName()) instanceof BBacnetObjReference) {
        l.setLinkStatus(1);
      }
    }
  }

  static List<BBacnetLink> linksUnder(BComponent root) {
    List<BBacnetLink> out = new ArrayList<>(List.of(root.getChildren(BBacnetLink.class)));
    for (BComponent c : root.getChildComponents()) {
      out.addAll(linksUnder(c));
    }
    return out;
  }

  private static boolean isRef(BComponent c, Slot s) {
    return s != null && s.isProperty() && c.get(s.asProperty()) instanceof BBacnetObjReference;
  }
}
