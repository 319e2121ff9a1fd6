// Stand-in for the sibling module: kinds of physical IO.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums;

import javax.baja.sys.BFrozenEnum;

public final class BIOTypesEnum extends BFrozenEnum {
  public static final BIOTypesEnum BinaryInput = new BIOTypesEnum(0);
  public static final BIOTypesEnum BinaryOutput = new BIOTypesEnum(1);
  public static final BIOTypesEnum ModulatingInput = new BIOTypesEnum(2);
  public static final BIOTypesEnum ModulatingOutput = new BIOTypesEnum(3);
  public static final BIOTypesEnum FloatingMotor = new BIOTypesEnum(4);
  public static final BIOTypesEnum PWM = new BIOTypesEnum(5);

  private BIOTypesEnum(int ordinal) { super(ordinal); }
}
