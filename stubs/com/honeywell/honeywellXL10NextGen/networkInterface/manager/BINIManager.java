// Stand-in for the sibling module: manager of an application's network interface (network objects).
package com.honeywell.honeywellXL10NextGen.networkInterface.manager;

import com.honeywell.honeywellXL10NextGen.factory.IAdvancedUIFactory;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import java.util.Map;
import javax.baja.sys.*;
import javax.baja.ui.BWidget;
import javax.baja.util.Array;

public interface BINIManager {
  Type getType();

  /** A point under an application started (is linked to the network interface). */
  void niObjectStarted(BValue point);

  /** A point under an application stopped (is unlinked from the network interface). */
  void niObjectStopped(BValue point);

  void ioCreated(BIOPointInterface io, BIOPointInterface config, BIMacro macro, BWidget view);

  void ioRemoved(BIOPointInterface io, BIMacro macro, BWidget view);

  void ioModified(BIOPointInterface source, BIOPointInterface previous, BIOPointInterface proposed, BIMacro macro, BWidget view);

  INetworkObject createNetworkObject(BIApplication app, BIOPointInterface[] points, BIOPointInterface[] configs, Array errors);

  int editNetworkObject(BIOPointInterface point, BComponent config, BXL10NextGenPointType type, boolean recompile);

  boolean deleteNetworkObject(BIApplication app, String objectName, boolean refresh);

  INetworkObject[] getBackendNetworkObject(BIApplication app, String objectName, BIOPointInterface point);

  BIOPointInterface getObjectConfiguration(BIMacro macro, BXL10NextGenPointType type, BIOPointInterface point);

  BIOPointInterface getObjectConfiguration(BIMacro macro, BXL10NextGenPointType type, String deviceName, String objectName,
      BEnumUtil enumUtil, BIOPointInterface point);

  boolean getNetworkObjects(BIApplication app, int[] objectList, Map networkObjects);

  boolean areIOPointsMappedToNetworkObjects(BIOPointInterface point);

  BFacets createFacetsFromInfoForPoint(BXL10NextGenPointType type, BIOPointInterface point, String category, String internalUnit,
      String unit, String name, int cardinality, Array staleRefs, boolean showDisabledControls);

  void checkComponentRemoved(BIMacro macro, BValue value);

  String getStatusMessage(BIOPointInterface point);

  boolean isConstantOnNetworkSupported();

  boolean isConversionPossible();

  String isAllControlsDisabled(BIOPointInterface point);

  boolean isCategoryDisabled(BIOPointInterface point);

  boolean isInternalUnitDisabled(BIOPointInterface point);

  boolean isPointConversionDisabled(BIOPointInterface point);

  String[] getNIObjectTypeForSourceInBinding();

  String[] getNIObjectTypeForTargetInBinding();

  String getNwObjectNameForBinding(INetworkObject obj);

  String getNwObjectTypeForBinding(INetworkObject obj);

  boolean isNetworkUnitSupported();

  void checkAddedComponent(BComponent parent, Property property, Context cx);

  void checkComponentRemoval(BIMacro macro, Property property, BComponent[] removed);

  void generateFixedNetworkObjects(BIResourceManager resourceManager);

  boolean handleSpecialBlocks(BIMacro macro);

  boolean checkIfValidationIsRequired(BComponent network, BIMacro macro);

  int linkAddedTo(BComponent source, Slot sourceSlot, BComponent target, Slot targetSlot);

  int linkRemovedFrom(BComponent source, Slot sourceSlot, BComponent target, Slot targetSlot);

  String getPointBeanName();

  AdvDlgValidationError validate(BIMacro macro, BIOPointInterface oldPoint, BIOPointInterface newPoint);

  BComponent getFieldsToDisable(BIMacro macro, BIOPointInterface point, BIOPointInterface source);

  IAdvancedUIFactory getAdvancedUIFactory();

  /** Whether a binding of the device refers to the network object (by name and type, or by type and instance). */
  boolean checkObjectForBindings(String objectName, String objectType, javax.baja.driver.BDevice device, int instanceType, int instance);

  /** A point's value read from the device goes to its network object (and to the device when writeToDevice). */
  /** A priority override block's linked inputs changed: the network object's priority array follows. */
  void handlePriorityArray(BComponent block, int validLinks, com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum change, boolean compile);

  void updatePointFacetValueToDeviceNS(BIOPointInterface point, String value, BComponent device, boolean writeToDevice);
}
