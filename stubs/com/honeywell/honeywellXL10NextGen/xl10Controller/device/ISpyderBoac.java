// Stand-in for the sibling module: device with BACnet objects.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import java.util.ArrayList;

public interface ISpyderBoac {
  ArrayList formAllBacnetObjectsInSortedOrder();
}
