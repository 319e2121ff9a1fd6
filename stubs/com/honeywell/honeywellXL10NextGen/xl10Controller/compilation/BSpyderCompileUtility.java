// Stand-in for the sibling module: compile steps of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

import com.honeywell.honeywellXL10NextGen.xl10Controller.BChecksumGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.IChecksumCRCGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.SpyderModels;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import javax.baja.batchJob.BValueList;
import javax.baja.sys.BObject;

public class BSpyderCompileUtility extends BObject {
  private final ISpyderCompile device;

  public BSpyderCompileUtility(ISpyderCompile device) { this.device = device; }

  public static IChecksumCRCGenerator getChecksumCRCGenerator(ISpyderDevice device) { return new BChecksumGenerator(); }

  /** True when the logic changed since the last compile or nothing was compiled yet. */
  public boolean checkCompile() {
    ISpyderDevice dev = (ISpyderDevice) device;
    BValueList data = dev.getSpyderDataManager().getCompiledData();
    return dev.getCompileStatusFlag() != 0 || data == null || data.size() == 0;
  }

  /** The firmware model to compile for: the given one if the model has it, else the model's default; the given one for an unknown model. */
  public int checkAndGetFwModel(ISpyderDevice dev, int blockRevNo) {
    ModelInfo info = SpyderModels.pick(dev.getSpyderModels().getModels(), dev.getControllerModel(), blockRevNo);
    return info == null ? blockRevNo : info.getFwModel();
  }

  /** Gives the application a new GUID (its "appUUID" slot). */
  public void generateGUID(BIApplication application) {
    javax.baja.sys.BComponent app = (javax.baja.sys.BComponent) application;
    javax.baja.sys.BString id = javax.baja.sys.BString.make(java.util.UUID.randomUUID().toString());
    if (app.get("appUUID") == null) app.add("appUUID", id, 0); else app.set("appUUID", id);
  }

  public BValueList compile(ICompiler compiler, int blockRevNo, boolean forceCompile) {
    return ((BCompilation) compiler).compile(device, forceCompile);
  }
}
