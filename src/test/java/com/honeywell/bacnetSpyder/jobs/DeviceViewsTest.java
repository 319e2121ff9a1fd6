package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.network.BacnetDeviceManagerUtil;
import com.honeywell.bacnetSpyder.network.ui.BBacnetSpyderDeviceManagerView;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.ui.BBacnetAlarmsView;
import com.honeywell.bacnetSpyder.xl10Controller.ui.BBacnetControllerSummaryView;
import com.honeywell.bacnetSpyder.xl10Controller.ui.BBacnetSpyderMenu;
import com.honeywell.honeywellXL10NextGen.library.BWbXL10Profile;
import com.honeywell.honeywellXL10NextGen.network.jobs.BBatchJobOpEnum;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BAlarmsView;
import com.tridium.bacnet.asn.AsnOutputStream;
import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.IllegalNameException;
import javax.baja.ui.BWidget;
import javax.baja.workbench.BWbShell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import simcontroller.SimController;
import station.Station;

/** Device views, menu and device manager view. */
public class DeviceViewsTest
{
  Station s;

  @Before public void start() { s = Station.start(); }

  @After public void stop() { s.stop(); }

  /**
   * The summary view stops as it builds its first section: the icon button goes into a pane under a hidden name
   * (BBacnetControllerSummaryView.java:129, README's stop list): its buttons are never subscribed, no zone list or
   * rate dialog is made.
   */
  @Test public void summaryViewStopsOnHiddenPaneName()
  {
    try
    {
      new BBacnetControllerSummaryView().loadValue(s.device);
      fail("summary view built past the hidden name");
    }
    catch (IllegalNameException e)
    {
      assertEquals("BBacnetControllerSummaryView.buildSetButtonOneSection", Stops.at(e));
    }
  }

  /**
   * The alarms view shows a fail-detect object as an active alarm when the controller reports its Reliability as a fault;
   * in the alternate menu also the wall-module communication alarm and the alarms after it in its row.
   */
  @Test public void alarmsViewShowsFaultReportedByController() throws Exception
  {
    Saved.object(s, BXL10NextGenPointType.xl10_nvi, "AV_3", 3);
    s.controller.addObject(2, 3, "AV_3");
    BBacnetAlarmsView view = new BBacnetAlarmsView();
    view.loadValue(s.device);
    assertEquals(0, view.getTableRows().length);
    AsnOutputStream fault = new AsnOutputStream();
    fault.writeEnumerated(7); // unreliable other
    s.controller.writeProperty(2, 3, 103, SimController.ALL, fault.toByteArray(), -1);
    view.loadValue(s.device);
    assertEquals("AV_3", view.getTableRows()[0].name);
    BBacnetSpyderMenu.useAlternateMenu = true;
    try
    {
      view.loadValue(s.device); // alarm ids with no object are skipped as in the plain menu
      assertEquals("AV_3", view.getTableRows()[0].name);
      Saved.object(s, BXL10NextGenPointType.xl10_nvi, "AV_2", 2);
      s.controller.addObject(2, 2, "AV_2");
      s.controller.writeProperty(2, 2, 103, SimController.ALL, fault.toByteArray(), -1);
      java.lang.reflect.Field logic = BAlarmsView.class.getDeclaredField("objAlarmLogic");
      logic.setAccessible(true);
      logic.set(view, (BAlarmsView.AlarmLogic) () -> 2); // the sibling's wall-module alarm id
      view.loadValue(s.device);
      assertEquals(2, view.getTableRows().length);
      assertEquals("AV_3", view.getTableRows()[1].name);
    }
    finally
    {
      BBacnetSpyderMenu.useAlternateMenu = false;
    }
  }

  @Test public void menuStopsOnHiddenItemName()
  {
    BWidget owner = new BWidget();
    new BWbShell(new BWbXL10Profile()).add("view", owner);
    try
    {
      BBacnetSpyderMenu.INSTANCE.doMakeMenu(owner, s.device, null);
      fail("menu made past the hidden item name");
    }
    catch (IllegalNameException e)
    {
      // the first item added under a hidden name (BBacnetSpyderMenu.java:136)
      assertEquals("BBacnetSpyderMenu.doMakeMenu", Stops.at(e));
    }
  }

  /**
   * Every batch operation submits its own job for each listed device, and each job runs to its end. Learn logic runs the
   * device's upload, which stops at BBacnetSpyder.java:3294; download and compile stop at the compile (a DEMO-100 device's
   * compiler cannot prepare, BBacnetNetworkCompilerCC1.java:149), so nothing is stored (README's stop list).
   */
  @Test public void batchOperationsRunTheirJobOnEachDevice() throws Exception
  {
    s.run("set /BacnetNetwork/Spyder1 controllerModel DEMO-100");
    s.network.add("Spyder2", new BBacnetSpyder());
    BBacnetSpyderDeviceManagerView view = new BBacnetSpyderDeviceManagerView();
    view.loadValue(s.network);
    assertEquals(2, view.getDeviceList().size());
    for (BBatchJobOpEnum op : new BBatchJobOpEnum[] { BBatchJobOpEnum.download, BBatchJobOpEnum.learnLogic, BBatchJobOpEnum.syncFromField,
        BBatchJobOpEnum.syncFromDatabase, BBatchJobOpEnum.setOutputsToAuto, BBatchJobOpEnum.compile, BBatchJobOpEnum.validate })
    {
      BOrd[] jobs = view.doBatchOperation(op);
      assertEquals(2, jobs.length);
      for (BOrd ord : jobs)
      {
        BJob job = (BJob) ord.get(s.root);
        assertEquals(view.getBatchOpJobType(op), job.getType());
        assertTrue(job.getJobState().isComplete());
        if (op == BBatchJobOpEnum.learnLogic || op == BBatchJobOpEnum.download || op == BBatchJobOpEnum.compile)
          assertEquals(op.toString(), BJobState.failed, job.getJobState());
      }
    }
    assertEquals(0, s.device.getSpyderDataManager().getCompiledData().size());
  }

  /** After earlier views have counted, a device folder with no device lists none. */
  @Test public void deviceManagerViewOfEmptyFolderAfterEarlierViews() throws Exception
  {
    BBacnetDeviceFolder folder = new BBacnetDeviceFolder();
    s.network.add("Empty", folder);
    boolean toggle = BNetworkObject.toggleEnabled;
    BacnetDeviceManagerUtil.visitCount = 1;
    BBacnetSpyderDeviceManagerView.passCount = 1;
    try
    {
      BBacnetSpyderDeviceManagerView view = new BBacnetSpyderDeviceManagerView();
      view.loadValue(folder);
      assertEquals(0, view.getDeviceList().size());
    }
    finally
    {
      BacnetDeviceManagerUtil.visitCount = 0;
      BBacnetSpyderDeviceManagerView.passCount = 0;
      BNetworkObject.toggleEnabled = toggle;
    }
  }
}
