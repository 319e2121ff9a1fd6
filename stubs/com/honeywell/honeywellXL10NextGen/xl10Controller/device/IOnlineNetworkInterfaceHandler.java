// Stand-in for the sibling module: device reachable online.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;

public interface IOnlineNetworkInterfaceHandler {
  void resetDeviceInUse();
  boolean checkAndSetDeviceInUse(float valueToBeSet);
  void setDeviceInUse(float value);
  BString getToolVersion();
  BBoolean confirmOnlineDeviceIsSpyder(BInteger instanceNumber);
}
