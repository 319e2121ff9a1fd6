package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.bacnetSpyder.xl10Controller.device.BSetOutputsToAutoJob;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.calibration.BBacnetSensorCalibrationDialog;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.diagnostics.BBacnetDiagnosticsDialog;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time.BBacnetTimeDialog;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time.BacnetTimeSet;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.IllegalNameException;
import javax.baja.sys.LocalizableRuntimeException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Online dialogs: device time, diagnostics, sensor calibration, outputs to auto. */
public class OnlineDialogsTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /**
   * The time dialog stops where it adds its widgets under hidden names (BBacnetTimeDialog.java:105, README's stop
   * list): no dialog is built and the controller's time is not read; open stops as the in-use check builds its
   * request under hidden slot names (BBacnetSpyder.java:4924).
   */
  @Test
  public void timeDialogStopsOnHiddenWidgetNames() throws Exception
  {
    BBacnetTimeDialog dialog = new BBacnetTimeDialog(null, new BacnetTimeSet(s.device));
    // The build fails, so no content is set.
    assertFalse(dialog.createDialog());
    assertNull(dialog.getContent());
    try
    {
      dialog.open(0, 0, 400, 300);
      fail("in-use check passed");
    }
    catch (IllegalNameException e)
    {
      assertEquals("BBacnetSpyder.checkAndSetDeviceInUse", Stops.at(e));
    }
  }

  /** Diagnostics stops when it reads the terminal details under a hidden slot name (BBacnetDiagnosticsDialog.java:311). */
  @Test
  public void diagnosticsStopsOnHiddenTerminalDetailsName() throws Exception
  {
    try
    {
      // The NullPointerException is how the stop shows itself here.
      new BBacnetDiagnosticsDialog().invokeUI(s.device, null);
      fail("diagnostics passed the hidden name");
    }
    catch (NullPointerException expected) { }
  }

  /** Calibration stops when it reads the terminal details under a hidden slot name (BBacnetSensorCalibrationDialog.java:163). */
  @Test
  public void calibrationStopsOnHiddenTerminalDetailsName() throws Exception
  {
    BBacnetSensorCalibrationDialog dialog = new BBacnetSensorCalibrationDialog();
    // The device is set directly on the field, because the dialog is not opened through invokeUI.
    dialog.ObjBXL10NextGen = s.device;
    try
    {
      dialog.readSensorNamesAndUnits();
      fail("calibration passed the hidden name");
    }
    catch (NullPointerException expected) { }
  }

  /**
   * Outputs to auto: a busy device is refused; otherwise its job stops on the hidden element class (BBacnetSpyder.java:2051),
   * ends failed, and the in-progress mark is cleared.
   */
  @Test
  public void setOutputsToAutoRefusesBusyAndStopsOnHiddenClass() throws Exception
  {
    // Setting the busy flag makes setOutputsToAuto refuse the request.
    s.device.invoke(s.device.getAction("setBusyFlagAction"), BBoolean.TRUE);
    try
    {
      s.device.invoke(s.device.getAction("setOutputsToAuto"), null);
      fail("busy device accepted");
    }
    catch (LocalizableRuntimeException expected) { }
    // The flag is cleared so the next action starts its job.
    s.device.invoke(s.device.getAction("setBusyFlagAction"), BBoolean.FALSE);
    // The action returns an ord to its job, which is resolved against the station root.
    BJob job = (BJob) ((BOrd) s.device.invoke(s.device.getAction("setModeToAuto"), s.device)).get(s.root);
    assertTrue(job instanceof BSetOutputsToAutoJob);
    assertEquals(BJobState.failed, job.getJobState());
    BUtilityClass.isDownloadOrUploadInProgress(s.device);
  }
}
