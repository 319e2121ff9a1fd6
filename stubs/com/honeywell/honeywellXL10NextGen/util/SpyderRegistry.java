// Stand-in for the sibling module: which devices are in engineering mode.
package com.honeywell.honeywellXL10NextGen.util;

import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import java.util.Map;
import java.util.WeakHashMap;

public final class SpyderRegistry {
  private static final Map<Object, Boolean> ENGINEERING = new WeakHashMap<>();
  private static final Map<Object, Object> SUBSCRIBERS = new WeakHashMap<>();

  private SpyderRegistry() { }

  /** A subscribed device starts in engineering mode. */
  public static void subscribeDevice(Object device) { ENGINEERING.putIfAbsent(device, Boolean.TRUE); }

  /** The subscriber registered for the device's mode commands, or null. */
  public static Object getSubscriber(ISpyderDevice device) { return SUBSCRIBERS.get(device); }

  /** A device with an operating mode is in engineering mode while its effective mode is; any other, as subscribed. */
  public static boolean isDeviceInEnggMode(Object device) {
    return device instanceof IDeviceMode d ? d.getEffectiveMode() == BPiranhaModeEnum.EngineeringMode : ENGINEERING.getOrDefault(device, Boolean.TRUE);
  }
}
