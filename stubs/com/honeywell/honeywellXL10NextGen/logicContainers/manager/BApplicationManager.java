// Stand-in for the sibling module: the manager of applications: finds their network interface managers.
package com.honeywell.honeywellXL10NextGen.logicContainers.manager;

import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import javax.baja.sys.*;

public class BApplicationManager extends BObject implements BIApplicationManager {
  /** The network interface managers of the model the macro's application is for. */
  @Override public BINIManager[] getNIManagers(BIMacro macro) {
    IModelFactory f = macro == null ? null : BUtilityClass.getModelFactoryReference(macro.getControllerModel());
    return f == null || f.getNIManager() == null ? new BINIManager[0] : new BINIManager[] {f.getNIManager()};
  }

  @Override public BINIManager getTypeSpecificNiManager(BIMacro macro, Type niManagerType) {
    for (BINIManager m : getNIManagers(macro)) {
      if (m.getType().is(niManagerType)) {
        return m;
      }
    }
    return null;
  }

  @Override public void hideNetworkObjectPoint(BIOPointInterface point) {
    BComponent c = (BComponent) point;
    if (c.getParent() != null) {
      c.getParent().setFlags(c.getPropertyInParent(), c.getParent().getFlags(c.getPropertyInParent()) | Flags.HIDDEN);
    }
  }

  /** Exposes the point on the network interfaces of that type, as a started point is. */
  @Override public void handleExposingOfSpecialBackendObjects(BIOPointInterface point, BIMacro macro, String niTypeName) {
    for (BINIManager m : getNIManagers(macro)) {
      if (m.getType().getTypeName().equals(niTypeName)) {
        m.niObjectStarted((BValue) point);
      }
    }
  }

  @Override public void pointModified(BIMacro app, BINIManager niManager, BIOPointInterface point, BIOPointInterface oldConfig,
      BIOPointInterface newConfig, BXL10NextGenPointType type, BEnumUtil enumUtil, boolean isObjectDelete) {
    if (isObjectDelete) {
      niManager.niObjectStopped((BValue) point);
    } else {
      niManager.editNetworkObject(point, (BComponent) newConfig, newConfig.getInternalTypeOfObject(), true);
    }
  }

  @Override public boolean isSourceAndTargetUnderSameApplication(BComponent source, BComponent target) {
    return BUtilityClass.getRootMacroItemFromComp(source) == BUtilityClass.getRootMacroItemFromComp(target);
  }

  /** The application a cut component is pasted back into on the same controller; the stand-in has no clipboard, so none. */
  public static BIApplication isCutPasteOnSameControllerApplication(BComplex c) { return null; }

  /** The ord in the component's field resolves, inside the station of the base component. */
  public static boolean isOrdValid(BComponent c, Property field, BComponent base) {
    if (!(c.get(field) instanceof javax.baja.naming.BOrd o) || o.isNull()) {
      return false;
    }
    try {
      return o.resolve(base).get() != null;
    } catch (RuntimeException e) {
      return false;
    }
  }

  @Override public BComponent getActualSourceComponent(BLink link, BComponent target, String slotName) { return link.getSourceComponent(); }

  @Override public String getActualSourceSlotName(BLink link, BComponent target, String slotName) { return link.getSourceSlotName(); }

  @Override public BComponent getActualTargetComponent(Knob knob, BComponent source) { return knob.getTargetComponent(); }
}
