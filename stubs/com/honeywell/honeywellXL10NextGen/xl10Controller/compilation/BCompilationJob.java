// Stand-in for the sibling module: job compiling a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

import javax.baja.job.BSimpleJob;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCompilationJob extends BSimpleJob {
  public static final Type TYPE = Sys.loadType(BCompilationJob.class);

  private final ISpyderCompile device;
  private final boolean forceCompile;

  public BCompilationJob() { this(null, false); }

  public BCompilationJob(ISpyderCompile device, boolean forceCompile) {
    this.device = device;
    this.forceCompile = forceCompile;
  }

  public void run(Context cx) throws Exception {
    device.beginCompile(this, -1, forceCompile);
  }
}
