// Stand-in for the sibling module: classification of physical IO.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums;

import javax.baja.sys.BFrozenEnum;

public final class BIOClassficationEnum extends BFrozenEnum {
  public static final BIOClassficationEnum Fixed = new BIOClassficationEnum(0);

  private BIOClassficationEnum(int ordinal) { super(ordinal); }
}
