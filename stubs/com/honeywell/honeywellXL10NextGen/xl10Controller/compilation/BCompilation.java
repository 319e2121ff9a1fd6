// Stand-in for the sibling module: compiler of a controller model: fills the compiled data list (one blob per store index).
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.ISpyderDataManager;
import java.util.Arrays;
import javax.baja.batchJob.BValueList;
import javax.baja.job.BJob;
import javax.baja.sys.BBlob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.BBitSet;

public class BCompilation extends BComponent implements ICompiler {
  /** Number of store indices in the compiled data list. */
  public static final int STORE_COUNT = 38;

  public ModelInfo objModelInfo;
  protected INetworkCompilationInterface networkCompiler;
  private BBlob[] compiledData;

  public void setModelInfo(ModelInfo info) { objModelInfo = info; }
  public void setJob(BJob job) { }
  public void setNetworkCompiler(INetworkCompilationInterface networkCompiler) { this.networkCompiler = networkCompiler; }

  public void cleanup() { compiledData = null; }

  public void updateCompiledDataList(BBlob blob, int index) { compiledData[index] = blob; }

  /** Compiles the device's logic: the network compiler prepares and puts its stores (updateCompiledDataList), then the list is stored with the device. */
  public BValueList compile(ISpyderCompile device, boolean resetLogic) {
    compiledData = new BBlob[STORE_COUNT];
    for (int i = 0; i < STORE_COUNT; i++) compiledData[i] = BBlob.make(new byte[0]);
    if (networkCompiler != null) {
      // false is the network compiler's report that it could not prepare: the compile fails, nothing is stored
      if (!networkCompiler.preCompile(this)) throw new LocalizableRuntimeException("honeywellXL10NextGen", "compileFailed");
      networkCompiler.generateConfigBinaries(device, BValueList.make(compiledData), resetLogic);
    }
    BValueList list = BValueList.make(compiledData);
    ISpyderDataManager manager = ((ISpyderDevice) device).getSpyderDataManager();
    markModified((BComponent) device, manager.getCompiledData(), list);
    manager.storeCompiledData(list);
    return list;
  }

  /** Adds the indices of the stores whose bytes changed since the last compile to the device's "binaryModified" bits. */
  private static void markModified(BComponent device, BValueList old, BValueList now) {
    if (!(device.get("binaryModified") instanceof BBitSet bits)) return;
    long mask = bits.getBits();
    for (int i = 0; i < now.size(); i++) {
      BValue before = old == null || i >= old.size() ? null : old.get(i);
      if (!(before instanceof BBlob b) || !Arrays.equals(b.copyBytes(), ((BBlob) now.get(i)).copyBytes())) mask |= 1L << i;
    }
    device.set("binaryModified", BBitSet.make(mask));
  }
}
