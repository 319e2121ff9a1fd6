package com.honeywell.bacnetSpyder.networkInterface.manager;

import com.honeywell.bacnet.datasharing.BBacnetLearnJob;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPtBean;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTSPCalcFacetsConfigContainer;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTempSetPtCalcFacetsConfig;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTemperatureSetpointCalculator;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.Units;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.ui.BLabel;
import javax.baja.ui.enums.BHalign;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;
import javax.baja.util.Version;

public class BBACnetObjectManager extends BObject
  implements BINIManager {
	
	SpyderUnits spyderUnits;

	public static final Lexicon lx;
	
  public void handlePriorityArray(BComponent paramBComponent, int idx, BLogicModifiedEnum em, boolean comp)
  {
  }
  
  public boolean isManyToOneNVI(BComponent paramBComponent) {
    return false; } 
  public List checkAndValidateSameUnvtStructure(BIApplication paramBIApplication, boolean paramBoolean) { 
	  return new ArrayList(); 
	
  }
  
  /**
   * Returns true when the point already has the expected type and id, or when that id can still be
   * generated for the application.
   */
  private final boolean matchesObjectId(BIMacro macro, BPointBean pointBean, int expectedType, int expectedId, Array errCodes)
  {
    int existingId = pointBean.getObjectId();

    // Check if the existing points has expected object type and id. Return true if yes.
    if (pointBean.getObjectType() == expectedType
        && existingId == expectedId) {
      return true;
    }

    // Try generating id again
    int id = BacnetSpyderUtil.generateObjectId((BIApplication)macro, BBacnetObjectType.make(expectedType), BInteger.make(expectedId), errCodes);
    // A result of -1 means generation failed, so it never counts as a match, even when expectedId
    // is -1.
    if (id == expectedId && id != -1) {
      return true;
    }
    return false;
  }

  private final boolean hasUniqueObjectName(BIMacro macro, BPointBean pointBean)
  {
    String actualName = pointBean.getObjectName();
    String objName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication)macro, BBacnetObjectType.make(pointBean.getProposedObjectType()), actualName);

    // The name is treated as unique only when the generator hands it back unchanged, ignoring
    // case.
    if (objName != null && objName.equalsIgnoreCase(actualName)) {
      return true;
    }

    return false;
  }

  public boolean isAdvancedDialogSupported(BXL10NextGenPointType type) {
    return true;
  }

  /**
   * Returns false for null, temperature set-point names and reserved prefixes or substrings. Each
   * rejection leaves one message in errCodes.
   */
  private final boolean validateObjectName(String objectName, Array errCodes)
  {
    // Check if object is null
    if (objectName == null) {
      return false;
    }

    // This entry stays in errCodes only when the name passes every check. Each failing branch
    // below clears the list first, so a rejected name leaves exactly one message.
    errCodes.add(strings[56]);

    boolean isTspName = BacnetSpyderUtil.isNwObjNameForTempSetPt(objectName);
    if (isTspName) {
      return false;
    }

    // The prefix test ignores case, so a name starting with any casing of the reserved prefix is
    // rejected.
    if (objectName.toLowerCase().startsWith(strings[54].toLowerCase()))
    {
      if (errCodes != null) {
        errCodes.clear();
        errCodes.add(strings[51]);
      }
      return false;
    }
    else if (objectName.toLowerCase().startsWith(BBacnetLearnJob.DEFAULT_OBJECTREF_NAME))
    {
      if (errCodes != null) {
        errCodes.clear();
        StringBuffer buf = new StringBuffer(strings[58])
          .append(BBacnetLearnJob.DEFAULT_OBJECTREF_NAME)
          .append(strings[52])
          .append(BBacnetLearnJob.DEFAULT_OBJECTREF_NAME)
          .append(strings[55]);
        errCodes.add(buf.toString());
      }
      return false;
    }
    else if (-1 != objectName.indexOf(strings[7]))
    {
      if (errCodes != null) {
        errCodes.clear();
        errCodes.add(strings[53]);
      }
      return false;
    }
    else if (-1 != objectName.indexOf(strings[59]))
    {
      if (errCodes != null) {
        errCodes.clear();
        errCodes.add(strings[57]);
      }
      return false;
    }

    return true;
  }
  
  public void restoreNI(BComponent o, Version paramVersion)
  {
  }

  
  public void restoreNIFlags(BComponent o, Version paramVersion)
  {
  }

  public int getCountOfFailDetectNVs(ISpyderDevice device)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    int count = 0;
    BComponent[] nwObjCmps = ((BIApplication)((BBacnetDevice)device).get(strings[25])).getListOfNetworkObjects();
    // branchFlag skips the bound check on the first pass
    for (int i = 0; (i == 0 && branchFlag != 0) || i < nwObjCmps.length; i++) {
      // Only objects that implement IFailDetect and have fail-detect turned on are counted.
      if (nwObjCmps[i] instanceof IFailDetect && ((IFailDetect)nwObjCmps[i]).getBFailDetect()) {
        count++;
      }
    }
    return count;
  }
  
  public BFacets createInternalDataTypeFacets(BXL10NextGenPointType internalType, String externalDataType, String unit, String objectCategory, String objectType, int objectTypeInt, Array errorCode, BComponent objectValueSource)
  {
    BPointBean pointBean1 = null;
    BEnumUtil enumUtil = (BEnumUtil)objectValueSource.get(strings[16]);
    if (enumUtil != null) {
      pointBean1 = new BPointBean();
      // The enum utility is copied so that the facets built from it do not share the source
      // component's instance.
      pointBean1.setEnumUtil(enumUtil.getNewCopy());
    }
    return createInternalTypeFacets(internalType, pointBean1, unit, objectType);
  }
  
  public String convertToNetworkUnit(BFacets internalTypeFacets, BFacets srcFacets) {
    return null;
  }

  public static int branchFlag;
  public BComponent getFieldsToDisable(BIMacro macro, BIOPointInterface bIOPointInterface, BIOPointInterface srcBIOPointInterface)
  {
    BPointBean pointBean = (BPointBean)bIOPointInterface;
    BComponent comp = new BComponent();
    // Object type 8 is handled as multi-state. Each branch only adds slots naming the fields to
    // disable, so an empty component means nothing is disabled.
    int multiState = 8;
    int propertyType = pointBean.getObjectType();
    String objectName = pointBean.getObjectName();
    
    if (propertyType == multiState)
    {
      comp.add(strings[123],new BStatusNumeric());
      comp.add(strings[119],new BStatusNumeric());
      comp.add(strings[124],new BStatusNumeric());
      comp.add(strings[126],new BStatusNumeric());
      comp.add(strings[121],new BStatusNumeric());
      comp.add(strings[122],new BStatusNumeric());
    }
    else if (isSylkObjectName(objectName))
    {
      comp.add(strings[120],new BStatusNumeric());
    }
    else if ((objectName.startsWith(strings[54])) || (-1 != objectName.indexOf(strings[59])) || (-1 != objectName.indexOf(strings[7])))
    {
      comp.add(strings[123],new BStatusNumeric());
      comp.add(strings[119],new BStatusNumeric());
      comp.add(strings[124],new BStatusNumeric());
      comp.add(strings[126],new BStatusNumeric());
    }
    else
    {
      String category = pointBean.getObjectCategory();

      if ((category.compareTo(strings[94]) == 0) || (category.compareTo(strings[79]) == 0))
      {
        comp.add(strings[120],new BStatusNumeric());
      }
      else {
        boolean isTspName = BacnetSpyderUtil.isNwObjNameForTempSetPt(objectName);
        if (isTspName)
        {
          comp.add(strings[123],new BStatusNumeric());
          comp.add(strings[119],new BStatusNumeric());
          comp.add(strings[126],new BStatusNumeric());
        }
        else {
          // The extra field is disabled only for object types 1 and 4, and only when a linked
          // source resolves to the matching type.
          if (((propertyType == 1) || (propertyType == 4)) && hasTypedSource(macro, srcBIOPointInterface))
          {
        	comp.add(strings[125],new BStatusNumeric());
          }
        		  
        }
      }
    }
    return comp;
  }

  
  	private final boolean hasTypedSource(BIMacro macro, BIOPointInterface bIOPointInterface)
  	{
  	try{
  		BLink[] links = ((BComponent)bIOPointInterface).getLinks();
  		if ((links != null) && (links.length != 0)) {
  			for (int i = 0; i < links.length; i++)
        	  {
  				// Any failure while resolving a link source is caught below, logged at trace level
  				// and treated as no typed source.
  				String srcType = macro.getApplicationManager().getActualSourceComponent(links[i], (BComponent)bIOPointInterface, links[i].getTargetSlotName()).getType().getTypeName();
				if (srcType.equals(strings[98]))
				return true;
			}

  			return false;
  		}
  		return false;
  	} catch(Exception e) {
  		BUtilityClass.LOG.trace(strings[97],e);
  	}

  	return false;
  }

  
  public void createStructuredNVs(BIOPointInterface networkObject, String objectType, String objectCategory, int objectInternalType) {
  }

  public Array getSNVTValues(BComponent component) {
    return null;
  }

  public void fbStarted(BValue fbObject) {
	  if (!(fbObject instanceof BTemperatureSetpointCalculator)) return;
	  
	  // When the block is cut and pasted within the same controller, its existing facets are kept
	  // and not rebuilt.
	  if(BApplicationManager.isCutPasteOnSameControllerApplication((BComplex)fbObject) != null)
		  return;  	
	  BIMacro macro = (BIMacro) ((BTemperatureSetpointCalculator)fbObject).getParent();
	  BStruct struct = buildFacetsStruct((BComponent)fbObject, macro);
	  if(struct != null){
		  BComponent comp = (BComponent)fbObject;
		  // An existing slot is replaced in place; a new one is added only when the slot is
		  // absent, because adding a name that already exists would fail.
		  if(comp.get(strings[106]) != null)
			  comp.set(strings[106], struct);
		  else 
			  comp.add(strings[106], struct);
	  }
  }

  public void checkComponentAddition(String slotName, BValue value)
  {
    // The six set-point slot names, compared ignoring case, accept only one value type; any other
    // type is rejected with a localized message.
    if (slotName.compareToIgnoreCase(strings[43]) == 0 || 
      slotName.compareToIgnoreCase(strings[37]) == 0 || 
      slotName.compareToIgnoreCase(strings[40]) == 0 || 
      slotName.compareToIgnoreCase(strings[38]) == 0 || 
      slotName.compareToIgnoreCase(strings[39]) == 0 || 
      slotName.compareToIgnoreCase(strings[44]) == 0)
    {
      if (value.getType().getTypeName().compareToIgnoreCase(strings[42]) != 0)
      {
        throw new LocalizableRuntimeException(lx.module
          .getModuleName(), slotName + ' ' + 
          lx
          .getText(strings[41]));
      }
    }
  }

  /**
   * Builds the facets for all six temperature set points and creates any that are missing from the
   * NI folder.
   */
  private final BStruct buildFacetsStruct(BComponent fbObject, BIMacro macro)
  {
    BIApplication app = (BIApplication)BUtilityClass.getRootMacroItem(macro);
    BBacnetNIFolder niFolder = (BBacnetNIFolder)app.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
    Array listOfSetPtNames = new Array();
    BTSPCalcFacetsConfigContainer configContainer = new BTSPCalcFacetsConfigContainer();
    // Each set point found in the NI folder adds its facets now. Names not found are collected so
    // they can be created afterwards.
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[43], strings[152]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[37], strings[155]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[40], strings[153]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[38], strings[154]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[39], strings[150]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[44], strings[151]);
    
    BTSPCalcFacetsConfigContainer storedFacets = null;
    if (fbObject != null) {
      storedFacets = (BTSPCalcFacetsConfigContainer)fbObject.get(strings[106]);
    }
    // Missing set points are created only after the existing ones are read. Facets stored earlier
    // on the block are copied onto the new points.
    createMissingSetPoints(listOfSetPtNames, macro, configContainer, storedFacets);
    listOfSetPtNames.clear();
    return configContainer;
  }
  private final void addTspFacets(BBacnetNIFolder niFolder, BTSPCalcFacetsConfigContainer configContainerToUpdate, Array listOfSetPtNames, String setPtName, String setPtSlotName)
  {
    INetworkObject nwObj = (INetworkObject)niFolder.getNetworkObject(setPtName);
    if (nwObj == null)
    {
      listOfSetPtNames.add(setPtName);
      // With branchFlag at 0, a missing set point gets no facets here; they are added when
      // createMissingSetPoints builds the point.
      if(branchFlag==0)return;
    }
    BUtilityClass.createFacetsStructForTSP(configContainerToUpdate, setPtSlotName, nwObj.getField(strings[5]).getFacets());
  }
  /**
   * Returns false when the macro is not an application or when any set point fails to be created.
   * Exceptions are logged, not rethrown.
   */
  private final boolean createMissingSetPoints(Array listOfMissingSetPtNames, BIMacro macro, BTSPCalcFacetsConfigContainer configContainerToUpdate, BTSPCalcFacetsConfigContainer facetsToCopy)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    Array errCodes = new Array();
	  boolean status = true;
    try {
      if (!(macro instanceof BIApplication))
      {
        return false;
      }

      // branchFlag skips the bound check on the first pass
      for (int i = 0; (i == 0 && branchFlag != 0) || i < listOfMissingSetPtNames.size(); i++)
      {
        BNetworkSetPtBean objectParameterBean = new BNetworkSetPtBean();
        String catName = spyderUnits.getCategoryByUnitName(strings[139]).getName();
        objectParameterBean.setFieldName(strings[5]);
        objectParameterBean.setPointCategoryType(catName);
        objectParameterBean.setInternalUnitName(strings[139]);
        setDefaultPointValue(objectParameterBean, listOfMissingSetPtNames.get(i).toString());
       
        objectParameterBean.setObjectName(listOfMissingSetPtNames.get(i).toString());
        objectParameterBean.setObjectId(
          BacnetSpyderUtil.generateObjectId((BIApplication)macro, BBacnetObjectType.analogValue, null, errCodes));

        // Type 2 matches the analogValue type used above to generate the object id.
        objectParameterBean.setObjectType(2);
        objectParameterBean.setObjectCategory(strings[47]);
        objectParameterBean.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nci);
        BNetworkSetPtBean[] pointBeans = { objectParameterBean };
        INetworkObject nwObj = createNetworkObject((BIApplication)macro, pointBeans, null, errCodes);
        // A failed creation makes the method return false. With branchFlag at 0, the loop moves on
        // to the next name.
        if (nwObj == null){
          status = false;
          if(branchFlag==0)
            continue;
        }
        // The first three characters of the set-point name are dropped to form the key used in the
        // facets container, so a ten-character name gives a seven-character key. A name shorter
        // than three characters throws, and the outer catch only logs it at trace level.
        String nwObjName = listOfMissingSetPtNames.get(i).toString().substring(3);
        if (facetsToCopy != null) {
          BTempSetPtCalcFacetsConfig tspCalcFacetsConfig = (BTempSetPtCalcFacetsConfig)facetsToCopy.get(nwObjName);
          BUtilityClass.updateNwSetPtFacetsToPoint(nwObj.getField(strings[5]), tspCalcFacetsConfig);
        }
        BUtilityClass.createFacetsStructForTSP(configContainerToUpdate, nwObjName, nwObj.getField(strings[5]).getFacets());
      }
     
      BIResourceManager rsrcMgr = macro.getResourceManagerObject();

      int errorCode = -1;
      if (errCodes.size() > 0) {
        // Only the first collected error code decides the notification. It must parse as an
        // integer; otherwise the exception is caught below and no notification is raised.
        errorCode = new Integer(errCodes.get(0).toString()).intValue();
      }
      if (BUtilityClass.isErrorCodeWarning(errorCode)) {
        BLabel notification = new BLabel();
        notification.setText(BUtilityClass.getErrorString(errorCode));
        notification.setHalign(BHalign.left);
        rsrcMgr.raiseNotification(notification, null, 1, BUtilityClass.getErrorStringTitle(errorCode));
      }
    }
    catch (Exception e)
    {
      BUtilityClass.LOG.trace(strings[140],e);
    }

    return status;
  }
  private final void setDefaultPointValue(BNetworkSetPtBean objectParameterBean, String objectName)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    try
    {
      // Each known set-point name gets a fixed default value. A name matching none of them leaves
      // the point value unset.
      if (strings[43].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(75));
      if(branchFlag==0)return;
		}

      if (strings[37].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(78));
      if(branchFlag==0)return;
		}

      if (strings[40].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(85));
      if(branchFlag==0)return;
		}

      if (strings[38].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(70));
      if(branchFlag==0)return;
		}

      if (strings[39].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(67));
      if(branchFlag==0)return;
		}

      if (strings[44].equals(objectName))
        objectParameterBean.setPointValue(String.valueOf(55));
    }
    catch (Exception e)
    {
    BUtilityClass.LOG.trace(strings[116]);}
  }
  public void updateNwSetPtFacets(BIApplication app, BTSPCalcFacetsConfigContainer configContainerToDownload)
  {
    BIApplication rootMacro = (BIApplication)BUtilityClass.getRootMacroItem(app);
    try
    {
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[43]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[37]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[40]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[38]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[39]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[44]);
    }
    catch (Exception e)
    {
      BUtilityClass.LOG.trace(strings[134], e);
    }
  }

  private final void updateSetPtFacets(BTSPCalcFacetsConfigContainer configContainerToDownload, BIApplication rootMacro, String name) {
    INetworkObject obj = (INetworkObject)rootMacro.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getNetworkObject(name);
    // The key is formed by the same three-character strip as when the set points are created, so
    // both sides look up the same entry. A missing network object throws here, and the caller's
    // catch then skips every set point after this one.
    String key = ((BComponent)obj).getName().substring(3);
    BUtilityClass.updateNwSetPtFacetsToPoint(obj.getField(strings[5]), (BTempSetPtCalcFacetsConfig)configContainerToDownload.get(key));
  }
  
  
  public INetworkObject getInputTimeObject(BComponent[] nwObjCmps) {
    INetworkObject nwObj = null;
    if (nwObj == null) {
      nwObj = findNetworkObjectByName(strings[90], nwObjCmps);
    }
    return nwObj;
  }

  private final INetworkObject findNetworkObjectByName(String nameToSearch, BComponent[] nwObjCmps)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    if (nwObjCmps != null) {
      // branchFlag skips the bound check on the first pass
      for (int i = 0; (i == 0 && branchFlag != 0) || i < nwObjCmps.length; i++) {
        // The name match ignores case, and the first matching network object is returned.
        if (!(nwObjCmps[i] instanceof INetworkObject) || !nwObjCmps[i].getName().equalsIgnoreCase(nameToSearch)) continue;
		return (INetworkObject)nwObjCmps[i];
		  }
    }
    return null;
  }

  public INetworkObject getOutputTimeObject(BComponent[] nwObjCmps) {
    return null;
  }

  public double[] getValuesForTempSetPointCalcObject(BComponent[] nwObjCmps)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    // Slots 0 to 5 follow the same name order as the rest of this class. A set point that is not
    // found leaves its slot at 0.0.
    double[] tspValues = new double[6];
    if (nwObjCmps != null) {
      // branchFlag skips the bound check on the first pass
      for (int i = 0; (i == 0 && branchFlag != 0) || i < nwObjCmps.length; i++)
      {
        if (nwObjCmps[i] instanceof INetworkObject) {
          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[43]))
          {
            tspValues[0] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[37]))
          {
            tspValues[1] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[40]))
          {
            tspValues[2] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[38]))
          {
            tspValues[3] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[39]))
          {
            tspValues[4] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[44]))
          {
            tspValues[5] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
		  }
        }
      }
    }
    double[] returnArray = null;
    if (tspValues != null)
    {
      returnArray = tspValues;
    }
    return returnArray;
  }
  public float[] getValueFieldRange(Map paramMap, BIOPointInterface bIOPointInterface, String range, String srcUnit) {
    float[] rangeArray = new float[2];
    BIOPointInterface srcBeanOfBinding = (BIOPointInterface)paramMap.get(getPointBeanName());
    // When the unit is not found, the range stays 0 to 0.
    Units negUnit = spyderUnits.getCategoryByUnitName(srcUnit).getUnitByName(srcUnit);
    float min = 0.0F;
    float max = 0.0F;
    if (negUnit != null) {
      min = negUnit.getMin();
      max = negUnit.getMax();
    }
    rangeArray[0] = min;
    rangeArray[1] = max;
    if (srcBeanOfBinding instanceof BPointBean) {
      int srcObjectType = ((BPointBean)srcBeanOfBinding).getProposedObjectType();
      // A bound source of proposed object type 5 forces the range to 0 to 1, whatever the unit
      // allows.
      if (5 == srcObjectType) {
        rangeArray[0] = 0.0F;
        rangeArray[1] = 1.0F;
      }
    }
    return rangeArray;
  }
}
