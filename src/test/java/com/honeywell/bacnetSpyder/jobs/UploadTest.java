package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.bacnetSpyder.xl10Controller.upload.BBacnetUpload;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BIUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BUploadCC1;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.INetworkUpload;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 6, upload (#15): the device's upload steps and the model uploader; both stop on hidden strings (stops.md). */
public class UploadTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /**
   * beginSpyderUpload refuses before reading (validateUpload's status read); the steps it would take next, the
   * model's uploader with the factory's BBacnetUpload, stop in InitializeFileVariables.
   */
  @Test
  public void uploadStopsBeforeReadingFiles() throws Exception
  {
    s.run("set /BacnetNetwork/Spyder1 controllerModel DEMO-100");
    ObjectSubscriber sub = new ObjectSubscriber();
    try
    {
      s.device.beginSpyderUpload(sub);
      fail("upload went on");
    }
    catch (LocalizableRuntimeException stop)
    {
    }
    BIUpload uploader = BUtilityClass.getUploader(s.device.getModelInfo("DEMO-100"));
    assertTrue(uploader instanceof BUploadCC1);
    s.device.add(null, (BValue) uploader, 4);
    INetworkUpload net = BUtilityClass.getModelFactoryReference("DEMO-100").getNetworkUploadObject();
    assertTrue(net instanceof BBacnetUpload);
    uploader.setNetworkUpload(net);
    try
    {
      uploader.uploadCnfg(s.device, sub);
      fail("upload went on");
    }
    catch (LocalizableRuntimeException stop)
    {
      assertTrue(stop.getStackTrace()[0].getMethodName().equals("InitializeFileVariables"));
    }
  }
}
