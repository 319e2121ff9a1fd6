// Stand-in for the sibling module: an item that can be kept in the library.
package com.honeywell.honeywellXL10NextGen.library;

import javax.baja.sys.BComplex;

public interface BILibItem {
  BComplex getParent();

  boolean isLoaded();

  int getModifiedFlag();
}
