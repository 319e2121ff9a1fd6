package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.honeywell.bacnetSpyder.xl10Controller.device.templates.BBacnetSpyderVavSingleDuctTemplate;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Migration of points saved by an older version, and the VAV single-duct template. */
public class RestorerTemplateTest
{
  private Station s;

  @Before
  public void setUp() { s = Station.start(); }

  @After
  public void tearDown() { s.stop(); }

  /** A saved AO output point starts through the module's output point restorer (registered as the model factory is);
   *  its step compares with a hidden version (BBacnetOutputPointRestorer.java:52), so it adds nothing and the start goes
   *  on to the network-object manager, which stops on its own hidden prefix (BBACnetObjectManager.java:556). */
  @Test
  public void outputPointRestorerStopsAtHiddenVersion()
  {
    BOutputPoint fan = (BOutputPoint) s.resolve("/BacnetNetwork/Spyder1/ApplicationLogic/FanCmd");
    fan.setPointType(BXL10NextGenPointType.xl10_ao);
    Exception stop = assertThrows(Exception.class, fan::started);
    assertTrue(stop.toString(), Arrays.toString(stop.getStackTrace()).contains("niObjectStarted"));
  }

  /** A VAV logic (type 2, capability bit 2) gets its template through a type named by hidden strings
   *  (BBacnetSpyder.java:8557), so none is added; a template added by hand reaches the device's features
   *  only through hidden slot names (BBacnetSpyderVavSingleDuctTemplate.java:722). */
  @Test
  public void vavTemplateStopsAtHiddenNames() throws Exception
  {
    s.device.setDeviceTemplate(2, 2);
    assertEquals(0, s.device.getChildren(BBacnetSpyderVavSingleDuctTemplate.class).length);
    String vav = "/BacnetNetwork/Spyder1/vav";
    s.run("add /BacnetNetwork/Spyder1 " + BBacnetSpyderVavSingleDuctTemplate.class.getName() + " vav");
    assertEquals("getFaceVelocity -> 30.0", s.run("invoke " + vav + " getFaceVelocity"));
    assertThrows(NullPointerException.class, () -> s.run("invoke " + vav + " isVavAirBalanceSupported"));
    assertThrows(NullPointerException.class, () -> s.run("invoke " + vav + " validateNetworkInterface"));
  }
}
