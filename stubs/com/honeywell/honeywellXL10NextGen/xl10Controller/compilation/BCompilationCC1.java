// Stand-in for the sibling module: compiler of the models with floating motors.
package com.honeywell.honeywellXL10NextGen.xl10Controller.compilation;

import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.SpyderDataStore;

public class BCompilationCC1 extends BCompilation {
  public SpyderDataStore objFloatingMotorStoresCC1 = new SpyderDataStore();
  public int nFloatingMotorIndex;
  public int nStartDigitalOutput;
  private BITerminalAssignmentHandler terminalAssignmentHandler;

  public BITerminalAssignmentHandler getTerminalAssigmentHandler() { return terminalAssignmentHandler; }
}
