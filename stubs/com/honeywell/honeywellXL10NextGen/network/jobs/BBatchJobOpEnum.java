// Stand-in for the sibling module: batch operation on devices.
package com.honeywell.honeywellXL10NextGen.network.jobs;

import javax.baja.sys.BFrozenEnum;

public final class BBatchJobOpEnum extends BFrozenEnum {
  public static final BBatchJobOpEnum download = new BBatchJobOpEnum(0);
  public static final BBatchJobOpEnum learnLogic = new BBatchJobOpEnum(1);
  public static final BBatchJobOpEnum syncFromField = new BBatchJobOpEnum(2);
  public static final BBatchJobOpEnum syncFromDatabase = new BBatchJobOpEnum(3);
  public static final BBatchJobOpEnum setOutputsToAuto = new BBatchJobOpEnum(4);
  public static final BBatchJobOpEnum compile = new BBatchJobOpEnum(5);
  public static final BBatchJobOpEnum validate = new BBatchJobOpEnum(6);

  private BBatchJobOpEnum(int ordinal) { super(ordinal); }
}
