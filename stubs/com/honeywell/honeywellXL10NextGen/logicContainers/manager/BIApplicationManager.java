// Stand-in for the sibling module: the manager of an application's logic.
package com.honeywell.honeywellXL10NextGen.logicContainers.manager;

import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import javax.baja.sys.*;

public interface BIApplicationManager {
  BINIManager[] getNIManagers(BIMacro macro);

  BINIManager getTypeSpecificNiManager(BIMacro macro, Type niManagerType);

  void hideNetworkObjectPoint(BIOPointInterface point);

  void handleExposingOfSpecialBackendObjects(BIOPointInterface point, BIMacro macro, String niTypeName);

  void pointModified(BIMacro app, BINIManager niManager, BIOPointInterface point, BIOPointInterface oldConfig,
      BIOPointInterface newConfig, BXL10NextGenPointType type, BEnumUtil enumUtil, boolean isObjectDelete);

  boolean isSourceAndTargetUnderSameApplication(BComponent source, BComponent target);

  BComponent getActualSourceComponent(BLink link, BComponent target, String slotName);

  String getActualSourceSlotName(BLink link, BComponent target, String slotName);

  BComponent getActualTargetComponent(Knob knob, BComponent source);
}
