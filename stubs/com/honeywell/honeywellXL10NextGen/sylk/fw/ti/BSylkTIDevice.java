// Stand-in for the sibling module: a bus IO device; its children are its field groups (configs, inputs, outputs).
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIDevice extends BComponent {
  /** Bus address of the device. */
  public static final Property address = newProperty(0, 0, null);
  /** Power the device draws at most, and the bus bandwidth it needs. */
  public static final Property maxPowerReq = newProperty(0, 0.0, null);
  public static final Property sylkBandwidthRequired = newProperty(0, 0.0, null);

  public int getAddress() { return getInt(address); }

  public String getDeviceName() { return getName(); }

  public double getMaxPowerReq() { return ((BNumber) get(maxPowerReq)).getDouble(); }

  public double getSylkBandwidthRequired() { return ((BNumber) get(sylkBandwidthRequired)).getDouble(); }

  public BSylkTIInfo[] getAllTIInfo() { return getChildren(BSylkTIInfo.class); }

  public BSylkTIConfig[] getAllConfigs() { return getChildren(BSylkTIConfig.class); }

  /** Creates the device's field groups (one config, input and output group) where it has none. */
  public void createSylkTIStructure() {
    if (getAllTIInfo().length > 0) return;
    add("Config", new BSylkTIConfig());
    add("Input", new BSylkTIInput());
    add("Output", new BSylkTIOutput());
  }

  /** Brings the structure up to date before its requirements are read. */
  public void update() { createSylkTIStructure(); }

  /** The field's value came from the network objects: it is no longer modified on the device side. */
  public void syncedFieldFromNIFolder(String infoName, String fieldName) {
    if (infoName != null && get(infoName) instanceof BSylkTIInfo info) info.setFieldModified(fieldName, false);
  }

  public void syncedTIInfoFromNIFolder(String infoName) {
    if (infoName != null && get(infoName) instanceof BSylkTIInfo info) info.clearModified();
  }
}
