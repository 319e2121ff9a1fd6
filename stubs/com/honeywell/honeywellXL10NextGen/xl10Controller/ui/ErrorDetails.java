// Stand-in for the sibling module: one alarm row of the alarms view.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui;

public class ErrorDetails {
  public String name;
  public String status;
  public String errorDescription;
  public String slothOrdPath;
}
