package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.network.ui.BBacnetSpyderDeviceManagerView;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.ui.BBacnetAlarmsView;
import com.honeywell.bacnetSpyder.xl10Controller.ui.BBacnetControllerSummaryView;
import com.honeywell.bacnetSpyder.xl10Controller.ui.BBacnetSpyderMenu;
import com.honeywell.honeywellXL10NextGen.library.BWbXL10Profile;
import com.honeywell.honeywellXL10NextGen.network.jobs.BBatchJobOpEnum;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BValidationJob;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.BList;
import javax.baja.util.Array;
import javax.baja.workbench.BWbShell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import simcontroller.SimController;
import station.Station;

/** Job 13 (#22): device views, menu and device manager view. */
public class DeviceViewsTest
{
  Station s;

  @Before public void start() { s = Station.start(); }

  @After public void stop() { BDialog.user = null; s.stop(); }

  static <T> List<T> all(BComponent c, Class<T> k, List<T> out)
  {
    for (BComponent x : c.getChildComponents())
    {
      if (k.isInstance(x)) out.add(k.cast(x));
      all(x, k, out);
    }
    return out;
  }

  @Test public void summaryViewSavesPickedTimeZone()
  {
    BBacnetControllerSummaryView view = new BBacnetControllerSummaryView();
    view.loadValue(s.device);
    BList zones = all(view, BListDropDown.class, new ArrayList<>()).get(0).getList();
    String station = s.device.getTimeZone().getId(), picked = station.equals("Asia/Tokyo") ? "Europe/Berlin" : "Asia/Tokyo";
    assertTrue(String.valueOf(zones.getSelectedItem()).endsWith(") " + station));
    for (int i = 0; i < zones.getItemCount(); i++)
      if (String.valueOf(zones.getItem(i)).endsWith(") " + picked)) zones.doSelect(i);
    List<BButton> buttons = all(view, BButton.class, new ArrayList<>());
    buttons.get(buttons.size() - 1).doInvoke(); // save
    assertEquals(picked, s.device.getTimeZone().getId());
  }

  /**
   * Set button of a summary view section on a device with one network object of the type: OK with 3601 keeps the
   * rate dialog open and writes nothing, OK with 90 closes it and writes 90 into the object.
   */
  void checkRateDialog(int setButton, BXL10NextGenPointType type, ToIntFunction<BComponent> written)
  {
    BPointBean bean = (BPointBean) new BBACnetObjectManager().getObjectConfiguration(s.logic, type, null);
    bean.setObjectName("AV_1");
    bean.setObjectId(1);
    BComponent object = (BComponent) new BBACnetObjectManager().createNetworkObject(s.logic, new BIOPointInterface[] { bean }, null, new Array());
    int before = written.applyAsInt(object);
    BBacnetControllerSummaryView view = new BBacnetControllerSummaryView();
    view.loadValue(s.device);
    for (String rate : new String[] { "3601", "90" })
    {
      BDialog[] opened = new BDialog[1];
      BDialog.user = d -> {
        opened[0] = d;
        all(d, BTextField.class, new ArrayList<>()).get(0).setText(rate);
        all(d, BButton.class, new ArrayList<>()).get(0).doInvoke(); // OK
      };
      all(view, BButton.class, new ArrayList<>()).get(setButton).doInvoke();
      assertEquals(rate, rate.equals("3601"), opened[0].isOpen());
      assertEquals(rate.equals("3601") ? before : 90, written.applyAsInt(object));
    }
  }

  @Test public void globalUpdateRateDialog() { checkRateDialog(0, BXL10NextGenPointType.xl10_nvi, o -> ((IFailDetect) o).getFailDetectTime()); }

  @Test public void heartBeatDialog() { checkRateDialog(2, BXL10NextGenPointType.xl10_nvo, o -> ((IGpuRefresh) o).getGpuRefreshTime()); }

  /** The alarms view shows a fail-detect object as an active alarm when the controller reports its Reliability as a fault. */
  @Test public void alarmsViewShowsFaultReportedByController() throws Exception
  {
    BPointBean bean = (BPointBean) new BBACnetObjectManager().getObjectConfiguration(s.logic, BXL10NextGenPointType.xl10_nvi, null);
    bean.setObjectName("AV_3");
    bean.setObjectId(3);
    new BBACnetObjectManager().createNetworkObject(s.logic, new BIOPointInterface[] { bean }, null, new Array());
    s.controller.addObject(2, 3, "AV_3");
    BBacnetAlarmsView view = new BBacnetAlarmsView();
    view.loadValue(s.device);
    assertEquals(0, view.getTableRows().length);
    AsnOutputStream fault = new AsnOutputStream();
    fault.writeEnumerated(7); // unreliable other
    s.controller.writeProperty(2, 3, 103, SimController.ALL, fault.toByteArray(), -1);
    view.loadValue(s.device);
    assertEquals("AV_3", view.getTableRows()[0].name);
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
    catch (NullPointerException e)
    {
      // menu.get("") finds none of the items added under hidden names
      assertEquals("doMakeMenu", e.getStackTrace()[0].getMethodName());
    }
  }

  @Test public void batchValidateRunsOnEachDevice() throws Exception
  {
    s.network.add("Spyder2", new BBacnetSpyder());
    BBacnetSpyderDeviceManagerView view = new BBacnetSpyderDeviceManagerView();
    view.loadValue(s.network);
    assertEquals(2, view.getDeviceList().size());
    BOrd[] jobs = view.doBatchOperation(BBatchJobOpEnum.validate);
    assertEquals(2, jobs.length);
    for (BOrd ord : jobs)
    {
      BJob job = (BJob) ord.get(s.root);
      assertTrue(job instanceof BValidationJob);
      assertTrue(job.getJobState().isComplete());
    }
  }
}
