package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tridium.bacnet.asn.AsnInputStream;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import simcontroller.SimController;
import station.Station;

/** Online device operations, against the simulated controller. */
public class OnlineOperationsTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /**
   * Wraps a controller reply so the test can decode it as BACnet ASN.1.
   */
  private static AsnInputStream in(byte[] b)
  {
    AsnInputStream in = new AsnInputStream();
    in.setBuffer(b);
    return in;
  }

  /**
   * Ping takes the controller's system status into the device object, but not while the device is disabled, and fails
   * over to down once the controller is gone.
   */
  @Test
  public void pingAnswersControllerStatusAndFailsWhenRemoved() throws Exception
  {
    // Writes the controller's system status (BACnet property 112). Later asserts expect to read it
    // back as ordinal 3.
    s.controller.writeProperty(SimController.DEVICE, Station.INSTANCE, 112, SimController.ALL, new byte[] { (byte) 0x91, 3 }, -1);
    s.run("set /BacnetNetwork/Spyder1 enabled false");
    assertTrue(s.device.getStatus().isDisabled());
    s.run("invoke /BacnetNetwork/Spyder1 pingDevice");
    // While the device is disabled, the ping does not copy the status.
    assertNotEquals(3, ((BDynamicEnum) s.device.getConfig().getDeviceObject().get("systemStatus")).getOrdinal());
    s.run("set /BacnetNetwork/Spyder1 enabled true");
    s.run("invoke /BacnetNetwork/Spyder1 pingDevice");
    assertFalse(s.device.getStatus().isDown() || s.device.getStatus().isDisabled());
    assertEquals(3, ((BDynamicEnum) s.device.getConfig().getDeviceObject().get("systemStatus")).getOrdinal());

    // With the simulated controller gone, the next ping gets no answer.
    SimController.remove(Station.INSTANCE);
    s.run("invoke /BacnetNetwork/Spyder1 pingDevice");
    assertTrue(s.device.getStatus().isDown());
  }

  /** A network-object write lands in the controller's object and reads back through the device. */
  @Test
  public void networkObjectWriteLandsInControllerAndReadsBack() throws Exception
  {
    s.controller.addObject(2, 7, "AV7");
    s.device.setNetworkObj(2, 7, 85, 5, BFloat.make(21.5f), -1);
    // Delta 0 is used because 21.5f survives the REAL encoding exactly.
    assertEquals(21.5f, in(s.controller.readProperty(2, 7, 85, SimController.ALL)).readReal(), 0f);
    assertEquals(BFloat.make(21.5f), s.device.getNetworkObj(2, 7, 85, 5, -1));
  }

  /** Time sync without the zone sets the controller's clock to the station's UTC time. */
  @Test
  public void timeSyncSetsControllerClock() throws Exception
  {
    s.run("set /BacnetNetwork/Spyder1 timeZone Asia/Tokyo"); // picked by the user: started() stops before it syncs one
    // The controller clock is set 5 hours behind, so the assert fails unless the sync actually
    // writes the clock.
    s.controller.utcTimeSynchronization(System.currentTimeMillis() - 5 * 3600_000L);
    s.run("invoke /BacnetNetwork/Spyder1 timeSync false");
    // Property 57 is BACnet local-time.
    BBacnetTime t = in(s.controller.readProperty(SimController.DEVICE, Station.INSTANCE, 57, SimController.ALL)).readTime();
    int now = java.time.LocalTime.now(java.time.ZoneOffset.UTC).toSecondOfDay() / 60;
    // floorMod wraps the difference over midnight. For example, controller at 00:00 (0) and now at
    // 23:59 (1439) gives floorMod(-1439, 1440) = 1.
    int diff = Math.floorMod(t.getHour() * 60 + t.getMinute() - now, 1440);
    // One minute either way is allowed, because a minute may turn between the sync and the read.
    assertTrue("controller minute differs by " + diff, diff <= 1 || diff >= 1439);
  }

  /** Mode and state changes move the effective mode and state; a busy device fails the state check. */
  @Test
  public void modeAndStateChangeAndBusyFlag() throws Exception
  {
    s.run("invoke /BacnetNetwork/Spyder1 modeChangeAction NormalMode");
    s.run("invoke /BacnetNetwork/Spyder1 stateChangeAction Running");
    assertEquals("NormalMode", s.device.get("EffectiveMode").toString());
    assertEquals("Running", s.device.get("EffectiveState").toString());
    s.run("invoke /BacnetNetwork/Spyder1 setBusyFlagAction true");
    // A busy device fails the state check.
    assertFalse(((BBoolean) s.device.invoke(s.device.getAction("checkDeviceState"), null)).getBoolean());
  }

  /** A second busy request on a busy device is refused; the device's busy flag shows it. */
  @Test
  public void secondBusyRequestRefused() throws Exception
  {
    assertEquals("setBusyFlagAction -> true; status = ok", s.run("invoke /BacnetNetwork/Spyder1 setBusyFlagAction true"));
    assertTrue(s.device.getBusyFlag());
    // The second request is refused, so the action reports false.
    assertEquals("setBusyFlagAction -> false; status = ok", s.run("invoke /BacnetNetwork/Spyder1 setBusyFlagAction true"));
  }

  /** The revision check reads the controller only for the model data's relay model (stop: the read's hidden slot names). */
  @Test
  public void revisionCheckReadsControllerOnlyForRelayModel() throws Exception
  {
    // This model is not the relay model, so the check passes without reading the controller.
    s.run("set /BacnetNetwork/Spyder1 controllerModel DEMO-100");
    assertEquals(BBoolean.TRUE, s.device.invoke(s.device.getAction("performRevisionNumberCheck"), null));
    s.run("set /BacnetNetwork/Spyder1 controllerModel DEMO-200");
    try
    {
      // For the relay model the check reads the controller and stops on the hidden names.
      s.run("invoke /BacnetNetwork/Spyder1 performRevisionNumberCheck");
      fail("controller not read");
    }
    catch (javax.baja.sys.IllegalNameException stop) { }
  }

  /** The licence check refuses, and the EULA stays not accepted even after an update. */
  @Test
  public void licenceAndEulaRefuse() throws Exception
  {
    try
    {
      s.device.invoke(s.device.getAction("licenseCheck"), BString.make("x"));
      fail("licence check passed");
    }
    catch (LocalizableRuntimeException expected) { }
    s.device.invoke(s.device.getAction("updateEULAStatus"), BString.make("x"));
    // The update does not change the status.
    assertEquals(BBoolean.FALSE, s.device.invoke(s.device.getAction("getEULAStatus"), BString.make("x")));
  }
}
