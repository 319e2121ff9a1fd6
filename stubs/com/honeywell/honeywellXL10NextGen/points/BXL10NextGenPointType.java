// Stand-in for the sibling module: the kinds of point in an application logic.
package com.honeywell.honeywellXL10NextGen.points;

import javax.baja.sys.BFrozenEnum;

public final class BXL10NextGenPointType extends BFrozenEnum {
  public static final BXL10NextGenPointType xl10_constant = new BXL10NextGenPointType(0);
  public static final BXL10NextGenPointType xl10_nvi = new BXL10NextGenPointType(1);
  public static final BXL10NextGenPointType xl10_nci = new BXL10NextGenPointType(2);
  public static final BXL10NextGenPointType xl10_ai = new BXL10NextGenPointType(3);
  public static final BXL10NextGenPointType xl10_di = new BXL10NextGenPointType(4);
  public static final BXL10NextGenPointType xl10_nvo = new BXL10NextGenPointType(51);
  public static final BXL10NextGenPointType xl10_ao = new BXL10NextGenPointType(52);
  public static final BXL10NextGenPointType xl10_do = new BXL10NextGenPointType(53);

  private BXL10NextGenPointType(int ordinal) { super(ordinal); }

  public static BXL10NextGenPointType make(int ordinal) {
    return (BXL10NextGenPointType) xl10_constant.getRange().get(ordinal);
  }
}
