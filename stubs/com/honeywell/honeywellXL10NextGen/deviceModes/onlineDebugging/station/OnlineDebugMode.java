// Stand-in for the sibling module: online debugging mode of a device, driving its model's network handler.
package com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import java.util.ArrayList;

public class OnlineDebugMode {
  public final IODNetworkHandler handler;
  private final IOnlineNetworkInterfaceHandler device;

  /** Enters the mode: the handler comes from the device model's factory. */
  public OnlineDebugMode(ISpyderDevice device) {
    this.device = (IOnlineNetworkInterfaceHandler) device;
    handler = BUtilityClass.getModelFactoryReference(device.getControllerModel()).getIODNetworkHandler();
  }

  public ArrayList read() throws Exception { return handler.getDebugValues(handler.getDebugPointReadSize(), device); }

  /** Leaves the mode: the controller's debug values are reset. */
  public void exit() throws Exception { handler.resetDebugAddressesInController(device); }
}
