// Stand-in for the sibling module: keeper of the compiled data and proxy-file slices of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.manager;

import javax.baja.batchJob.BValueList;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;

public abstract class SpyderDataManager implements ISpyderDataManager {
  private BValueList compiledData = BValueList.make(new javax.baja.sys.BValue[0]);
  private final BComponent fullProxyDataInfo = new BComponent();
  private BComponent optimizedProxyDataInfo = new BComponent();
  private BComponent crcCorrectionProxyDataInfo = new BComponent();

  public BValueList getCompiledData() { return compiledData; }
  public void storeCompiledData(BValueList data) { compiledData = data; }
  public BComponent getFullProxyDataInfo() { return fullProxyDataInfo; }
  public BComponent getOptimizedProxyDataInfo() { return optimizedProxyDataInfo; }
  public void clearOptimizedProxyDataInfo() { optimizedProxyDataInfo = new BComponent(); }
  public BComponent getCrcCorrectionProxyDataInfo() { return crcCorrectionProxyDataInfo; }
  public void clearCrcCorrectionProxyDataInfo() { crcCorrectionProxyDataInfo = new BComponent(); }

  public abstract int getOffsetIndexForAIOffsetValue(String pointPath);

  /** Records on a component the index of its value in the offset store. */
  public static void updateOffsetIndexToComponent(BComponent c, int offsetIndex) {
    if (c.get("offsetIndex") == null) c.add("offsetIndex", BInteger.make(offsetIndex), 0);
    else c.set("offsetIndex", BInteger.make(offsetIndex));
  }
}
