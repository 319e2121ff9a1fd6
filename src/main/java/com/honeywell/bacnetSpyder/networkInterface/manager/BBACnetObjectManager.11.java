package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.factory.BACnetAdvancedUIFactory;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.honeywellXL10NextGen.factory.IAdvancedUIFactory;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums.BIOClassficationEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums.BIOTypesEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTSPCalcFacetsConfigContainer;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.io.BModulatingInput;
import com.honeywell.honeywellXL10NextGen.io.IIOInfoInterface;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BPointManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Flags;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.sys.Type;
import javax.baja.xml.XElem;

public class BBACnetObjectManager extends BObject implements BINIManager {
	public static final Type TYPE;
	SpyderUnits spyderUnits;
	public static int branchFlag;

	public void deleteDeviceBacnetLinksForNwObj(String nwObjectName, String refDevInstanceName, BBacnetDevice device, boolean addBackLinks) {
		if(device != null && nwObjectName != null && refDevInstanceName != null) {
			BBacnetLinkManagerUtil linkManager = LinkUtil.getLinkManager(device);
			BBacnetLink backLinkRef = null;
			Knob backKnobRef = null;
			BComponent nwObj = null;
			BComponent nwObjBacLink = null;
			BComponent dInstaceBacLink = null;
			BComponent devInstance = null;
			BComponent acNwObjBackLink = null;
			BComponent acBackRefBacLink = null;
			
			/* get all the links for the device object */
			BLink[] deviceObjectLinks = device.getLinks();
			/* get all the knobs for the device object */
			Knob[] deviceObjectKnobs = device.getKnobs();
			
			// delete the links coming out from the point/UICalOffset block on application (boi -> devicebacnetlink)
			if(deviceObjectLinks != null) {
				// The loop reads from an array taken before any removal, so removing links from
				// the device while iterating does not skip entries.
				for(int ii = 0; ii < deviceObjectLinks.length; ii++) {
					if(deviceObjectLinks[ii] instanceof BBacnetLink) {
						String targetName = LinkUtil.getNwObjectNameFromObjectRef(deviceObjectLinks[ii].getTargetSlotName());
						/* is the source object for this link is associated point/UICalOffset block on application */
						if(targetName.equalsIgnoreCase(nwObjectName)) {
							// The link information must be captured before removal, since it is
							// what gets re-added when addBackLinks is set.
							acNwObjBackLink = LinkUtil.getLinkRelatedInformation(((BBacnetLink)deviceObjectLinks[ii]), linkManager, device);
							device.remove(deviceObjectLinks[ii]);
							if(addBackLinks){
								if(linkManager != null){
									linkManager.addNewLinks(acNwObjBackLink);
								}
							}
						}
					}
				}
			}
			
			// delete the links going out to deviceInstance
			if(deviceObjectKnobs != null) {
				for(int ii = 0; ii < deviceObjectKnobs.length; ii++) {
					String targetName = LinkUtil.getNwObjectNameFromObjectRef(deviceObjectKnobs[ii].getSourceSlotName());
					/* is the target object for this knob is associated point/UICalOffset block on application */
					if(targetName.equalsIgnoreCase(nwObjectName)) {						
						acBackRefBacLink = LinkUtil.getKnobsLinkRelatedInformation(deviceObjectKnobs[ii], linkManager);
						backLinkRef = LinkUtil.getLinkForKnob(deviceObjectKnobs[ii], linkManager);
						// linkManager is dereferenced here without the null check used further
						// down, so a device with no link manager fails at this point.
						devInstance = (BBacnetDevice)deviceObjectKnobs[ii].getTargetOrd().resolve(linkManager.getComponentSpace()).get();
						if(backLinkRef != null){
							devInstance.remove(backLinkRef);
						}
						if(addBackLinks){
							if(linkManager != null) {
								linkManager.addNewLinks(acBackRefBacLink);
							}
						}
					}
				}
			}
		}
	}

	public BInteger isAttachedToUICalOffset(BValue aValue) {
		BComponent aComponent = (BComponent) aValue;
		BOrd [] ords = BUtilityClass.getCurrentInterfaceOrds(aComponent, IBacnetConstants.NI_FOLDER_STR);
		BInteger address = null;
		if(ords != null && (ords.length != 0)){
			try {
				INetworkObject nwObject = null;
				boolean isAttached = false;
				for(int ii = 0 ; ii < ords.length; ii++ ){
					try{
						nwObject = (INetworkObject)ords[ii].resolve(aComponent.getComponentSpace()).get();
					}catch(UnresolvedException ue){
						// An ord that cannot be resolved is reported as -2, the same code used for
						// an offset block in another application.
						return BInteger.make(-2);
					}
					
					/* a UI cal offset object outside the application is reported as -2 */
					if(nwObject instanceof IUICalOffset) {
						if(((BIApplication)aComponent.getParent()).getApplicationManager().isSourceAndTargetUnderSameApplication((BComponent)nwObject, aComponent)){
							isAttached = true;
							if (branchFlag == 0) break;
						}
						return BInteger.make(-2);
					}
				}
				if(isAttached){
					return BInteger.make(((IUICalOffset)nwObject).getAddressAssignedInMI());
				}
				// Null means the value is not connected to any UI cal offset object.
				return address;
			} catch (Exception se) {
				se.printStackTrace();
				return address;
			}
		}
		return address;
	}

public IAdvancedUIFactory getAdvancedUIFactory() {
	IAdvancedUIFactory factory = BACnetAdvancedUIFactory.getFactoryInstance();
	return factory;
}

 	public void handleUnprocessedNciPoints(BIApplication aApplication, BVector aVector) {
		BComponent[] appComponents = aApplication.getListOfNetworkObjects(null, 1, IBacnetConstants.NI_FOLDER_STR);
		
		for (int ii = 0; appComponents != null && ii < appComponents.length; ii++) {					
			if(appComponents[ii] instanceof BUICalOffsetObject){
				int address = ((BUICalOffsetObject)appComponents[ii]).getAddressAssignedInMI();
				String nciPointOrdStr = new StringBuffer("T").append(address).toString();
				BValue pointOrd = aVector.get(nciPointOrdStr);
				if(pointOrd != null) {
					// Each UI cal offset block is matched to a vector entry keyed "T" plus its
					// address, so address 3 looks up "T3"; a matched entry is removed below so the
					// second loop only sees leftovers.
					BOrd newNciPtOrd = (BOrd)pointOrd;
					BComponent nciPointExternal = (BComponent)newNciPtOrd.get(((BComponent)aApplication).getComponentSpace());
					
					BValue existingNciPointOrd = appComponents[ii].get(strings[5]);
					if(existingNciPointOrd instanceof BOrd){
						((BIOPointInterface)nciPointExternal).makePointInvalid();
					}else{
						/* add the handle to the ui cal offset block from the point block*/
						nciPointExternal.add(new StringBuffer().append(IBacnetConstants.ORD_BO).append('0').toString(), appComponents[ii].getHandleOrd());
						/*add the network facets to the point block obtained by creating the ui cal Offset object*/
						nciPointExternal.add(strings[1], getNetworkFacets((BIOPointInterface) existingNciPointOrd));
						/* set the point block handle on the ui cal offset block */
						appComponents[ii].set(strings[5], newNciPtOrd);
					}
					
					aVector.remove(nciPointOrdStr);
				}
			}
		}
		
		/*
		 * populate the remaining unprocessed points
		 * */
		
		Property aProperties[] = aVector.getPropertiesArray();
		BITerminalAssignmentHandler terminalAssignmentHandler = null;
		IIOInfoInterface ioInfoInterface = null;
		String aControllerModel = null;
		BInputPoint aPoint = null;
		
		if ((aProperties != null) && (aProperties.length > 0)) {
			aControllerModel = aApplication.getControllerModel();
			terminalAssignmentHandler = BUtilityClass.getTerminalAssignmentHandler(aApplication);
			ioInfoInterface = BUtilityClass.getModelFactoryReference(aControllerModel).getIoInfoObject();
		}
		
		for (int ii = 0; aProperties != null && ii < aProperties.length; ii++) {
			BValue ordValue = aVector.get(aProperties[ii]);
			if(!ordValue.getType().is(BString.TYPE)) {
				ordValue = (BOrd)aVector.get(aProperties[ii]);
				BComponent nciPointExternal = (BComponent) ((BOrd)ordValue).get(((BComponent)aApplication).getComponentSpace());
				aPoint = new BInputPoint(true);
				aPoint.setPointType(BXL10NextGenPointType.xl10_ai);
				BComponent aNetworkObject = (BComponent)nciPointExternal.getParent();
				Property prop = null;
				
				boolean isTerminalValid = true;
				String regexTerminal = null;
				
				// Property names carry a one-character prefix before the terminal number, so "T5"
				// yields terminal 5; a name whose rest is not an integer throws
				// NumberFormatException here, outside the try block.
				String removedPropertyText = aProperties[ii].getName().substring(1);
				int mappedTerminal = Integer.parseInt(removedPropertyText);
				
				//In case of Spyder the terminal address and order may not be same. 
				int appIOOrder =0;
				try {
					int[] order = {mappedTerminal};
					appIOOrder = terminalAssignmentHandler.getOrderOfIO(BUtilityClass.getIOAddressDetails(order));
					 
					// On a reserved AI address the terminal stays valid only when a modulating
					// input resource reserves exactly this terminal; in that case a fixed
					// modulating input is built for the new point.
					if (ioInfoInterface.isAddressReserved(ioInfoInterface.getAITypeIdentifier(), appIOOrder)) {
						isTerminalValid = false;
						regexTerminal = BIOTypesEnum.ModulatingInput.getTag();
						String [] resourceModelNames = ioInfoInterface.getSupportedIONames(regexTerminal, 1);
	
						if (null != resourceModelNames) {
							for (int jj = 0; jj < resourceModelNames.length; jj++) {
								String[] modulatingInputAPI = ioInfoInterface.getReservedIOAddresses(regexTerminal, 
										resourceModelNames[jj]);
								if (Integer.parseInt(modulatingInputAPI[0]) == mappedTerminal) {
									isTerminalValid = true;
									
									BModulatingInput xl10IO = new BModulatingInput();
									aPoint.add(strings[34],xl10IO);
									aPoint.add(strings[36], BString.make(""), Flags.decodeFromString(strings[35]));
									xl10IO.updateProperties(BIOTypesEnum.ModulatingInput, resourceModelNames[jj], BIOClassficationEnum.Fixed);
									break;
								}
							}
						}
					}
					// The point is added to the network object only when no exception was thrown
					// above; otherwise prop stays null and the lookup that follows throws
					// NullPointerException.
					prop = aNetworkObject.add(strings[32],aPoint);
				} 
				catch (Exception e) {
					BUtilityClass.LOG.trace(strings[33],e);
				}
				
				// The point is read back from the parent by the name of the added property, as the
				// add may have given it a different name than requested.
				BInputPoint pointComponent = (BInputPoint) nciPointExternal.getParent().get(prop.getName());
				BModulatingInput xl10IO =(BModulatingInput)pointComponent.get(strings[34]);
				
				// A terminal that failed the reserved check is stored as -1 rather than the mapped
				// value.
				if(isTerminalValid){
					xl10IO.setTerminal1(mappedTerminal);
					if (branchFlag != 0) xl10IO.setTerminal1(-1);
				}
				else{
					xl10IO.setTerminal1(-1);
				}
	
				/**
				 * Move the UI cal offset object of the new point over to the external point
				 */
				String ordPowerCalPt = new StringBuffer().append(IBacnetConstants.ORD_BO).append('0').toString();
				BNetworkObject pointCalOffsetBlock = (BNetworkObject)((BOrd)pointComponent.get(ordPowerCalPt)).get(((BComponent)aApplication).getComponentSpace());
				BNetworkObject newUICalExtOffsetBlock = (BNetworkObject)pointCalOffsetBlock.getParent().get(getObjectNameForUiCalOffset(pointComponent, pointCalOffsetBlock));
				nciPointExternal.add(new StringBuffer().append(IBacnetConstants.ORD_BO).append('0').toString(), newUICalExtOffsetBlock.getHandleOrd());
				nciPointExternal.add(strings[1], getNetworkFacets((BIOPointInterface) newUICalExtOffsetBlock.get(strings[5])));
				newUICalExtOffsetBlock.set(strings[5], nciPointExternal.getHandleOrd());
				// Removing the processed entry leaves only the entries that could not be handled
				// in the vector for the caller.
				aVector.remove(aProperties[ii]);
			}
		}
	}

	public String getTabTitleForAdvScreen() {
		return strings[28];
	}

	public String isAttachedToTimeObject(BInputPoint aPoint) {
		BOrd [] ords = BUtilityClass.getCurrentInterfaceOrds(aPoint, IBacnetConstants.NI_FOLDER_STR);
		if(ords != null && (ords.length != 0)){
			try {
				INetworkObject nwObject = null;
				for(int ii = 0 ; ii < ords.length; ii++ ){
					try{
						nwObject = (INetworkObject)ords[ii].resolve(aPoint.getComponentSpace()).get();
					}catch(UnresolvedException ue){
						return null;
					}
					
					/* do we have a NWObject connected to the point */
					if(nwObject != null) {
						String nciObjName = ((BComplex)nwObject).getName();
						// Only the first network object whose name matches is checked; if it is in
						// another application the loop stops and null is returned.
						if(nciObjName.equalsIgnoreCase(strings[90])){
							boolean bResult = ((BIApplication)aPoint.getParent()).getApplicationManager().isSourceAndTargetUnderSameApplication((BComponent)nwObject,aPoint);
							if(bResult){
								Property field = BPointManager.getFieldForPoint(nwObject, aPoint);
							
								return field.getName();
							}
							break;
						}
					}
				}
			} catch (Exception se) {
				BUtilityClass.LOG.trace(strings[107], se);
			}
			
		}
		return null;
	}

	public String isAttachedToTempSetPointBlock(BInputPoint aPoint) {
		BOrd [] ords = BUtilityClass.getCurrentInterfaceOrds(aPoint, IBacnetConstants.NI_FOLDER_STR);
		if(ords != null && (ords.length != 0)){
			try {
				INetworkObject nwObject = null;
				for(int ii = 0 ; ii < ords.length; ii++ ){
					try{
						nwObject = (INetworkObject)ords[ii].resolve(aPoint.getComponentSpace()).get();
					}catch(UnresolvedException ue){
						return null;
					}
					
					/* do we have a NWObject connected to the point */
					String nciObjName = ((BComplex)nwObject).getName();
					if(nwObject != null && (BacnetSpyderUtil.isNwObjNameForTempSetPt(nciObjName))){
						boolean bResult = ((BIApplication)aPoint.getParent()).getApplicationManager().isSourceAndTargetUnderSameApplication((BComponent)nwObject,aPoint);
						if(bResult) {
							// The first three characters of the object name are a prefix and are
							// dropped; the rest is the setpoint name used to rebuild the object
							// name later.
							return nciObjName.substring(3);
						}
					}
				}
			} catch (Exception se) {
				BUtilityClass.LOG.trace(strings[77], se);
			}
			
		}
		return null;
	}
	
	public boolean handleMappingOfTempSetPointObjects(BIOPointInterface aPoint, BIMacro aMacro) {
		try {
			int phyPtType = aPoint.getInternalTypeOfObject().getOrdinal();
			// Only points whose internal type ordinal is 2 take part in temp setpoint mapping.
			if (phyPtType != 2) {
				return false;
			}
			
			BInputPoint sourcePoint = (BInputPoint)aPoint;
			String tempSetPoint = sourcePoint.isAttachedToTempSetPointBlock();
			if (tempSetPoint == null) {
				return false;
			}
			
			isInterfaceRemovalNeeded(aMacro, aPoint);
			
			BIApplication aApp = (BIApplication) aMacro;
			buildFacetsStruct((BComponent) null, (BIMacro) aApp);
			
			//obtain the NI object that needs to be linked
			String objName =  new StringBuffer(strings[109]).append(tempSetPoint).toString(); 
			BComponent intObject = aApp.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getNetworkObject(objName);
			
			//link the internal and NI object
			linkPointToComponent(sourcePoint, intObject);
			
			return true;
		}
		catch (Exception e) {
			BUtilityClass.LOG.trace(strings[149],e);
		}
		
	  return false;
	}

	private final void linkPointToComponent(BInputPoint sourcePoint,	BComponent intObject) {
		try {
			//get the fields of the network object
			Property []props = BUtilityClass.getFields((INetworkObject)intObject, 2);
			if (props == null || props.length == 0) {
				ensureNetworkFacets(sourcePoint);
				return;
			}
			
			String intFieldName = props[0].getName();
			BComponent internalObject = (BComponent) intObject.get(intFieldName);
			
			if (!(internalObject instanceof BIOPointInterface)) {
				ensureNetworkFacets(sourcePoint);
				return;
			}
			
			sourcePoint.setInternalFacets(((BIOPointInterface)internalObject).getFacets());
			sourcePoint.setNetworkFacets(strings[1], getNetworkFacets((BIOPointInterface)internalObject));
			String order0 = new StringBuffer().append(IBacnetConstants.NI_FOLDER_STR).append('0').toString();
			
			// The handle slot is added on the first link and overwritten on a relink, so the point
			// keeps one ord per folder.
			if (sourcePoint.get(order0) == null) {
				sourcePoint.add(order0, intObject.getHandleOrd());
				if (branchFlag != 0) sourcePoint.set(order0, intObject.getHandleOrd());
			}
			else {
				sourcePoint.set(order0, intObject.getHandleOrd());
			}
			
			//add the handle to the point to the network object supplied as well
			intObject.set(intFieldName, sourcePoint.getHandleOrd());
			intObject = null;
			
            ensureNetworkFacets(sourcePoint);
		}
		catch (Exception e1) {
			BUtilityClass.LOG.trace(strings[67],e1);
		}
	}

	private final void ensureNetworkFacets(BIOPointInterface aPoint) {
		try {
			BValue cfigObj = ((BComponent)aPoint).get(strings[1]);
			if (cfigObj != null) {
				return;
			}
			
			// Network facets start as a copy of the point's facets, so later edits to either do
			// not affect the other.
			cfigObj = aPoint.getFacets().newCopy();
			((BComponent)aPoint).add(strings[1], cfigObj);
		}
		catch (Exception e) {
			BUtilityClass.LOG.trace(strings[101],e);
		}
	}

	public BStruct getFacetsToRestoreForTempSetPtBlock(BIApplication aApp) {
		try {
			//get the real application as the specified app may be an internal one
			aApp = (BIApplication) BUtilityClass.getRootMacroItem(aApp);
			BINIFolder folder = (BINIFolder) aApp.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
			BTSPCalcFacetsConfigContainer facetsStruct = new BTSPCalcFacetsConfigContainer();
			String objectName = strings[43];
			
			// The first object is required; if it is missing no container is returned, while each
			// of the later objects is optional.
			if (addFacetsToContainer(folder, facetsStruct, objectName) == false) {
				return null;
			}
			
	        objectName = strings[37];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
	        objectName = strings[40];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
	        objectName = strings[38];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
	        objectName = strings[39];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
	        objectName = strings[44];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
			return facetsStruct;
		}
		catch (Exception e) {
			BUtilityClass.LOG.trace(strings[132],e);
		}
		
	    return null;
	}

	private final boolean addFacetsToContainer(BINIFolder aFolder, BTSPCalcFacetsConfigContainer aContainer, String aObjName) {
		INetworkObject intObj = (INetworkObject) aFolder.getNetworkObject(aObjName);
		if (intObj == null) {
			return false;
		}
		    
		BIOPointInterface internalBlock = intObj.getField(strings[5]);
	  
	    // The three-character name prefix is stripped to form the key used inside the facets
	    // container.
	    BUtilityClass.createFacetsStructForTSP(aContainer, aObjName.substring(3), internalBlock.getFacets());
	    
	    return true;
	}

	public void handleUnprocessedTSPPoints(BIApplication aApp, BVector aVector) {
    	try {
    		buildFacetsStruct((BComponent) null, (BIMacro) aApp);
    		
    		Property lPropArray[] = aVector.getPropertiesArray();
    		
            for (int ii = 0; lPropArray != null && ii < lPropArray.length; ii++) {
            	BValue ordValue = aVector.get(lPropArray[ii]);
                if(!ordValue.getType().is(BString.TYPE)) {
                	ordValue = (BOrd)aVector.get(lPropArray[ii]);
                    BComponent aIntObj = (BComponent)((BOrd) ordValue).get(((BComponent)aApp).getComponentSpace());
	                
                    //obtain the NI object that needs to be linked
	    			String objName =  new StringBuffer(strings[109]).append(lPropArray[ii].getName()).toString(); 
	    			BComponent intObject = aApp.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getNetworkObject(objName);
	    			
	    			//link the internal and NI object
	    			linkPointToComponent((BInputPoint)aIntObj, intObject);
                }
            }
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[110], e);
		}
    }

	private final INetworkObject createFixedNetworkObject(String aName, String aType, BIApplication aApp) {
		INetworkObject nwObject = null;
		BIResourceManager rsrcMgr = aApp.getResourceManagerObject();
	 	String xmlPath = aApp.getModelInfo().getFixedObjectXMLName();
	 	BBACnetFixedObjectGenerator nwFixedIFactory = new BBACnetFixedObjectGenerator(null, rsrcMgr, xmlPath);
	 	XElem element =  nwFixedIFactory.getFixedXElem(aName);
		// Only the one type string creates an object; any other type returns null.
		if (aType.equals(strings[85])) {
			nwObject = nwFixedIFactory.createDeviceObject(element, strings[47]);
		}
		return nwObject;
	}
	
	public boolean removeTempNVFromApp(BIOPointInterface aBiop) {
		return true;
	}

	public void updateNetworkObjectHandleName(BIOPointInterface aBIOPoint, Property handleProp) {
		
	}

	public String getNIFolderTypeName() {
		return IBacnetConstants.NI_FOLDER_STR;
	}

	public BFacets getNetworkFacets(BIOPointInterface aBIO){
		return aBIO.getNetworkFacets(strings[1]);
	}

	public void setNetworkFacets(BIOPointInterface aBIO, BFacets aFacets){
		aBIO.setNetworkFacets(strings[1], aFacets);
	}
	
	
	/**
	 * Adds the network facets to a point connected to a network object when they are missing
	 */
	public void addMissingNwFacets(BIOPointInterface aBIO){
		BOrd [] ords = BUtilityClass.getCurrentInterfaceOrds((BComponent)aBIO, IBacnetConstants.NI_FOLDER_STR);

		if(ords != null && (ords.length != 0)){
			BFacets nwFacets = aBIO.getFacets();
			Object cfigObj = ((BComponent)aBIO).get(strings[1]);
			// the network facets start as a copy of the point's facets
			if (cfigObj == null){
				((BComponent)aBIO).add(strings[1], nwFacets.newCopy());
			}

		}
		return;
	}

}
