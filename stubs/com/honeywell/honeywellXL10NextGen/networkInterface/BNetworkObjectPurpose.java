// Stand-in for the sibling module: purpose of a network object.
package com.honeywell.honeywellXL10NextGen.networkInterface;

import javax.baja.sys.BFrozenEnum;

public final class BNetworkObjectPurpose extends BFrozenEnum {
  private BNetworkObjectPurpose(int ordinal) { super(ordinal); }
}
