// Stand-in for the sibling module: data type of a network object.
package com.honeywell.honeywellXL10NextGen.networkInterface;

import javax.baja.sys.BFrozenEnum;

public final class BNetworkObjectDataType extends BFrozenEnum {
  public static final BNetworkObjectDataType analog = new BNetworkObjectDataType(0);
  public static final BNetworkObjectDataType binary = new BNetworkObjectDataType(1);

  private BNetworkObjectDataType(int ordinal) { super(ordinal); }
}
