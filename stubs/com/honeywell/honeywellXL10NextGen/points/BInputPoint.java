// Stand-in for the sibling module: an input point of the application logic.
package com.honeywell.honeywellXL10NextGen.points;

import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTemperatureSetpointCalculator;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.*;

public class BInputPoint extends BIOPoint {
  public static final Property fallback = newProperty(0, new BStatusNumeric(), null);
  public static final Type TYPE = Sys.loadType(BInputPoint.class);
  /** Slot of the point's calibration offset (an analog input's offset exposed for the user interface). */
  public static final String UI_CAL_OFFSET = "uiCalOffset";

  public BInputPoint() { }

  public BInputPoint(boolean isNew) { }

  @Override public Type getType() { return TYPE; }

  public void setFallback(BStatusNumeric v) { set(fallback, v, null); }

  public boolean hasBackendUiCalOffset() { return get(UI_CAL_OFFSET) != null; }

  public void attachNewUiCalOffset() {
    if (!hasBackendUiCalOffset()) {
      add(UI_CAL_OFFSET, BInteger.make(0), Flags.HIDDEN);
    }
  }

  /** The calibration offset the point is attached to, null when it has none. */
  public BInteger isAttachedToUICalOffset() { return get(UI_CAL_OFFSET) instanceof BInteger i ? i : null; }

  /** Name of the time block the point feeds, null when none. */
  public String isAttachedToTimeObject() { return linkedBlock(c -> c.getType().getTypeName().contains("Time")); }

  /** Name of the temperature set point block the point feeds, null when none. */
  public String isAttachedToTempSetPointBlock() { return linkedBlock(c -> c instanceof BTemperatureSetpointCalculator); }

  private String linkedBlock(java.util.function.Predicate<BComponent> kind) {
    for (Knob k : getKnobs()) {
      BComponent t = k.getTargetComponent();
      if (t != null && kind.test(t)) {
        return t.getName();
      }
    }
    return null;
  }

  /** The point's unit, or the text for "no unit". */
  public String getUnitLessName(BPiranhaModeEnum mode) {
    String u = getUnitString();
    return u.isEmpty() || "null".equals(u) ? BUtilityClass.lx.getText("unitless") : u;
  }
}
