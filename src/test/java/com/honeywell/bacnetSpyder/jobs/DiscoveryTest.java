package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BBacnetSpyderOfflineDiscoverPointsJob;
import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BBacnetSpyderPointManager;
import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BBacnetSpyderVirtualGateway;
import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BacnetSpyderPointController;
import com.tridium.bacnet.job.BDiscoveryPoint;
import javax.baja.bacnet.virtual.BBacnetVirtualObject;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.ui.Command;
import javax.baja.virtual.BVirtualComponent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Point discovery and the virtual gateway. */
public class DiscoveryTest
{
  Station s;

  @Before public void start() { s = Station.start(); }

  @After public void stop() { s.stop(); }

  @Test public void onlineThenOfflineDiscovery() throws Exception
  {
    BBacnetSpyderPointManager manager = new BBacnetSpyderPointManager();
    manager.loadValue(s.device.get("points"));
    BacnetSpyderPointController controller = (BacnetSpyderPointController) manager.getController();
    // Online discovery comes first, before the offline toggle.
    controller.doDiscover(null);
    BJob online = (BJob) manager.getLearn().getJob().get(s.root);
    BDiscoveryPoint device = online.getChildren(BDiscoveryPoint.class)[0];
    // The discovered device must be the station's controller instance.
    assertEquals(Station.INSTANCE, device.getObjectId().getInstanceNumber());

    ((Command) controller.offlineToggle).invoke();
    controller.doDiscover(null);
    BJob offline = (BJob) manager.getLearn().getJob().get(s.root);
    assertTrue(offline instanceof BBacnetSpyderOfflineDiscoverPointsJob);
    // Stops on a hidden string: the application logic is looked up by a hidden name
    // (BBacnetSpyderOfflineDiscoverPointsJob.java:187), so the job fails before listing any point.
    assertEquals(BJobState.failed, offline.getJobState());
  }

  @Test public void virtualGateway()
  {
    // BBacnetSpyder.started() stops (:3056) before it installs the gateway (under a hidden property name); add one as it would.
    BBacnetSpyderVirtualGateway gateway = new BBacnetSpyderVirtualGateway();
    // The slot name is the test's own; the gateway is used as a child of the device.
    s.device.add("virtual", gateway);
    BVirtualComponent root = new BVirtualComponent();
    // Before any discovery, the root holds exactly one virtual object.
    gateway.loadVirtualSlots(root);
    assertEquals(1, root.getChildren(BBacnetVirtualObject.class).length);

    gateway.offlineDiscovery();
    // The offline flag is set even though no object is made.
    assertTrue(gateway.getBlnOfflineDiscovery());
    // Stops on a hidden string: the application logic is looked up by a hidden name
    // (BBacnetSpyderVirtualGateway.java:215), so no offline object is made.
    assertEquals(0, root.getChildren(BBacnetVirtualObject.class).length);

    gateway.onlineDiscovery();
    // After online discovery, the root's first virtual object is the device at the station's
    // instance.
    BBacnetVirtualObject device = root.getChildren(BBacnetVirtualObject.class)[0];
    assertEquals(Station.INSTANCE, device.getObjectId().getInstanceNumber());
    // Loading slots on the device object must give it an objectName property.
    gateway.loadVirtualSlots(device);
    assertNotNull(device.getProperty("objectName"));
  }
}
