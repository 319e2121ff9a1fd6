// Stand-in for the sibling module: resource counters of an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager;

import javax.baja.sys.BComponent;

public class BResourceCounters extends BComponent {
  public int nActualFloatUsage;
  public int nActualByteUsage;
  public int nActualNVRAMUsage;
  public int nActualLoopStaticUsage;
  public int nPotentialFloatUsage;
  public int nPotentialByteUsage;
  public int nPotentialNVRAMUsage;
  public int nGPRefreshCount;
  public int nFDCount;
  public int nPwmCount;
  public int nFloatingMotorCount;
  public int covCount;
  public int nControlLoopCount;
  public int nHWPointCount;
  public int nPoolCount;
  public int nLoopStaticCount;
  public int nFBCount;
}
