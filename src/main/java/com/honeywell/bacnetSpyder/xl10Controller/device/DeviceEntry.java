/*
 * Holds a slot name and a bind type for one spyder; reset clears both to null and -1 just before
 * the constructor assigns the given values.
 */
package com.honeywell.bacnetSpyder.xl10Controller.device;

class DeviceEntry
{
  private final void reset()
  {
    slotName = null;
    bindType = -1;
  }
  
  public DeviceEntry(BBacnetSpyder spyder, String slotName, int bindType)
  {
    this.spyder = spyder;
    reset();
    this.slotName = slotName;
    this.bindType = bindType;
  }

  String slotName;
  int bindType;
  final BBacnetSpyder spyder;
}
