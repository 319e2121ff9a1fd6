// Stand-in for the sibling module: the outcome of validating an advanced dialog's input.
package com.honeywell.honeywellXL10NextGen.points.ui;

public class AdvDlgValidationError {
  public static final int ERROR_OK = 0;
  public static final int WARNING_YES_NO = 1;

  private String title = "";
  private String errMessage = "";
  private int errType = ERROR_OK;
  private boolean saveValuesOnYes;
  private boolean dataModified = true;

  public AdvDlgValidationError() { }

  public AdvDlgValidationError(String message, int type) {
    errMessage = message;
    errType = type;
  }

  public AdvDlgValidationError(String title, String message, int type) {
    this(message, type);
    this.title = title;
  }

  public String getTitle() { return title; }

  public void setTitle(String v) { title = v; }

  public String getErrMessage() { return errMessage; }

  public void setErrMessage(String v) { errMessage = v; }

  public int getErrType() { return errType; }

  public void setErrType(int v) { errType = v; }

  public boolean getSaveValuesOnYes() { return saveValuesOnYes; }

  public void setSaveValuesOnYes(boolean v) { saveValuesOnYes = v; }

  public boolean isDataModified() { return dataModified; }

  public void setDataModified(boolean v) { dataModified = v; }
}
