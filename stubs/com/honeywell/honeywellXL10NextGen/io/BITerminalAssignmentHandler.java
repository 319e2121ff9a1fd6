// Stand-in for the sibling module: assigns terminals to the physical IO of a device or application.
package com.honeywell.honeywellXL10NextGen.io;

public interface BITerminalAssignmentHandler {
  /** The device or macro whose IO is counted. */
  void setContainer(Object container);

  int getAnalogInputUsage(boolean includeBusIO);

  int getAnalogOutputUsage(boolean includeBusIO);

  int getDigitalInputUsage(boolean includeBusIO);

  int getDigitalOutputUsage(boolean includeBusIO);

  int getOrderOfIO(IOAddressDetails address);
}
