// Stand-in for the sibling module: keys of the detailed memory usage report.
package com.honeywell.honeywellXL10NextGen.logicContainers.ui;

public final class DetailedMemoryUsage {
  public static final String TOTAL_MEMORY = "totalMemory";
  public static final String CONTROL_LOOPS = "controlLoops";
  public static final String SWPOINTS = "softwarePoints";
  public static final String HWPOINTS = "hardwarePoints";

  private DetailedMemoryUsage() { }
}
