// Stand-in for the sibling module: sensor calibration dialog.
package com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.calibration;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.sys.BObject;

public abstract class BSensorCalibrationDialog extends BObject {
  public ISpyderDevice ObjBXL10NextGen;
  protected String[] arrSensorNames = new String[0];
  protected String[] arrSensorUnits = new String[0];
  protected String[] arrTerminalIDs = new String[0];
  protected String[] arrSylkSensorNames = new String[0];
  protected String[] arrSylkSensorUnits = new String[0];
  protected String[] arrSylkSensorNcis = new String[0];
  protected String[] arrSylkActualValues = new String[0];
  protected String[] arrSlkOffsetMinValue = new String[0];
  protected String[] arrSlkOffsetMaxValue = new String[0];
}
