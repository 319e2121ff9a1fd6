// Stand-in for the sibling module: tool bar shared by the device views.
package com.honeywell.honeywellXL10NextGen.deviceModes.common.ui;

import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.gx.BImage;
import javax.baja.sys.BComponent;
import javax.baja.ui.BLabel;
import javax.baja.ui.BToolBar;
import javax.baja.ui.BWidget;

public class CommonViewToolBar {
  private final ISpyderDevice device;

  public CommonViewToolBar(ISpyderDevice device) { this.device = device; }

  /** Returns the device to the given mode; 0 when it is in that mode afterwards. */
  public int modeCleanUp(boolean force, BPiranhaModeEnum mode) {
    if (((IDeviceMode) device).getEffectiveMode() == mode) return 0;
    if (!force) return 1;
    ((BComponent) device).set("EffectiveMode", mode);
    return 0;
  }

  public void updateUIOnDeviceModeChange(BLabel title, BLabel status, BLabel imageLabel, BImage image) {
    title.setText(((BComponent) device).getName());
    status.setText(((IDeviceMode) device).getEffectiveMode().getTag());
  }

  public BToolBar getViewToolBar(BWidget view, Object context) { return new BToolBar(); }
}
