// Stand-in for the sibling module: compiler of a controller model: fills the compiled data list (one blob per store index).
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.batchJob.BValueList;
import javax.baja.job.BJob;
import javax.baja.sys.BBlob;
import javax.baja.sys.BComponent;

public class BCompilation extends BComponent implements ICompiler {
  /** Number of store indices in the compiled data list. */
  public static final int STORE_COUNT = 38;

  public ModelInfo objModelInfo;
  protected BJob job;
  protected INetworkCompilationInterface networkCompiler;
  private BBlob[] compiledData;

  public void setModelInfo(ModelInfo info) { objModelInfo = info; }
  public void setJob(BJob job) { this.job = job; }
  public void setNetworkCompiler(INetworkCompilationInterface networkCompiler) { this.networkCompiler = networkCompiler; }

  public void cleanup() { compiledData = null; job = null; }

  public void updateCompiledDataList(BBlob blob, int index) { compiledData[index] = blob; }

  /** Compiles the device's logic: the network compiler adds its stores, then the list is stored with the device. */
  public BValueList compile(ISpyderCompile device, boolean resetLogic) {
    compiledData = new BBlob[STORE_COUNT];
    for (int i = 0; i < STORE_COUNT; i++) compiledData[i] = BBlob.make(new byte[0]);
    BValueList list;
    if (networkCompiler != null && networkCompiler.preCompile(this)) {
      list = BValueList.make(compiledData);
      networkCompiler.generateConfigBinaries(device, list, resetLogic);
      for (int i = 0; i < STORE_COUNT; i++) if (list.get(i) instanceof BBlob) compiledData[i] = (BBlob) list.get(i);
    }
    list = BValueList.make(compiledData);
    ((ISpyderDevice) device).getSpyderDataManager().storeCompiledData(list);
    return list;
  }
}
