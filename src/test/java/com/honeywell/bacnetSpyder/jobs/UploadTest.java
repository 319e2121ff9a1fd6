package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import java.util.Arrays;
import javax.baja.sys.LocalizableRuntimeException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 6, upload (#15): the device's upload stops on hidden strings before the model's uploader (stops.md). */
public class UploadTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /** beginSpyderUpload refuses in validateUpload: its status read goes through request slots with hidden names. */
  @Test
  public void uploadStopsBeforeReadingFiles() throws Exception
  {
    try
    {
      s.device.beginSpyderUpload(new ObjectSubscriber());
      fail("upload went on");
    }
    catch (LocalizableRuntimeException stop)
    {
      assertEquals("doGetNetworkObject", stop.getStackTrace()[0].getMethodName());
      assertTrue(Arrays.toString(stop.getStackTrace()).contains("validateUpload"));
    }
  }
}
