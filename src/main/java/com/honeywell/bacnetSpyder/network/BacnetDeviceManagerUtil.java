/*
 * Gathers the BBacnetSpyder devices under a BACnet network or a BACnet device folder and passes
 * that list to a BBacnetSpyderDeviceManagerView through setDeviceList. For a network, only the
 * array from getDevices is scanned and no descent happens. For a folder, the child components are
 * walked depth first, and child folders are searched recursively. Both entry points build a fresh
 * list on each call.
 */
package com.honeywell.bacnetSpyder.network;

import com.honeywell.bacnetSpyder.network.ui.BBacnetSpyderDeviceManagerView;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;

import java.util.ArrayList;

import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;

/**
 * @(#)BacnetDeviceManagerUtil
 *
 * Bacnet Device Manager Util
 */

public class BacnetDeviceManagerUtil
{
  public static int visitCount = 0;

  public static void getDeviceListUnderNetwork(BBacnetNetwork network, BBacnetSpyderDeviceManagerView view) {
    boolean checkCount = 0 != BacnetDeviceManagerUtil.visitCount;
    ArrayList spyders = new ArrayList();

    BDevice[] devs = network.getDevices();
    if (checkCount)
        BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
    for (int i = 0; i < devs.length; i++) {
        // Type.is also accepts subtypes, so subclasses of BBacnetSpyder are listed as well.
        if (!devs[i].getType().is(BBacnetSpyder.TYPE))
            continue;

        spyders.add(devs[i]);
    }
    view.setDeviceList(spyders);
  }

  public static void getDeviceListUnderBacnetFolder(BBacnetDeviceFolder folder, BBacnetSpyderDeviceManagerView view) {
    ArrayList spyders = new ArrayList();
    // The list fills in child order. A device comes before anything inside a folder that follows
    // it among the same children.
    collectDevices(folder, spyders);
    view.setDeviceList(spyders);
    if (BNetworkObject.toggleEnabled)
    {
        BacnetDeviceManagerUtil.visitCount += 1;
    }
  }

  private static final void collectDevices(BBacnetDeviceFolder folder, ArrayList spyders){
      boolean checkCount = 0 != BacnetDeviceManagerUtil.visitCount;
      BComponent[] components = folder.getChildComponents();
      for (int i = 0; i < components.length; i++){

        if(components[i].getType().is(BBacnetSpyder.TYPE)){
            spyders.add(components[i]);
        if(!checkCount) continue;
     }
     // An exact type equality is used here rather than is, so children whose type is a subtype of
     // BBacnetDeviceFolder are not descended into.
     if(components[i].getType().equals(BBacnetDeviceFolder.TYPE)){
         collectDevices((BBacnetDeviceFolder)components[i], spyders);
    }
  }
 }
}
