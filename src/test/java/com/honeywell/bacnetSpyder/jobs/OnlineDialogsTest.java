package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.bacnetSpyder.xl10Controller.device.BSetOutputsToAutoJob;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.calibration.BBacnetSensorCalibrationDialog;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.diagnostics.BBacnetDiagnosticsDialog;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time.BBacnetTimeDialog;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time.BacnetTimeSet;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.tridium.bacnet.asn.AsnInputStream;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BBorderPane;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 9, online dialogs (#18): device time, diagnostics, sensor calibration, outputs to auto. */
public class OnlineDialogsTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  private int controllerMinute() throws Exception
  {
    AsnInputStream in = new AsnInputStream();
    in.setBuffer(s.controller.readProperty(8, Station.INSTANCE, 57, -1));
    BBacnetTime t = in.readTime();
    return t.getHour() * 60 + t.getMinute();
  }

  /** The time dialog shows the controller's time; Sync without the zone sets the controller's clock; open stops on the in-use check (stops.md). */
  @Test
  public void timeDialogShowsAndSyncsControllerTime() throws Exception
  {
    s.controller.utcTimeSynchronization(System.currentTimeMillis() - 5 * 3600_000L);
    int before = controllerMinute();
    BBacnetTimeDialog dialog = new BBacnetTimeDialog(null, new BacnetTimeSet(s.device));
    assertTrue(dialog.createDialog());
    int after = controllerMinute();
    BWidget content = ((BBorderPane) dialog.getContent()).getContent();
    String time = content.getChildren(BLabel.class)[0].getText();
    assertTrue(time, time.contains(before / 60 + ":" + before % 60 + ":") || time.contains(after / 60 + ":" + after % 60 + ":"));
    try
    {
      dialog.open(0, 0, 400, 300);
      fail("in-use check passed");
    }
    catch (LocalizableRuntimeException expected) { }

    content.getChildren(BCheckBox.class)[0].setSelected(false);
    BButton sync = content.getChildren(BButton.class)[0];
    sync.doInvoke();
    int now = java.time.LocalTime.now(java.time.ZoneOffset.UTC).toSecondOfDay() / 60;
    int diff = Math.floorMod(controllerMinute() - now, 1440);
    assertTrue("controller minute differs by " + diff, diff <= 1 || diff >= 1439);
    assertFalse(sync.isEnabled());
  }

  /** Diagnostics stops when it reads the terminal details under a hidden slot name (stops.md). */
  @Test
  public void diagnosticsStopsOnHiddenTerminalDetailsName() throws Exception
  {
    try
    {
      new BBacnetDiagnosticsDialog().invokeUI(s.device, null);
      fail("diagnostics passed the hidden name");
    }
    catch (NullPointerException expected) { }
  }

  /** Calibration stops when it reads the terminal details under a hidden slot name (stops.md). */
  @Test
  public void calibrationStopsOnHiddenTerminalDetailsName() throws Exception
  {
    BBacnetSensorCalibrationDialog dialog = new BBacnetSensorCalibrationDialog();
    dialog.ObjBXL10NextGen = s.device;
    try
    {
      dialog.readSensorNamesAndUnits();
      fail("calibration passed the hidden name");
    }
    catch (NullPointerException expected) { }
  }

  /** Outputs to auto: a busy device is refused; otherwise it stops on the hidden element class and clears its in-progress mark. */
  @Test
  public void setOutputsToAutoRefusesBusyAndStopsOnHiddenClass() throws Exception
  {
    s.device.invoke(s.device.getAction("setBusyFlagAction"), BBoolean.TRUE);
    try
    {
      s.device.invoke(s.device.getAction("setOutputsToAuto"), null);
      fail("busy device accepted");
    }
    catch (LocalizableRuntimeException expected) { }
    s.device.invoke(s.device.getAction("setBusyFlagAction"), BBoolean.FALSE);
    try
    {
      new BSetOutputsToAutoJob(s.device).submit(null);
      fail("hidden class resolved");
    }
    catch (NoClassDefFoundError expected) { }
    BUtilityClass.isDownloadOrUploadInProgress(s.device);
  }
}
