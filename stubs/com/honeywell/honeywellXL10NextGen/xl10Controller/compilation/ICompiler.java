// Stand-in for the sibling module: compiler of an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

import javax.baja.job.BJob;

public interface ICompiler {
  void setJob(BJob job);
  void cleanup();
  void setNetworkCompiler(INetworkCompilationInterface networkCompiler);
}
