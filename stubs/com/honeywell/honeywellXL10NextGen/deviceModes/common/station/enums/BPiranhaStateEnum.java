// Stand-in for the sibling module: device state.
package com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BPiranhaStateEnum extends BFrozenEnum {
  public static final BPiranhaStateEnum Stopped = new BPiranhaStateEnum(0);
  public static final BPiranhaStateEnum Running = new BPiranhaStateEnum(1);
  public static final BPiranhaStateEnum Paused = new BPiranhaStateEnum(2);

  public static final Type TYPE = Sys.loadType(BPiranhaStateEnum.class);

  private BPiranhaStateEnum(int ordinal) { super(ordinal); }
}
