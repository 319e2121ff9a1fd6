// Stand-in for the sibling module: file-offset store of a controller model.
package com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BFileOffsetStore;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

public final class StoreIDInfo {
  private StoreIDInfo() { }

  /** A file-offset store with one record per file variable of the device's model. */
  public static BFileOffsetStore fillFileOffsetStore(ISpyderDevice device) {
    BFileOffsetStore store = new BFileOffsetStore();
    ModelInfo info = device.getModelInfo();
    if (info != null)
      for (FileVariable v : info.fileVariables.values()) store.add(null, javax.baja.sys.BInteger.make(v.getOffset()));
    return store;
  }
}
