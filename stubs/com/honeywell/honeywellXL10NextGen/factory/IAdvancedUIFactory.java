// Stand-in for the sibling module: factory of the advanced property screens.
package com.honeywell.honeywellXL10NextGen.factory;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.ui.BIWidgetStep;
import java.util.Map;
import javax.baja.ui.BWidget;

public interface IAdvancedUIFactory {
  BIWidgetStep getAdvancedUI(BWidget owner, Map renamedObjectsAndPoints, BIMacro macro, boolean isXL50E, BIOPointInterface point);
}
