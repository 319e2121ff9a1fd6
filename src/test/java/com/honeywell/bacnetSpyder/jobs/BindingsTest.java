package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLink;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLinksList;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import simcontroller.SimController;
import station.Station;

/** Bindings and data sharing, between the start's device and a second one; stops in README's stop list. */
public class BindingsTest
{
  private Station s;

  @Before
  public void start() { s = Station.start(); }

  @After
  public void stop() { s.stop(); }

  /**
   * Builds a reference that carries only a name and a type, which is all addObjReference is given
   * here.
   */
  private static BBacnetObjReference ref(String name, int type)
  {
    BBacnetObjReference r = new BBacnetObjReference();
    r.setObjName(name);
    r.setObjType(type);
    return r;
  }

  /** addObjReference puts each end's reference on the device its ord names, with the flags of its end. */
  @Test
  public void addObjReferenceOnBothDevices() throws Exception
  {
    s.run("add /BacnetNetwork com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder Spyder2");
    BBacnetSpyder dev2 = (BBacnetSpyder) s.resolve("/BacnetNetwork/Spyder2");
    // Gives Spyder2 its own instance and a controller at that instance, matching the target ord
    // used below.
    dev2.setObjectId(BBacnetObjectIdentifier.make(SimController.DEVICE, 1002), null);
    Station.install(s.network, dev2, 1002);
    BComponent info = new BComponent();
    info.add(IBacnetBindable.SOURCE_DEVICE, BOrd.make("slot:/BacnetNetwork/Spyder1"));
    info.add(IBacnetBindable.TARGET_DEVICE, BOrd.make("slot:/BacnetNetwork/Spyder2"));
    info.add(IBacnetBindable.SOURCE_OBJECT_REF, ref("RoomTempOut", 0));
    info.add(IBacnetBindable.TARGET_OBJECT_REF, ref("RoomTempIn", 1));
    // Invoked on the first device, yet the target end must land on Spyder2.
    s.device.invoke(BBacnetSpyder.addObjReference, info);
    assertEquals("RoomTempOut", ((BBacnetObjReference) s.device.get("RoomTempOut")).getObjName());
    // Each end's reference carries different flags; both values are checked as they stand.
    assertEquals(1026, s.device.getFlags(s.device.getSlot("RoomTempOut")));
    assertEquals(2, dev2.getFlags(dev2.getSlot("RoomTempIn")));
  }

  /** removeObsoleteLinks empties the device's obsolete-link list (a saved station's: started() stops before it adds one). */
  @Test
  public void removeObsoleteLinksEmptiesList()
  {
    BObsoleteLinksList list = new BObsoleteLinksList();
    // Added by hand with flags 4, because started() stops before it creates this list.
    s.device.add(IBacnetBindable.OBSOLETE_LINK_LIST, list, 4);
    // Two entries, so the test shows that every entry is removed, not just one.
    list.add(IBacnetBindable.OBSOLETE_LINK + 1, new BObsoleteLink());
    list.add(IBacnetBindable.OBSOLETE_LINK + 2, new BObsoleteLink());
    s.device.invoke(BBacnetSpyder.removeObsoleteLinks, s.device);
    assertEquals(0, list.getChildComponents().length);
  }

  /** clearBindings stops as it builds the in-use read (hidden request slot names, BBacnetSpyder.java:4924): code 1, file 263 untouched. */
  @Test
  public void clearBindingsStopsBeforeWrite() throws Exception
  {
    s.controller.addObject(SimController.FILE, 263, "bindings");
    // Seeds known bytes so any write by clearBindings would show in the read-back below.
    s.controller.atomicWriteFile(263, 0, new byte[] { 7, 7, 7 });
    // A return code of 1 marks the stop.
    assertEquals(BInteger.make(1), s.device.invoke(BBacnetSpyder.clearBindings, null));
    // The file still holds the seeded bytes, so nothing reached the controller.
    assertArrayEquals(new byte[] { 7, 7, 7 }, (byte[]) s.controller.atomicReadFile(263, 0, 10)[0]);
  }
}
