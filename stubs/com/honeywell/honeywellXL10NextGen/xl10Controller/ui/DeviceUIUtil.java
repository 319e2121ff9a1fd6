// Stand-in for the sibling module: menu helpers of the device views.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import javax.baja.sys.BComponent;
import javax.baja.ui.BMenu;

public final class DeviceUIUtil {
  private DeviceUIUtil() { }

  /** Leaves the device menu enabled only while the device is in engineering mode (mode ordinal 0). */
  public static void enableDisableDeviceMenus(BComponent device, BMenu menu, Object subscriber) {
    menu.setEnabled(!(device instanceof IDeviceMode) || ((IDeviceMode) device).getEffectiveMode().getOrdinal() == 0);
  }
}
