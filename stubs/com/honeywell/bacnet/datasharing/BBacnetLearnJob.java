// Stand-in for the sibling module: the job that learns a device's bindings; its helpers.
package com.honeywell.bacnet.datasharing;

import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.datatypes.BindingInfo;
import com.honeywell.bacnet.datasharing.datatypes.MacBasedBindingInfo;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.*;

public class BBacnetLearnJob extends BSimpleJob {
  public static final String DEFAULT_OBJECTREF_NAME = "objref";
  /** Makes the links of learnt bindings; it finds each link's network from the link's devices. */
  public static final BBacnetLinkManagerUtil linkMgr = new BBacnetLinkManagerUtil();
  public static final Type TYPE = Sys.loadType(BBacnetLearnJob.class);

  @Override public Type getType() { return TYPE; }

  /** The other device of a binding: found by network number and MAC; the given device for a local binding. */
  public static BBacnetDevice getDevice(BindingInfo info, BBacnetDevice device) {
    if (!(info instanceof MacBasedBindingInfo mac)) {
      return device;
    }
    BComponent network = LinkUtil.getNetworkForDevice(device);
    if (network == null) {
      return null;
    }
    for (BBacnetDevice d : devicesUnder(network)) {
      BBacnetAddress a = d.getAddress();
      byte[] m = a.getMacAddress().getBytes();
      boolean same = a.getNetworkNumber() == mac.getNetworkNo() && m.length == mac.getMacLen();
      for (int i = 0; same && i < m.length; i++) {
        same = (m[i] & 0xFF) == mac.getMacAddr()[i];
      }
      if (same) {
        return d;
      }
    }
    return null;
  }

  /** The reference on the device to the binding's object, property and priority. */
  public static BBacnetObjReference getObjectReferenceOnDevice(BBacnetDevice device, BindingInfo info) {
    for (BBacnetObjReference r : device.getChildren(BBacnetObjReference.class)) {
      if (r.getObjectID() == info.getObjectID() && r.getPropID() == info.getPropID()
          && r.getPriorityIndex() == info.getPriorityIndex()) {
        return r;
      }
    }
    return null;
  }

  public static BBacnetObjReference getDefaultObjReference(BindingInfo info, int objType) {
    BBacnetObjReference r = new BBacnetObjReference();
    r.setObjName(DEFAULT_OBJECTREF_NAME + info.getObjectID() + '_' + info.getPropID()
        + (info.getPriorityIndex() < 0 ? "" : "_" + info.getPriorityIndex()));
    r.setObjType(objType);
    r.setObjectID(null, info.getObjectID());
    r.setPropID(info.getPropID());
    r.setPriorityIndex(info.getPriorityIndex());
    return r;
  }

  public static BBacnetLink getNewBacnetLink(int bindType) {
    BBacnetLink l = new BBacnetLink();
    l.setBindType(bindType);
    return l;
  }

  /** The link on the device from the source reference to the target reference, if it was made. */
  public static BBacnetLink getAddedLink(BBacnetDevice device, String targetRefName, String sourceRefName) {
    for (BBacnetLink l : device.getChildren(BBacnetLink.class)) {
      if (l.getTargetSlotName().equals(targetRefName) && l.getSourceSlotName().equals(sourceRefName)) {
        return l;
      }
    }
    return null;
  }

  private static java.util.List<BBacnetDevice> devicesUnder(BComponent c) {
    java.util.List<BBacnetDevice> out = new java.util.ArrayList<>();
    for (BComponent k : c.getChildComponents()) {
      if (k instanceof BBacnetDevice d) {
        out.add(d);
      }
      out.addAll(devicesUnder(k));
    }
    return out;
  }
}
