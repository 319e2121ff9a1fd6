// Stand-in for the sibling module: compiler of the relay models.
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

public class BSpyderRelayCompilation extends BCompilationCC1 {
  /** IO bus COV store; the relay models have no IO bus devices of their own, so it stays empty. */
  public void generateSylkCovBinaries() { }
}
