// Stand-in for the sibling module: a bus device placed in the application logic (e.g. a wall module block).
package com.honeywell.honeywellXL10NextGen.sylk.fw;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BISylkDevice {
  Type TYPE = Sys.loadType(BISylkDevice.class);

  /** The component that is this device. */
  BComponent asHoneywellComponent();

  /** Bytes the device takes in the controller's proxy file. */
  int getSizeInProxyFile();

  /** Bus address (network number) of the device. */
  int getSylkAddress();
}
