// Stand-in for the sibling module: one line of the resource usage display.
package com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager;

public class DisplayDetails {
  public String labelName;
  public String tabularNames;
  public double nUsedCount;
  public double nMAxCount;
}
