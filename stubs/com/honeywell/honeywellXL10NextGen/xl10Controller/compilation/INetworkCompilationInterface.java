// Stand-in for the sibling module: network part of a compilation.
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

import javax.baja.batchJob.BValueList;

public interface INetworkCompilationInterface {
  boolean preCompile(BCompilation compilation);
  void generateConfigBinaries(ISpyderCompile device, BValueList compiledData, boolean resetLogic);
}
