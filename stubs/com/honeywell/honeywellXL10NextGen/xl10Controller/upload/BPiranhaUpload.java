// Stand-in for the sibling module: uploader of the base models: the stores read back from the controller.
package com.honeywell.honeywellXL10NextGen.xl10Controller.upload;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.SpyderDataStore;
import java.util.HashMap;
import java.util.Map;

public class BPiranhaUpload extends BUpload {
  public SpyderDataStore objControlNVRAMStore = new SpyderDataStore();
  public SpyderDataStore objControlLoopStore = new SpyderDataStore();
  public SpyderDataStore objControlConstants = new SpyderDataStore();
  public SpyderDataStore objAnalogInputLinearizationConfigurationStore = new SpyderDataStore();
  public SpyderDataStore objAnalogInputConfigurationStore = new SpyderDataStore();
  public SpyderDataStore objDigitalInputConfigurationStore = new SpyderDataStore();
  public SpyderDataStore objAnalogOutputConfigurationStore = new SpyderDataStore();
  public SpyderDataStore objDigitalOutputConfigurationStore = new SpyderDataStore();
  public SpyderDataStore objUnitConfigStore = new SpyderDataStore();
  public SpyderDataStore objScalarDataTypeConfigStore = new SpyderDataStore();
  public SpyderDataStore objScheduleCnfgStore = new SpyderDataStore();
  public SpyderDataStore objWallModuleConfigurationStore = new SpyderDataStore();
  public SpyderDataStore objFloatingMotorConfigurationStore = new SpyderDataStore();
  public SpyderDataStore objAnalogInputModeStore = new SpyderDataStore();
  public SpyderDataStore objAnalogOutputModeStore = new SpyderDataStore();
  public SpyderDataStore objDayLightSpecStore = new SpyderDataStore();
  public SpyderDataStore objScheduleConfigurationStore = new SpyderDataStore();
  public SpyderDataStore objHolidayStore = new SpyderDataStore();
  public SpyderDataStore objNumControlVar = new SpyderDataStore();
  public Map mapPVIDtoSlotNames = new HashMap();
  public Map mapSlottoPVID = new HashMap();
  public Map mapPvidToIONames = new HashMap();
}
