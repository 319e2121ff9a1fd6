package com.honeywell.bacnetSpyder.xl10Controller.device;

class DeviceEntry
{
  private final void reset()
  {
    name = null;
    index = -1;
  }
  
  public DeviceEntry(BBacnetSpyder spyder, String name, int index)
  {
    this.spyder = spyder;
    reset();
    this.name = name;
    this.index = index;
  }

  String name;
  int index;
  final BBacnetSpyder spyder;
}
