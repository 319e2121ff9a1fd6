// Stand-in for the sibling module: memory accounting of an application's network objects.
package com.honeywell.honeywellXL10NextGen.networkInterface.manager;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import javax.baja.sys.BComponent;

public interface BINIResourceManager {
  int calculateAndSetMemory(BComponent component, BComponent oldComponent, BIMacro macro, BLogicModifiedEnum eventCode);
}
