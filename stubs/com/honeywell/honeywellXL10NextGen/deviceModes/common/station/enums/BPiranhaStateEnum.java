// Stand-in for the sibling module: device state.
package com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums;

import javax.baja.sys.BFrozenEnum;

public final class BPiranhaStateEnum extends BFrozenEnum {
  public static final BPiranhaStateEnum Stopped = new BPiranhaStateEnum(0);
  public static final BPiranhaStateEnum Running = new BPiranhaStateEnum(1);
  public static final BPiranhaStateEnum Paused = new BPiranhaStateEnum(2);

  private BPiranhaStateEnum(int ordinal) { super(ordinal); }
}
