package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileOffsetWriter;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileWriter;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.BProxyDataOffsetInfo;
import com.tridium.bacnet.asn.AsnInputStream;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.BBitSet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import simcontroller.SimController;
import station.Station;

/** Download and its file steps: pre-download checks against the controller, BBacnetFileUtil. */
public class DownloadTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  private String download()
  {
    try
    {
      s.run("invoke /BacnetNetwork/Spyder1 spyderDownload");
      fail("download went on");
      return null;
    }
    catch (Exception e)
    {
      assertTrue(e.toString(), e instanceof LocalizableRuntimeException);
      assertFalse(s.device.isCheckDownloadInvoked());
      BUtilityClass.isDownloadOrUploadInProgress(s.device);
      return e.getMessage();
    }
  }

  /** The start's controller passes the device's checks (online instance, vendor, model); the sibling's model check then refuses the hidden default model (README's stop list). */
  @Test
  public void downloadPassesControllerChecks()
  {
    assertEquals("unknownModel", download());
  }

  /** A controller of another model makes the pre-download check refuse with the device's message. */
  @Test
  public void downloadRefusesControllerOfOtherModel()
  {
    SimController.remove(Station.INSTANCE);
    SimController.install(s.network, Station.INSTANCE, 99, "OtherModel");
    assertTrue(download().startsWith(s.device.getName()));
  }

  /** A device busy with a download or upload refuses another download with the device's message. */
  @Test
  public void downloadRefusesBusyDevice()
  {
    BUtilityClass.addDownloadUploadProperty(s.device, "busy");
    try
    {
      s.run("invoke /BacnetNetwork/Spyder1 spyderDownload");
      fail("busy device downloaded");
    }
    catch (Exception e)
    {
      assertTrue(e.toString(), e instanceof LocalizableRuntimeException && e.getMessage().matches(s.device.getName() + ".*busy"));
    }
  }

  /** Each file write: halt the file's program object, AtomicWriteFile, re-run it; the write stops at the hidden service name (README's stop list). */
  @Test
  public void fileStepsHaltWriteAndRerun() throws Exception
  {
    s.controller.addObject(SimController.FILE, 302, "param");
    s.controller.addObject(SimController.PROGRAM, 302, "param");
    BBacnetObjectIdentifier file = BBacnetObjectIdentifier.make(SimController.FILE, 302);
    assertTrue(BBacnetFileUtil.haltTheProgramObject(302, s.device));
    try
    {
      BBacnetFileUtil.writeFileData(s.device, file, 0, new byte[] { 1, 2, 3 });
      fail("write went on");
    }
    catch (UnsupportedOperationException stop)
    {
    }
    try
    {
      BBacnetFileUtil.readFileData(s.device, file, 3, 0, 3);
      fail("read went on");
    }
    catch (UnsupportedOperationException stop)
    {
    }
    assertTrue(BBacnetFileUtil.reRunProgramObject(302, s.device));
    AsnInputStream in = new AsnInputStream();
    in.setBuffer(s.controller.readProperty(SimController.PROGRAM, 302, 92, SimController.ALL));
    assertEquals(2, in.readEnumerated());
  }

  /** A quick download whose parameter file can't be written (the start's controller holds no program 302) reports failure. */
  @Test
  public void quickDownloadFailsWhenParameterFileFails()
  {
    assertFalse(new BBacnetFileWriter().quickDownload(s.device, s.device.getSpyderDataManager().getCompiledData()));
  }

  /**
   * Binary-modified bit 31 with an empty full proxy list: the offsets count as changed, so the offset writer halts
   * program 304 first, which the start's controller lacks.
   */
  @Test
  public void offsetWriterRewritesOffsetsForEmptyFullProxyList()
  {
    s.device.setBinaryModified(BBitSet.make(1L << 31));
    s.device.getSpyderDataManager().getOptimizedProxyDataInfo().add("slice", new BProxyDataOffsetInfo());
    try
    {
      new BBacnetFileOffsetWriter().download(s.device, s.device.getSpyderDataManager().getCompiledData(), false);
      fail("offset file not written");
    }
    catch (LocalizableRuntimeException e)
    {
      assertEquals("BBacnetFileOffsetWriter.writeFileOffset", Stops.at(e));
    }
  }
}
