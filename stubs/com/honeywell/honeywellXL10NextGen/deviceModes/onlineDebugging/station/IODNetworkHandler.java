// Stand-in for the sibling module: network handler of online debugging.
package com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import java.util.ArrayList;
import javax.baja.sys.BComponent;

public interface IODNetworkHandler {
  int getDebugPointReadSize();
  ArrayList getDebugValues(int size, IOnlineNetworkInterfaceHandler controller) throws Exception;
  void setDebugAddressesInController(ArrayList values, IOnlineNetworkInterfaceHandler controller) throws Exception;
  void resetDebugAddressesInController(IOnlineNetworkInterfaceHandler controller) throws Exception;
  void attachProxyPoints(IOnlineNetworkInterfaceHandler controller, BComponent[] points);
}
