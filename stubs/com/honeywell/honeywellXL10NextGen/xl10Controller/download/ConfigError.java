// Stand-in for the sibling module: configuration error a controller reports after a download.
package com.honeywell.honeywellXL10NextGen.xl10Controller.download;

public class ConfigError {
  private int configErrorId;
  private int configErrorNature;
  private int recordNumber;

  public int getConfigErrorId() { return configErrorId; }
  public void setConfigErrorId(int v) { configErrorId = v; }
  public int getConfigErrorNature() { return configErrorNature; }
  public void setConfigErrorNature(int v) { configErrorNature = v; }
  public int getRecordNumber() { return recordNumber; }
  public void setRecordNumber(int v) { recordNumber = v; }
}
