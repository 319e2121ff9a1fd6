// Stand-in for the host framework: the manager view of a BACnet device's proxy points.
package com.tridium.bacnet.ui.point;

import javax.baja.workbench.mgr.BManagerView;
import javax.baja.workbench.mgr.MgrController;

public class BBacnetPointManager extends BManagerView {
  protected MgrController makeController() { return new BacnetPointController(this); }
}
