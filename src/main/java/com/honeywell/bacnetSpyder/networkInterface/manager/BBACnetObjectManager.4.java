package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIResourceManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BPointManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUniqueNameGenerator;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.naming.UnresolvedException;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Type;
import javax.baja.util.Array;

public class BBACnetObjectManager
  extends BObject
  implements BINIManager
{
    public static final Type TYPE;
   
    SpyderUnits spyderUnits;
    // Lazily resolved classes, cached after the first lookup.
    static Class firstCachedClass;
    static Class integerClass;
    static Class networkObjectClass;
    static Class fourthCachedClass;
    static Class fifthCachedClass;
    static Class sixthCachedClass;
    public static int branchFlag;
    
    public boolean exposePointOnWiresheet(BOrd ord, String config_id, String slotName, BIApplication libItem)
    {
      if ((ord == null) || (config_id == null) || (slotName == null) || (libItem == null))
      {
        return false;
      }
      // The ord is resolved in the library item's component space; an ord that cannot be resolved
      // throws before the try block and is not caught here.
      INetworkObject foldNObj = (INetworkObject)ord.resolve(((BComponent)libItem).getComponentSpace()).get();
      if (foldNObj != null) {
        try
        {
        BIOPointInterface newPointB = ((BIOPointInterface)((BComplex)foldNObj).get(((BComponent)foldNObj).getProperty(config_id)));
      
        BIOPointInterface newPoint = BUtilityClass.getModelFactoryReference(libItem.getControllerModel()).createPoint(newPointB.getInternalTypeOfObject());
        newPoint.setInternalFacets(newPointB.getFacets());
        
        BFacets otherNtwkObjectFacets = newPointB.getNetworkFacets(strings[1]);
        newPoint.setNetworkFacets(strings[1], otherNtwkObjectFacets);
        
        addOrdProperties(newPoint, new BOrd[] { ord });
        
          // Temperature set-point objects get the strings[91] slot, plus the strings[87] slot only
          // when branchFlag is nonzero; all other objects get just strings[87].
          if (BacnetSpyderUtil.isNwObjNameForTempSetPt(((BComponent)foldNObj).getName())) {
            ((BComponent)newPoint).add(SlotPath.escape(strings[91]), new BStatusNumeric());
            if (branchFlag != 0) {
              ((BComponent)newPoint).add(SlotPath.escape(strings[87]), new BStatusNumeric());
            }
          }
          else ((BComponent)newPoint).add(SlotPath.escape(strings[87]), new BStatusNumeric());
        
        ((BComponent)libItem).add(SlotPath.escape(slotName), (BValue)newPoint);
        
        // The point is read back from the library item so the handle ord comes from the mounted
        // component, which is then stored in the network object's config property.
        BIOPointInterface newPoint2 = (BIOPointInterface)((BComponent)libItem).get(SlotPath.escape(slotName));
        BOrd newOrd = ((BComponent)newPoint2).getHandleOrd();
        
        Property configProperty = ((BComplex)foldNObj).getProperty(config_id);

        if (newOrd != null) {
          ((BComplex)foldNObj).set(configProperty, newOrd);
        }
        
        libItem.getApplicationManager().handleExposingOfSpecialBackendObjects(newPoint2, libItem, getType().getTypeName());
        }
        catch (Exception e) {
          e.printStackTrace();
          return false;
        }
      }
      else
      {
        return false;
      }
      return true;
    }
    

    private final void addOrdProperties(BIOPointInterface newPoint, BOrd[] ordArray)
    {
      int loopFlag = branchFlag;
      Property[] networkFacetSlotsArray;
      if (ordArray != null)
      {
        // The dynamic properties are captured once before removal, so removing slots inside the
        // loop does not shift the indexes being walked.
        networkFacetSlotsArray = ((BComplex)newPoint).getDynamicPropertiesArray();
        int i = 0;
        if (loopFlag != 0) {
          loopFlag = 0;
        } else {
          loopFlag = 1;
        }
        // The loop alternates on loopFlag: a set flag checks the bound, a cleared flag removes the
        // current slot if it holds a BOrd and advances. The start value is the inverse of
        // branchFlag, so with branchFlag zero the first pass checks the bound before touching any
        // slot.
        for (;;) { if (loopFlag != 0)
          {
            if (i >= networkFacetSlotsArray.length) {
              break;
            }
            loopFlag = 0;
          }
          else
          {
            if (((BComplex)newPoint).get(networkFacetSlotsArray[i]).getType() == BOrd.TYPE) {
              ((BComponent)newPoint).remove(networkFacetSlotsArray[i]);
            }
            i++; loopFlag = 1;
          }
        }
        // Each ord is added under ORD_BO followed by its index, for example ORD_BO0 for a single
        // ord, and an existing slot with that name is left untouched.
        String ordName = "";
        for (int ordIndex = 0; ordIndex < ordArray.length; ordIndex++) {
          ordName = IBacnetConstants.ORD_BO + ordIndex;
          if (((BComplex)newPoint).get(ordName) == null) {
            ((BComponent)newPoint).add(ordName, ordArray[ordIndex]);
          }
        }
      }
    }
    
    private final String getObjectTypeTag(BBacnetObjectType bacnetObjectType)
    {
      if (bacnetObjectType == null) return null;
      String objTypeTag = BBacnetObjectType.getShortTag(bacnetObjectType.getOrdinal());
      return objTypeTag;
    }
    
    private final void makeSlotNameUnique(BValue valueComp, BComplex parentComp)
    {
      int startIndex = 0;
      boolean validateFlag = false;
      String origSlotName = ((BComponent)valueComp.asComponent()).getName();
      Array slots = new Array(parentComp.getSlotsArray());
      // The point's own slot is excluded so its current name is not treated as a clash with
      // itself.
      slots.remove(parentComp.getSlot(origSlotName));
      BUniqueNameGenerator uniqueNameGen = new BUniqueNameGenerator(slots, origSlotName, startIndex, validateFlag);
      String slotName = (String)uniqueNameGen.generateUniqueNameSet().get(0);
      // The comparison ignores case, so a generated name differing only in case does not trigger a
      // rename.
      if (!slotName.equalsIgnoreCase(origSlotName)) {
        Property prop = parentComp.getProperty(origSlotName);
        ((BComponent)parentComp).rename(prop, slotName);
      }
    }
    
    private final INetworkObject createNetworkObjectForPoint(BIMacro enclosureComp, BIOPointInterface point, BXL10NextGenPointType pointType)
    {
      INetworkObject networkObject = null;
      
      try
      {
        if (pointType == null) {
          // A missing point type is raised and then caught below, so the method returns null
          // instead of throwing.
          throw new LocalizableRuntimeException(strings[158], strings[157]);
        }
        networkObject = createObjectForPointType(point, pointType, 
                                                 BUtilityClass.getModelFactoryReference(enclosureComp.getControllerModel()));
        applyPointProperties(networkObject, point);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return networkObject;
    }
    
    private final INetworkObject createObjectForPointType(BIOPointInterface point, BXL10NextGenPointType pointType, IModelFactory modelManager)
    {
      INetworkObject networkObject = null;
      int objectRefType = ((BPointBean)point).getProposedObjectType();

      BacnetSpyderUtil bacnetSpyderUtil = new BacnetSpyderUtil();

      // Indexed point types always get a physical point object regardless of the proposed object
      // type; otherwise unmatched type codes return null.
      if (isIndexedPointType(pointType)) {
        networkObject = bacnetSpyderUtil.createPhysicalPointObject(pointType);
      }
      else if (5 == objectRefType) {
        networkObject = bacnetSpyderUtil.createBinaryValueObject(pointType);
      } else if (19 == objectRefType) {
        networkObject = bacnetSpyderUtil.createMSValueObject(pointType);
      } else if (2 == objectRefType) {
        networkObject = bacnetSpyderUtil.createAnalogValueObject(pointType);
      } else if (8 == objectRefType) {
        networkObject = bacnetSpyderUtil.createNetworkDeviceObject(pointType);
      } else if ((objectRefType == 0) && (pointType == BXL10NextGenPointType.xl10_nci)) {
        networkObject = bacnetSpyderUtil.createUICalOffsetObject(pointType);
      }
      return networkObject;
    }
    
    public INetworkObject[] getBackendNetworkObject(BIApplication macro, String backEndObjectName, BIOPointInterface point)
    {
      INetworkObject backendOblist = null;
      int flag = branchFlag;
      if ((backEndObjectName == null) && (point == null)) {
        return null;
      }
      if (point != null) {
        Array nwObjLst = null;
        Class nwClass = networkObjectClass;if (nwClass == null) {
          nwClass = (networkObjectClass = loadClass(strings[136], false)); }
        nwObjLst = new Array(nwClass);
        if ((((BComponent)point).getParent() instanceof INetworkObject)) {
          nwObjLst.add((INetworkObject)((BComponent)point).getParent());
          
          // With branchFlag zero a point whose parent is itself a network object returns just that
          // parent, skipping the ord lookup.
          if (flag == 0) {
            return (INetworkObject[])nwObjLst.trim();
          }
        }
        BOrd[] pointBehOrdLst = BUtilityClass.getCurrentInterfaceOrds((BComponent)point, IBacnetConstants.NI_FOLDER_STR);
        // A point with no ords under the NI folder yields null rather than an empty array.
        if ((pointBehOrdLst == null) || (pointBehOrdLst.length == 0))
          return null;
        for (int i = 0; i < pointBehOrdLst.length; i++) {
          try {
            BObject nwObjectName = pointBehOrdLst[i].resolve(((BComponent)macro).getComponentSpace()).get();
            if ((nwObjectName instanceof IBACnetNwObject)) {
              nwObjLst.add((INetworkObject)nwObjectName);
            }
          }
          catch (UnresolvedException e) {}
        }
        
        return (INetworkObject[])nwObjLst.trim();
      }
      // Lookup by name tries the macro's own NI folder first and falls back to the root macro's
      // folder. If several root objects share the name the last match wins; if none matches the
      // returned array holds a single null.
      INetworkObject backendOb = macro.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getObject(backEndObjectName);
      if (backendOb == null) {
        BComponent[] rootNwObjLst = ((BIApplication)BUtilityClass.getRootMacroItem(macro)).getNIFolder(IBacnetConstants.NI_FOLDER_STR).getListOfNetworkObjects();
        for (int i = 0; i < rootNwObjLst.length; i++) {
          if (rootNwObjLst[i].getName().compareTo(backEndObjectName) == 0) {
            backendOblist = (INetworkObject)rootNwObjLst[i];
          }
        }
        
      }
      else {
        backendOblist = backendOb;
      }
      // The result always has length one in the name-based path, so callers indexing [0] get
      // either the object or null.
      INetworkObject[] backendOblist2 = new INetworkObject[1];
      backendOblist2[0] = backendOblist;
      return backendOblist2;
    }
    
    public BIOPointInterface getObjectConfiguration(BIMacro enclosureComp, BXL10NextGenPointType xl10NxtGenPointType, BIOPointInterface inputPoint)
    {
      if (enclosureComp == null)
        return null;
      BIOPointInterface networkObjectBean = null;
      try {
        networkObjectBean = BacnetSpyderUtil.getNetworkObjectConfigBeanHandler().getObjectConfiguration(enclosureComp, xl10NxtGenPointType, inputPoint);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      
      return networkObjectBean;
    }
    
    public BIOPointInterface getObjectConfiguration(BIMacro enclosureComp, BXL10NextGenPointType xl10NxtGenPointType, String deviceName, String objectName, BEnumUtil indexTypeEnum, BIOPointInterface inputPoint)
    {
      if (enclosureComp == null)
        return null;
      BIOPointInterface networkObjectBean = null;
      try {
        networkObjectBean = BacnetSpyderUtil.getNetworkObjectConfigBeanHandler().getObjectConfiguration(enclosureComp, xl10NxtGenPointType, deviceName, objectName, indexTypeEnum, inputPoint);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return networkObjectBean;
    }
    
    private final boolean validateAndApplyPoint(BIOPointInterface behPoint, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      int flag = branchFlag;
      boolean resultFlag = false;
      Array args = new Array(integerClass == null ? (integerClass = loadClass(strings[12], false)) : integerClass);
      
      // With branchFlag nonzero the cases fall through: ordinal 1 also runs the ordinal 2 and
      // ordinal 0 paths, and the last result assigned wins. With branchFlag zero each case returns
      // its own result.
      switch (newPoint.getInternalTypeOfObject().getOrdinal()) {
        case 1:
          resultFlag = createNetworkObjectBinding(behPoint, newPoint, requiredRecompile);
          if (flag == 0) {
            return resultFlag;
          }
          // falls through
        case 2:
          resultFlag = bindNetworkObjectDirect(behPoint, newPoint, requiredRecompile);
          if (flag == 0) {
            return resultFlag;
          }
          // falls through
        case 0:
          // Conversion is attempted only when the point value passes validation; otherwise false
          // is returned.
          if (BUtilityClass.isValidValue((BComponent)behPoint, newPoint.getPointValue(), args)) {
            resultFlag = applyPointConversion(behPoint, newPoint, args, requiredRecompile);
          }
          return resultFlag;
        default:
          return resultFlag;
      }
    }
    
    private final boolean applyPointConversion(BIOPointInterface behPoint, BIOPointInterface newPoint, Array args, boolean requiredRecompile)
    {
      boolean returnFlag = handleConstantToConstantConversions(behPoint, newPoint, args, requiredRecompile);
      
      // Compile status and the modified flag are set only on success and only when the root
      // library item is a Spyder device.
      if ((returnFlag) && ((BUtilityClass.getRootLibItem((BILibItem)((BComponent)behPoint).getParent()) instanceof ISpyderDevice)))
      {
        BUtilityClass.setApplicationLogicCompileStatus((BComponent)((BComponent)behPoint).getParent(), null, 1, IBacnetConstants.NI_FOLDER_STR);
        BUtilityClass.setLibItemModifiedFlag((BILibItem)((BComponent)behPoint).getParent());
      }
      return returnFlag;
    }
    
    private final boolean createNetworkObjectBinding(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      BIMacro libItem = findEnclosingMacro((BComponent)point);
      
      Array args = new Array(integerClass == null ? (integerClass = loadClass(strings[12], false)) : integerClass);

      String exposedOrdName = strings[131];
      
      createNetworkObject((BIApplication)libItem, new BIOPointInterface[] { newPoint }, new BIOPointInterface[] { point }, args);
      
      // The function block input slot is edited only when the point is still valid under the NI
      // folder after the object is created.
      if (!point.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
        editFBInputSlot(point, exposedOrdName, null, requiredRecompile);
      }
      return true;
    }
    
    private final boolean bindNetworkObjectDirect(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      return createNetworkObjectBinding(point, newPoint, requiredRecompile);
    }
    
    private final boolean dispatchPointByType(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      switch (newPoint.getInternalTypeOfObject().getOrdinal()) {
      case 0: {
        Array args = new Array(integerClass == null ? (integerClass = loadClass(strings[12], false)) : integerClass);
        
        boolean resultFlag = BUtilityClass.isValidValue((BComponent)point, newPoint.getPointValue(), args);
        
        if (resultFlag) {
          resultFlag = removePointFromObject(point, newPoint, requiredRecompile);
        }
        return resultFlag;
      }
      case 1: 
        return replacePointConfiguration(point, newPoint, requiredRecompile);
      
      case 2: 
        return changeObjectType(point, newPoint, requiredRecompile);
      }
      // Unknown type ordinals are treated as success with no change.
      return true;
    }
    
    private final boolean removePointFromObject(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      Array args = new Array(integerClass == null ? (integerClass = loadClass(strings[12], false)) : integerClass);
      int x = 0;
      
      BIMacro macroItem = findEnclosingMacro((BComponent)point);
      // Takes the first NI-folder ord; a point with no such ords fails here with an index error.
      BOrd ord = BUtilityClass.getCurrentInterfaceOrds((BComponent)point, IBacnetConstants.NI_FOLDER_STR)[0];
      
      INetworkObject foldNObjBeh = (INetworkObject)ord.resolve(((BComponent)point).getComponentSpace()).get();
      Property[] foldNObjProps = foldNObjBeh.getFields();
      Property pointToRemove = BPointManager.getFieldForPoint(foldNObjBeh, point);
      
      // The conversion runs before anything is removed, so a failed conversion leaves the network
      // object untouched and reports 99 through args.
      boolean firstResult = applyPointConversion(point, newPoint, args, requiredRecompile);
      if (!firstResult) {
        x = 99;
        if (!args.isEmpty()) {
          args.clear();
        }
        args.add(BInteger.make(x));
        return false;
      }
      
      // When the point is the object's only field, the whole network object is dropped from the NI
      // folder and memory is recalculated first, only if the root macro sits under a Spyder
      // device. With several fields only this point's field is removed.
      if (foldNObjProps.length == 1) {
        boolean statusTobeCleared = false;
        if ((((BComplex)BUtilityClass.getRootMacroItem(macroItem)).getParent() instanceof ISpyderDevice)) {
          statusTobeCleared = true;
        }

        if (statusTobeCleared) {
          // Memory is recalculated while the object is still present so the removal is accounted
          // against its current contents.
          BUtilityClass.getModelFactoryReference(macroItem.getControllerModel()).getNIResourceManager().calculateAndSetMemory((BComponent)foldNObjBeh, null, macroItem, BLogicModifiedEnum.xl10_RemovalOfBlock);
        }

        BINIFolder niFolder = (BINIFolder)((BComponent)foldNObjBeh).getParent();
        ((BComponent)foldNObjBeh).remove(pointToRemove);
        if (niFolder.getObject(((BComplex)foldNObjBeh).getName()) != null) {
          niFolder.removeObject(((BComponent)foldNObjBeh).getName());
        }
        
        ((BBacnetNIFolder)niFolder).setClearBindingFlag(true);
      } else if (foldNObjProps.length > 1) {
        ((BComponent)foldNObjBeh).remove(pointToRemove);
      }
      // The point's interface ords are cleared after the object side is updated so the point no
      // longer refers to the removed field.
      BUtilityClass.removeCurrentInterfaceOrds((BComponent)point, IBacnetConstants.NI_FOLDER_STR);
      
      if (((BComponent)point).get(strings[1]) != null) {
        ((BComponent)point).remove(strings[1]);
      }
      args.add(BInteger.make(x));
      String exposedOrdName = strings[30];
      editFBInputSlot(point, exposedOrdName, null, requiredRecompile);
      
      return true;
    }
    
    private final boolean replacePointConfiguration(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      INetworkObject nwObject = null;
      boolean pointPlaceValueChanged = false;
      Array args = new Array();
      BIOPointInterface currObjectConfig = null;
      try {
        BIMacro macro = findEnclosingMacro((BComponent)point);
        String nwObjectName = null;
        nwObject = getBackendNetworkObject((BIApplication)macro, nwObjectName, point)[0];
        
        currObjectConfig = getObjectConfiguration(macro, null, point);
        
        boolean newConfigMatchesEx = hasConfigurationChanged(macro, point, newPoint);
        
        BINIResourceManager resourceManager = BUtilityClass.getModelFactoryReference(macro.getControllerModel()).getNIResourceManager();
        // When the configuration changed and branchFlag is zero, the object is relocated and the
        // method returns early without the in-place update below.
        if (newConfigMatchesEx) {
          pointPlaceValueChanged = relocateNetworkObject(point, newPoint, macro, args);
          if (branchFlag == 0) {
            BUtilityClass.editFBInputSlot(point, strings[46], null, requiredRecompile);
            return pointPlaceValueChanged;
          }
        }
        boolean reCreateBindings = validateObjectIdentity(nwObject, macro);
        boolean recalculateMemory = BUtilityClass.deviceExists(macro);
        // A copy of the object is taken before any change so the before and after states can be
        // compared for memory and bindings.
        INetworkObject currentNwObject = (INetworkObject)((BComponent)nwObject).newCopy();
        if (recalculateMemory) {
          // Memory is released for the old configuration and re-added for the new one around the
          // property update, keeping the device's usage balanced.
          resourceManager.calculateAndSetMemory((BComponent)point, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
        }
        updateNetworkObjectProperties(point, newPoint, nwObject);
        if (recalculateMemory) {
          resourceManager.calculateAndSetMemory((BComponent)point, null, macro, BLogicModifiedEnum.xl10_AdditionOfBlock);
        }

        syncObjectName(nwObject, newPoint);

        if (recalculateMemory) {
          resourceManager.calculateAndSetMemory((BComponent)currentNwObject, (BComponent)nwObject, macro, BLogicModifiedEnum.xl10_ConfigChanged);
        }

        // A unit change triggers change flag 6 only for points not directly owned by a network
        // object.
        if ((!(((BComponent)point).getParent() instanceof INetworkObject)) && (((BPointBean)currObjectConfig).getInternalUnitName().compareTo(((BPointBean)newPoint).getInternalUnitName()) != 0))
        {
          applyNetworkChangeFlags(macro, 6);
        }
        
        handlePointChange(macro, currObjectConfig, newPoint, 5);
        
        compareNetworkObjects(macro, currentNwObject, nwObject, reCreateBindings);
        
        ISpyderDevice baModel = BUtilityClass.getSpyderDevice(macro);
        if (baModel != null) {
          updateOffsetList(baModel, currObjectConfig, newPoint, macro, point);
        }
        pointPlaceValueChanged = true;
        try {
          if ((point.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci) && (BacnetSpyderUtil.isNwObjNameForTempSetPt(((BComponent)nwObject).getName())))
          {
            // The first three characters of the object name are dropped to get the set-point name;
            // a failure here is only traced and does not fail the whole change.
            String setPointName = ((BComponent)nwObject).getName().substring(3);
            BUtilityClass.addOrSetFacetsToAllTSPBlocks(macro, setPointName, point.getFacets());
          }
        }
        catch (Exception ex) {
          BUtilityClass.LOG.trace(strings[50]);
        }
        
        String exposedOrdName = strings[46];
        
        BUtilityClass.editFBInputSlot(point, exposedOrdName, null, requiredRecompile);
        return pointPlaceValueChanged;
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    }
    
    private final void updateOffsetList(ISpyderDevice baModel, BIOPointInterface currObjectConfig, BIOPointInterface newPoint, BIMacro macro, BIOPointInterface boundedPoint)
    {
      boolean updateOffsetListFlag = true;
      if ((currObjectConfig.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci) && (newPoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci))
      {
        String initPlcValue = currObjectConfig.getPointValue();
        String newPlcValue = newPoint.getPointValue();
        
        // An offset update is skipped when an NCI with proposed object type 5 changes its value to
        // NaN, since NaN is not a usable offset.
        if ((initPlcValue.compareTo(newPlcValue) != 0) && (5 == ((BPointBean)newPoint).getProposedObjectType()) && (newPlcValue.equalsIgnoreCase(String.valueOf(BFloat.NaN))))
        {
          updateOffsetListFlag = false;
        }
        
        if (updateOffsetListFlag)
        {
          // Float.parseFloat throws on a non-numeric value; both values must be non-null for
          // compareTo.
          baModel.getSpyderDataManager().updateNSOrAIOffsetList(boundedPoint, Float.parseFloat(newPlcValue));
        }
      }
    }
    
    private final void syncObjectName(INetworkObject nwObj, BIOPointInterface newPoint)
    {
      String newPointObjectName = ((BPointBean)newPoint).getObjectName();
      // The component is renamed only when the name differs, but the BACnet object name is set
      // either way so the two stay equal.
      if (((BComponent)nwObj).getName().compareTo(newPointObjectName) != 0) {
        ((BComponent)((BComponent)nwObj).getParent()).rename(((BComponent)nwObj).getPropertyInParent(), newPointObjectName);
      }
      
      ((IBACnetNwObject)nwObj).setObjectName(newPointObjectName);
    }
    
    private final boolean validateObjectIdentity(INetworkObject nwObj, BIMacro macro)
    {
      boolean reCreateBindings = checkDeviceBindingsForMacro(macro, ((IBACnetNwObject)nwObj).getObjectName(), ((IBACnetNwObject)nwObj).getObjectType().getTag());
      return reCreateBindings;
    }  
  }
