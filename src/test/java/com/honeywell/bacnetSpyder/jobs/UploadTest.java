package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Upload: the device's upload stops on hidden strings before the model's uploader (README's stop list). */
public class UploadTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /** The sync from the field device runs the upload check, whose host upload reads the device object from the
   *  controller, then beginSpyderUpload, which stops in validateUpload: isProgrammable names its request slots with
   *  hidden strings (BBacnetSpyder.java:3294, add("") is illegal). */
  @Test
  public void syncFromFieldDeviceReadsDeviceObjectThenStops() throws Exception
  {
    // The action returns an ord to the job; get() resolves it.
    BJob job = (BJob) ((BOrd) s.device.invoke(BBacnetSpyder.syncFromFieldDeviceToWiresheet, null)).get();
    // The device object's name ending in "-" plus the instance shows the controller was read
    // before the stop.
    assertTrue(s.device.getConfig().getDeviceObject().getObjectName().endsWith("-" + Station.INSTANCE));
    assertEquals(BJobState.failed, job.getJobState());
    // The job's first log item carries the failure trace.
    String trace = job.log().getItems()[0].getDetails();
    assertTrue(trace, trace.contains("isProgrammable") && trace.contains("beginSpyderUpload"));
  }
}
