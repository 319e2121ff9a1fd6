// Stand-in for the sibling module: a device that takes part in BACnet data sharing (bindings).
package com.honeywell.bacnet.datasharing;

import javax.baja.sys.BComponent;

public interface IBacnetBindable {
  String LINK_MANAGER = "linkManager";
  String OBSOLETE_LINK_LIST = "obsoleteLinks";
  String OBSOLETE_LINK = "obsoleteLink";
  String BACNET_LINK = "bacnetLink";
  String SOURCE_DEVICE = "sourceDevice";
  String TARGET_DEVICE = "targetDevice";
  String SOURCE_OBJECT_REF = "sourceObjRef";
  String TARGET_OBJECT_REF = "targetObjRef";
  String BINDING_POLL_STORE = "bindingPollStore";
  String BINDING_PUSH_STORE = "bindingPushStore";
  String PRESENT_VALUE_TAG = "pv";
  String PRIORITY_TAG = "pri";
  String RELIQUISH_DEFAULT_TAG = "rd";
  String row = "row";
  String DEVICE_INUSE = "deviceInUse";
  String INVALID_FD_GPU_SVINDEX_NWOBJTYPE = "invalidFdGpuSvIndexNwObjType";

  /** Adds the object reference held in the info (under SOURCE_/TARGET_OBJECT_REF) to its device. */
  void addObjReference(BComponent info);
}
