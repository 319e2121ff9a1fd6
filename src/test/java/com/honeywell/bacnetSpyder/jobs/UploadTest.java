package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import javax.baja.sys.IllegalNameException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 6, upload (#15): the device's upload stops on hidden strings before the model's uploader (README's stop list). */
public class UploadTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /** beginSpyderUpload stops in validateUpload: isProgrammable builds its status request under hidden slot names (BBacnetSpyder.java:3295). */
  @Test
  public void uploadStopsBeforeReadingFiles() throws Exception
  {
    try
    {
      s.device.beginSpyderUpload(new ObjectSubscriber());
      fail("upload went on");
    }
    catch (IllegalNameException stop)
    {
      assertEquals("BBacnetSpyder.isProgrammable", Stops.at(stop));
    }
  }
}
