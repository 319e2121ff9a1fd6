// Stand-in for the sibling module: controller-specific information of a model family.
package com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo;

import javax.baja.sys.Type;

public interface IControllerSpecificInfo {
  Type getDeviceClassType();
}
