// Stand-in for the sibling module: purpose of a field of a bus IO device.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.BFrozenEnum;

public final class BSylkTIFieldPurposeEnum extends BFrozenEnum {
  public static final BSylkTIFieldPurposeEnum others = new BSylkTIFieldPurposeEnum(0);
  public static final BSylkTIFieldPurposeEnum ignore = new BSylkTIFieldPurposeEnum(1);
  public static final BSylkTIFieldPurposeEnum modulatingInput = new BSylkTIFieldPurposeEnum(2);
  public static final BSylkTIFieldPurposeEnum modulatingOutput = new BSylkTIFieldPurposeEnum(3);
  public static final BSylkTIFieldPurposeEnum diagnostics = new BSylkTIFieldPurposeEnum(4);
  public static final BSylkTIFieldPurposeEnum calibration = new BSylkTIFieldPurposeEnum(5);

  private BSylkTIFieldPurposeEnum(int ordinal) { super(ordinal); }
}
