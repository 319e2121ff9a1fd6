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

/** Job 4, compile (#13): device action, sibling compile job, the device's beginCompile. */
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
    BJob job = (BJob) ((BOrd) s.device.invoke(s.device.getAction("compile"), BBoolean.TRUE)).get(s.root);
    assertEquals(BJobState.failed, job.getJobState());
    String[] trace = job.log().getItems()[0].getDetails().split("\n");
    assertTrue(trace[1], trace[1].contains("BBacnetSpyder.beginCompile"));
    assertEquals(0, s.device.getSpyderDataManager().getCompiledData().size());
  }
}
