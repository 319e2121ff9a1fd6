package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 4, compile (#13): device action, sibling compile job, model compiler, this module's network compiler. */
public class CompileTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /** Compile reaches the network compiler's stores and stops where the NV configuration store asks the model for a hidden file-variable name (stops.md). */
  @Test
  public void compileRunsIntoNetworkCompilerUpToHiddenFileVariable() throws Exception
  {
    s.run("set /BacnetNetwork/Spyder1 controllerModel DEMO-100");
    BJob job = (BJob) ((BOrd) s.device.invoke(s.device.getAction("compile"), BBoolean.TRUE)).get(s.root);
    assertEquals(BJobState.failed, job.getJobState());
    String trace = job.log().getItems()[0].getDetails();
    assertTrue(trace, trace.contains("BBacnetSpyderCompilation.generateNvConfigStore"));
    assertTrue(trace, trace.contains("BBacnetNvConfigStore.addDynamicProperties"));
    assertEquals(0, s.device.getSpyderDataManager().getCompiledData().size());
  }
}
