// Stand-in for the host framework: the commands of the BACnet point manager view.
package com.tridium.bacnet.ui.point;

import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;

import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.sys.Context;
import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.mgr.MgrController;

public class BacnetPointController extends MgrController {
  public BacnetPointController(BBacnetPointManager manager) { super(manager); }

  public BBacnetPointManager getManager() { return (BBacnetPointManager) super.getManager(); }

  /** Online discovery: runs a point discovery job on the viewed point extension and shows it in the learn pane. */
  public CommandArtifact doDiscover(Context cx) throws Exception {
    if (getManager().getCurrentValue() instanceof BBacnetPointDeviceExt ext) {
      getManager().getLearn().setJob(new BBacnetDiscoverPointsJob(ext).submit(cx));
    }
    return null;
  }
}
