package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.honeywell.bacnetSpyder.deviceModes.onlineDebugging.station.BODBacnetNetworkHandler;
import com.honeywell.bacnetSpyder.deviceModes.simulation.simulationblocks.BBacnetSimulationPO;
import com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.OnlineDebugMode;
import com.honeywell.honeywellXL10NextGen.deviceModes.simulation.util.BSimulationStruct;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.NoSuchSlotException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Online debugging through the model's network handler, and the simulated physical output. */
public class DebugSimulationTest
{
  private Station s;

  @Before
  public void setUp() { s = Station.start(); }

  @After
  public void tearDown() { s.stop(); }

  /** The mode gets the module's handler from the factory; read and reset stop where the handler looks up the
   *  device's application logic under a hidden name (BODBacnetNetworkHandler.java:139, :274). */
  @Test
  public void debugHandlerComesFromFactoryAndStopsAtHiddenLogicName()
  {
    OnlineDebugMode mode = new OnlineDebugMode(s.device);
    assertTrue(mode.handler instanceof BODBacnetNetworkHandler);
    assertEquals(10, mode.handler.getDebugPointReadSize());
    assertThrows(NullPointerException.class, mode::read);
    assertThrows(NullPointerException.class, mode::exit);
  }

  /** The block's output slot is a hidden name: it stops on its first set (BBacnetSimulationPO.java:52) and the physical output is left as it was. */
  @Test
  public void simulationOfPhysicalOutputStopsOnHiddenOutputName()
  {
    BComponent fan = s.resolve("/BacnetNetwork/Spyder1/ApplicationLogic/FanCmd");
    BValue out = fan.get("out");
    assertThrows(NoSuchSlotException.class, () -> new BBacnetSimulationPO().execute(fan, new BSimulationStruct()));
    assertSame(out, fan.get("out"));
  }
}
