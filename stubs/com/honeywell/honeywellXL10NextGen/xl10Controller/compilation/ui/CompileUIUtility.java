// Stand-in for the sibling module: workbench side of the compile job.
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ui;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;

public final class CompileUIUtility {
  private CompileUIUtility() { }

  public static void compileWorker(Object worker, ISpyderDevice device, BWidget owner) throws Exception {
    BComponent dev = (BComponent) device;
    dev.invoke(dev.getAction("compile"), javax.baja.sys.BBoolean.TRUE);
  }
}
