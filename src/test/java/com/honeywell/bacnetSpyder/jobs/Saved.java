package com.honeywell.bacnetSpyder.jobs;

import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import javax.baja.sys.BComponent;
import javax.baja.util.Array;
import station.Station;

/**
 * A network object as a saved station holds it in the device's logic. A user's new object there is charged in the running
 * station and stops (README's stop list), so it is made by the object manager in a logic outside any device, where
 * nothing is charged, and then put into the device's NI folder.
 */
final class Saved
{
  private Saved() { }

  static BComponent object(Station s, BXL10NextGenPointType type, String name, int id)
  {
    // A fresh logic outside any device, so creating the object is not charged.
    BApplicationLogic lib = new BApplicationLogic();
    s.root.add("Saved", lib);
    BBACnetObjectManager manager = new BBACnetObjectManager();
    // A type is given in place of a point, so no point is tied to the object.
    BPointBean bean = (BPointBean) manager.getObjectConfiguration(lib, type, null);
    bean.setObjectName(name);
    bean.setObjectId(id);
    BComponent object = (BComponent) manager.createNetworkObject(lib, new BIOPointInterface[] { bean }, null, new Array());
    // The holder is removed so the next call can add "Saved" again; ValidateTest makes two
    // objects.
    s.root.remove("Saved");
    ((BComponent) object.getParent()).remove(object);
    ((BComponent) s.logic.getNIFolder("BBacnetNIFolder")).add(name, object);
    return object;
  }
}
