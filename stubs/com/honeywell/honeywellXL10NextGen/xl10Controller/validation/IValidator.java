// Stand-in for the sibling module: validator of an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import javax.baja.sys.BComponent;

public interface IValidator {
  boolean validateNetworkObjects(BComponent[] sourceTerminals, BComponent[] networkObjects);
  void createFixedNetworkObjects(BIApplication application, String model);
  void createMandatoryNetworkObjects(BIApplication application);
  int getHiddenNetworkObjectsCount(BIApplication application);
  void initializeResourceUsageCounters(BIMacro logic);
  java.util.Map calculateMemoryUsage(BIMacro logic, BComponent[] components);
  BUnitsValidator getUnitsValidator();
  BUnitsValidator getNewUnitsValidator();
  void setUnitsValidator(BUnitsValidator unitsValidator);
}
