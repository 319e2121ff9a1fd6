// Stand-in for the sibling module: uploader of the models with PVID tables.
package com.honeywell.honeywellXL10NextGen.xl10Controller.upload;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.SpyderDataStore;

public class BSpyderIIUpload extends BPiranhaUpload {
  public SpyderDataStore pvidSendConfigStore = new SpyderDataStore();
  public SpyderDataStore pvidGroupConfigStore = new SpyderDataStore();
  public int numSendTableEntries;
  public int numGroupTableEntries;
}
