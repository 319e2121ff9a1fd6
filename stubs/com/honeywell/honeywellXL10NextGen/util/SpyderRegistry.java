// Stand-in for the sibling module: which devices are in engineering mode.
package com.honeywell.honeywellXL10NextGen.util;

import java.util.Map;
import java.util.WeakHashMap;

public final class SpyderRegistry {
  private static final Map<Object, Boolean> ENGINEERING = new WeakHashMap<>();

  private SpyderRegistry() { }

  /** A subscribed device starts in engineering mode. */
  public static void subscribeDevice(Object device) { ENGINEERING.putIfAbsent(device, Boolean.TRUE); }

  public static boolean isDeviceInEnggMode(Object device) { return ENGINEERING.getOrDefault(device, Boolean.TRUE); }
}
