// Stand-in for the sibling module: device that can be compiled.
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

import javax.baja.job.BJob;

public interface ISpyderCompile {
  void beginCompile(BJob job, int blockRevNo, boolean forceCompile) throws Exception;
}
