// Stand-in for the sibling module: the folder of an application's network objects.
package com.honeywell.honeywellXL10NextGen.networkInterface;

import javax.baja.sys.BComponent;

public interface BINIFolder {
  void addObject(INetworkObject object, String className);

  INetworkObject getObject(String name);

  void removeObject(String name);

  BComponent getNetworkObject(String name);

  BComponent[] getListOfNetworkObjects();

  BComponent[] getListOfNetworkObjects(BComponent filter, int kind);

  BComponent[] getListOfCustomObjectsOnly(BComponent filter);

  void setCompileStatusFlag(int flag);

  void setControlNvRamFlag(boolean flag);

  void setNIChangeFlag(boolean flag);

  /** Names of every network object of the folder (mandatory, fixed and custom). */
  String[] getAllMandatoryFixedAndCustomNetworkObjNames();
}
