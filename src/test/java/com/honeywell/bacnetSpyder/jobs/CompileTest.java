package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.bacnetSpyder.xl10Controller.compilation.BBacnetNetworkCompilerCC1;
import com.honeywell.bacnetSpyder.xl10Controller.compilation.BBacnetSpyderRelayCompilation;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Compile: device action, sibling compile job, the device's beginCompile. */
public class CompileTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /** Compile reaches beginCompile and stops there: the device's hidden default model has no model info (README's stop list), so no compiler. */
  @Test
  public void compileStopsWithoutModelCompiler() throws Exception
  {
    // The compile action returns an ord to its job; it is resolved against the station root to get
    // the job.
    BJob job = (BJob) ((BOrd) s.device.invoke(s.device.getAction("compile"), BBoolean.TRUE)).get(s.root);
    assertEquals(BJobState.failed, job.getJobState());
    String[] trace = job.log().getItems()[0].getDetails().split("\n");
    assertTrue(trace[1], trace[1].contains("BBacnetSpyder.beginCompile"));
    assertEquals(0, s.device.getSpyderDataManager().getCompiledData().size());
  }

  /**
   * A model's compile runs the network compiler that its factory hands out, CC1 for DEMO-100 and the relay one for
   * DEMO-200; each stops as it registers with the compilation under a hidden name (BBacnetNetworkCompilerCC1.java:149) and
   * reports that it could not prepare, so the job fails and stores nothing.
   */
  @Test
  public void modelCompileFailsWhenItsFactorysCompilerCannotPrepare() throws Exception
  {
    // The factory mapping is checked first, so that a failure below is known to come from the
    // expected compiler.
    assertEquals(BBacnetNetworkCompilerCC1.class, BUtilityClass.getModelFactoryReference("DEMO-100").getNetworkCompiler().getClass());
    assertEquals(BBacnetSpyderRelayCompilation.class, BUtilityClass.getModelFactoryReference("DEMO-200").getNetworkCompiler().getClass());
    for (String model : new String[] { "DEMO-100", "DEMO-200" })
    {
      // Each pass switches the device's model through a station command before compiling again.
      s.run("set /BacnetNetwork/Spyder1 controllerModel " + model);
      BJob job = (BJob) ((BOrd) s.device.invoke(s.device.getAction("compile"), BBoolean.TRUE)).get(s.root);
      assertEquals(BJobState.failed, job.getJobState());
      assertEquals(0, s.device.getSpyderDataManager().getCompiledData().size());
      // A failed compile must also leave no binary-modified bits set.
      assertEquals(0, s.device.getBinaryModified().getBits());
    }
  }
}
