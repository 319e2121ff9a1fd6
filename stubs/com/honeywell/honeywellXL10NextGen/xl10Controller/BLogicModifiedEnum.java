// Stand-in for the sibling module: kind of change to an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller;

import javax.baja.sys.BFrozenEnum;

public final class BLogicModifiedEnum extends BFrozenEnum {
  public static final BLogicModifiedEnum xl10_AdditionOfBlock = new BLogicModifiedEnum(0);
  public static final BLogicModifiedEnum xl10_RemovalOfBlock = new BLogicModifiedEnum(1);
  public static final BLogicModifiedEnum xl10_AdditionOfLink = new BLogicModifiedEnum(2);
  public static final BLogicModifiedEnum xl10_RemovalOfLink = new BLogicModifiedEnum(3);
  public static final BLogicModifiedEnum xl10_ConfigChanged = new BLogicModifiedEnum(4);

  private BLogicModifiedEnum(int ordinal) { super(ordinal); }
}
