// Stand-in for the sibling module: device mode.
package com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums;

import javax.baja.sys.BFrozenEnum;

public final class BPiranhaModeEnum extends BFrozenEnum {
  public static final BPiranhaModeEnum EngineeringMode = new BPiranhaModeEnum(0);
  public static final BPiranhaModeEnum SimulationMode = new BPiranhaModeEnum(1);
  public static final BPiranhaModeEnum OnlineDebuggingMode = new BPiranhaModeEnum(2);
  public static final BPiranhaModeEnum NormalMode = new BPiranhaModeEnum(3);

  private BPiranhaModeEnum(int ordinal) { super(ordinal); }
}
