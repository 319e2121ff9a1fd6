package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.io.BIOComponent;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIResourceManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BPointManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.sylk.fw.SylkUtility;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.driver.BDevice;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.ui.BWidget;
import javax.baja.util.Array;

public class BBACnetObjectManager extends BObject implements BINIManager
{
	SpyderUnits spyderUnits;
	static Class cachedClass;
	// Lazily loaded element type of the error code arrays
	static Class errorCodeClass;
	static Class otherCachedClass;
	static Class extraCachedClass;
	static Class spareCachedClass;
	static Class lastCachedClass;
	public static int branchFlag;

	/**
	* Checks whether the object has bindings in the device that holds the macro.
	*/
	private final boolean checkDeviceBindingsForMacro(BIMacro macro, String objectName, String deviceName)
	{
		BComponent macroDevice = (BComponent) ((BComplex)BUtilityClass.getRootMacroItem(macro)).getParent();
		boolean isBinding = false;
		if (!(macroDevice instanceof BDevice))
		{
			return false;
		}
		if (macroDevice != null)
		{
			isBinding = checkObjectForBindings(objectName + strings[5], deviceName, (BDevice)macroDevice, -1, -1);
		}
		return isBinding;
	}
	/**
	 * Updates the properties of the network object from the old point and the new configuration.
	 */
	private final void updateNetworkObjectProperties(BIOPointInterface oldPoint, BIOPointInterface config, INetworkObject networkObject)
	{
		IBACnetNwObject bOject = (IBACnetNwObject)networkObject;
		bOject.updateProperties(oldPoint, config);
	}

	
	private final boolean changeObjectType(BIOPointInterface ionnect, BIOPointInterface newConfig, boolean calledFromGui)
	{
		boolean status = false;
		boolean deviceExists = false;
		try
		{
			Class elementClass = errorCodeClass;
			if (elementClass == null)
			{
				elementClass = classForName(strings[12], false);
				errorCodeClass = elementClass;
			}
			Array errorCode = new Array(elementClass);
			BIMacro macro = findEnclosingMacro((BComponent)ionnect);
			BINIResourceManager bni = BUtilityClass.getModelFactoryReference(macro.getControllerModel()).getNIResourceManager();
		 	deviceExists = BUtilityClass.deviceExists(macro);
		 	
		 	if (deviceExists)
		 	{
		 		// Memory for the point is released under its current type before relocation; it is
		 		// re-added below once the new network object exists.
		 		bni.calculateAndSetMemory((BComponent)ionnect, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
		 	}
			
			status = relocateNetworkObject(ionnect, newConfig, macro, errorCode);			
			BXL10NextGenPointType cachedType = ionnect.getInternalTypeOfObject();
			// The type is switched temporarily before editing the input slot and adding memory, so
			// both see the new object type.
			ionnect.setInternalTypeOfObject(newConfig.getInternalTypeOfObject());
			BUtilityClass.editFBInputSlot( (BIOPointInterface)ionnect, strings[46], null, true );
			if (deviceExists)
		 	{		 		
		 		bni.calculateAndSetMemory((BComponent)ionnect, null, macro, BLogicModifiedEnum.xl10_AdditionOfBlock);
		 	}
			// The point's original type is restored only after the add-side memory calculation, so
			// that calculation is charged for the new type while the point itself keeps its old
			// type until the caller applies the change.
			ionnect.setInternalTypeOfObject(cachedType);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			status = false;
		}
		
		return status;
	}
	
	private final boolean relocateNetworkObject(BIOPointInterface ionnect, BIOPointInterface newConfig, BIMacro macro, Array errorCode)
	{
		try
		{
			BComponent oldNetworkObject;
			BComponent networkObjectCopy = null;
			BOrd[] currentNIInterface = BUtilityClass.getCurrentInterfaceOrds((BComponent)ionnect, IBacnetConstants.NI_FOLDER_STR);
			oldNetworkObject = null;
			if (currentNIInterface != null && currentNIInterface.length != 0)
			{
				oldNetworkObject = (BComponent)((BOrd)currentNIInterface[0]).resolve(((BComponent)macro).getComponentSpace()).get();
			}
			if (oldNetworkObject != null)
			{
				// A copy of the old object is kept so the config-changed memory calculation can
				// compare the before and after states.
				networkObjectCopy = (BComponent)oldNetworkObject.newCopy();
			}
			String oldObjectName = ((BPointBean)newConfig).getObjectName();
			String newObjName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication)macro, BBacnetObjectType.make(((BPointBean)newConfig).getObjectType()), oldObjectName);
			((BPointBean)newConfig).setObjectName(newObjName);
			// Assumes an old network object was resolved; a point without an interface ord fails
			// here and the exception makes the method return false.
			Property[] oldNiProperties = ((INetworkObject)oldNetworkObject).getFields();
			Property oldProperty = BPointManager.getFieldForPoint((INetworkObject)oldNetworkObject, ionnect);
			BUtilityClass.removeCurrentInterfaceOrds((BComponent)ionnect, IBacnetConstants.NI_FOLDER_STR);
						
			BINIResourceManager bni = BUtilityClass.getModelFactoryReference(macro.getControllerModel()).getNIResourceManager();
			boolean deviceExists = BUtilityClass.deviceExists(macro);
		 	
		 	if (deviceExists)
		 	{
		 		bni.calculateAndSetMemory((BComponent)ionnect, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
		 	}	
		 	
			INetworkObject newOne = createNetworkObject((BIApplication)macro, 
					new BIOPointInterface[]{
				newConfig
						}, 
						new BIOPointInterface[]{
					ionnect
						}, 
						errorCode);
			if (errorCode.size() != 0)
			{
				int errCode = ((BInteger)errorCode.get(0)).getInt();
				// Error code 99 aborts the relocation after the old interface ords have already
				// been removed and memory released, so the point is left without a network object
				// link.
				if (99 == errCode)
				{
					return false;
				}
				
			}
			
			if (deviceExists)
		 	{
		 		bni.calculateAndSetMemory((BComponent)ionnect, null, macro, BLogicModifiedEnum.xl10_AdditionOfBlock);
		 	}
			// When the old network object holds only this point's field (one or fewer properties),
			// the whole object is removed instead of just the field.
			if (oldNiProperties.length <= 1)
			{
				if (deviceExists)
			 	{
			 		bni.calculateAndSetMemory(oldNetworkObject, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
			 	}	
				((BINIFolder)oldNetworkObject.getParent()).removeObject(oldNetworkObject.getName());
				((BPointBean)newConfig).setObjectName(oldObjectName);
				syncObjectName(newOne, newConfig);
				// With branchFlag at 0 the method ends here; otherwise it falls through and also
				// removes the field from the already removed object.
				if (0 == branchFlag)
				{
					return true;
				}
			}
			// The old object keeps its other fields; only the property bound to this point is
			// removed, and memory is then recalculated from the copy taken before the change.
			oldNetworkObject.remove(oldProperty);
			
			if (deviceExists)
		 	{
		 		bni.calculateAndSetMemory(networkObjectCopy, oldNetworkObject, macro, BLogicModifiedEnum.xl10_ConfigChanged);
		 	}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	private final boolean dispatchByObjectType(BIOPointInterface ionnect, BIOPointInterface newConfig, boolean calledFromGui)
	{
		boolean status = true;
		Array errorCode;
		BXL10NextGenPointType pointType = newConfig.getInternalTypeOfObject();
		// Ordinal 0 removes the point from its object, 1 changes the object type and 2 replaces
		// the configuration; other ordinals leave the status true without doing anything.
		switch(pointType.getOrdinal())
		{
		case  0:
		{
			errorCode  = new Array();        
			status =  BUtilityClass.isValidValue((BComponent) ionnect, newConfig.getPointValue(), errorCode);
			// only a valid point value is applied
			if (status)
			{
				status = processCaseZeroType(ionnect,newConfig,calledFromGui);
			}
		}	
		break;		
		case 1:
			status = processCaseOneType(ionnect,newConfig,calledFromGui);
			break;
			
		case 2:
			status = processCaseTwoType(ionnect,newConfig,calledFromGui);
			break;
		}
		return status;
	}
	/**
	 * Changes the object type of the network object bound to the point.
	 */
	private final boolean processCaseOneType(BIOPointInterface ionnection,BIOPointInterface newConfig,boolean calledFromUI)
	{
		return changeObjectType(ionnection, newConfig, calledFromUI) ;		
	}
	private final boolean processCaseTwoType(BIOPointInterface ionnection,BIOPointInterface newConfig,boolean calledFromUI)
	{
		return replacePointConfiguration(ionnection, newConfig, calledFromUI);
	}
	
	private final boolean processCaseZeroType(BIOPointInterface ionnection,BIOPointInterface newConfig,boolean calledFromUI)
	{
		return removePointFromObject(ionnection,newConfig,calledFromUI);
	}
	
	private final boolean dispatchPointType(BIOPointInterface ionnection, BIOPointInterface newConfig, BXL10NextGenPointType pointOrdinal, Array errorCode, boolean calledFromUI)
	{
		boolean status = false;
		switch(pointOrdinal.getOrdinal())
		{			
			case 51:{
				status = processCaseFiftyOne(ionnection, newConfig, calledFromUI);
				}
				break;
				
			case 52:
			case 53:{
				status =deleteBackendObjectIfSingle(ionnection, newConfig, errorCode);
				}
				break;
			
		}
		return status;
	}
	private final boolean deleteBackendObjectIfSingle(BIOPointInterface ionnection,BIOPointInterface newConfig,Array errorCode)
	{
		BIApplication xl10 = (BIApplication)((BComplex)ionnection).getParent();
		INetworkObject[] networkObjects = getBackendNetworkObject(xl10, null, ionnection);
		// The backend object is deleted only if this point is its single field; the method always
		// reports false.
		if (null != networkObjects[0] && 1 == networkObjects[0].getFields().length)
		{
			deleteNetworkObject(xl10, ((BComponent)networkObjects[0]).getName(), false);
		}
		return false;
	}
	/**
	 * Recreates the point's network object with the new configuration and removes the old one.
	 */
	private final boolean replaceNetworkObject(BIOPointInterface ionnection,BIOPointInterface newConfig,Array errorCode)
	{
		BIApplication xl10 = (BIApplication)((BComplex)ionnection).getParent();
		// The copy is taken before the interface ords are removed, so the removal below still
		// finds the old network object through the copy's ords.
		BComponent cachedIO = (BComponent) ((BComplex)ionnection).newCopy();
		boolean status = true;
		BUtilityClass.removeCurrentInterfaceOrds((BComponent)ionnection, IBacnetConstants.NI_FOLDER_STR);
		errorCode.clear();
		String cachedName = ((BPointBean)newConfig).getObjectName();
		String newName = BacnetSpyderUtil.generateUniqueNameForObject(xl10, BBacnetObjectType.make(((BPointBean)newConfig).getObjectType()), cachedName);
		((BPointBean)newConfig).setObjectName(newName);		
		INetworkObject result = createNetworkObject(xl10, new BIOPointInterface[] {newConfig}, new BIOPointInterface[] {ionnection}, errorCode);	
		((BPointBean)newConfig).setObjectName(cachedName);
		if (null == result)
		{
			status = false;
		}
		if (errorCode.size() != 0)
		 {
			 int errCode = ((BInteger)errorCode.get(0)).getInt();
			 // Nonzero error codes that are not warnings fail the replacement, and then the old
			 // object is kept.
			 if (0 != errCode && !BUtilityClass.isErrorCodeWarning(errCode))
			 {
				 status = false;
			 }
		 }
		if (status)
		{
			ioRemoved((BIOPointInterface)cachedIO, xl10, null);
			syncObjectName(result, newConfig);
		}
		return status;		
	}
	
	private final boolean processCaseFiftyOne(BIOPointInterface ionnection,BIOPointInterface newConfig,boolean calledFromUI)
	{
		return replacePointConfiguration(ionnection, newConfig, calledFromUI);
		
	}
	/**
	 * Creates the network object for a newly created IO point.
	 */
	public void ioCreated(BIOPointInterface ionection, BIOPointInterface onOffConfig, BIMacro macro, BWidget wd)
	{
		try
		{
				
			// A point carrying this marker slot is skipped once: the slot is removed and no
			// network object is created.
			if (null != ((BComplex)ionection).get(SlotPath.escape(strings[87])))
			{
				((BComponent)ionection).remove(SlotPath.escape(strings[87]));
				return;
			}
			
			
			// Started flag 2, or flag 1 on a loaded macro without a device, means an existing
			// point is being restored, so it keeps its existing object unless one must be
			// recreated.
			if (2 == BUtilityClass.getStartedFlagStatus(macro)
					|| (1 == BUtilityClass.getStartedFlagStatus(macro) && ((BILibItem)macro).isLoaded()
							&& !BUtilityClass.deviceExists(macro)))
			{
				if (hasInterfaceOrd((BComponent)ionection))
				{
					BUtilityClass.removeOtherInterfacesCompsIfRequired(macro, ionection, IBacnetConstants.NI_FOLDER_STR, strings[1]);
					BPointManager.checkNwObjectOrdAndMakePointInvalid(ionection);
					if (!BPointManager.hasTocreateNwObject(ionection))
					{
						return;
					}
				}
			}
			
			BINIManager[] managers = macro.getApplicationManager().getNIManagers(macro);
			// With more than one network interface manager, Sylk IO points get no object from this
			// manager.
			if (null != managers && managers.length > 1)
			{
				BIOComponent ioComp = (BIOComponent)((BComponent)ionection).get(strings[34]);
				if (null != ioComp && ioComp.isSylkIO())
				{				
					return;
				}
				
			}
			
			// Without a given configuration, a default one is built from the point type with a
			// unique name and a generated object id.
			if ( onOffConfig == null)
			{
				onOffConfig = getObjectConfiguration(macro, ionection.getInternalTypeOfObject(), null);			
				BBacnetObjectType objecType = BBacnetObjectType.make(((BPointBean)onOffConfig).getObjectType());
				String objName = buildObjectNameForPoint(ionection, objecType);			
				String generatedName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication)macro, objecType, objName);
				((BPointBean)onOffConfig).setObjectName(generatedName);
				Class listClass = errorCodeClass;
				if (listClass == null)
				{
					listClass = classForName(strings[12], false);
					errorCodeClass = listClass;
				}
				Array errorList = new Array(listClass);
				int objectId = BacnetSpyderUtil.generateObjectId((BIApplication)macro, objecType, null, errorList);
				((BPointBean)onOffConfig).setObjectId(objectId);
			}
			Class elementClass = errorCodeClass;
			if (elementClass == null)
			{
				elementClass = classForName(strings[12], false);
				errorCodeClass = elementClass;
			}
			Array errorCode = new Array(elementClass);
			INetworkObject nwObject = createNetworkObject((BIApplication)macro, 
					new BIOPointInterface[]{
				onOffConfig
						}, 
						new BIOPointInterface[]{
					ionection
						}, 
						errorCode);
			if (null == nwObject)
			{
				return;
			}
			// Analog input points also get a companion calibration-offset object.
			if (ionection.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai)
			{
				createUiCalOffsetPoint((BInputPoint)ionection, nwObject, errorCode);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private final void createUiCalOffsetPoint(BInputPoint ionection, INetworkObject nwObject, Array errorCode)
	{
		BIMacro macro = (BIMacro)ionection.getParent();		
		BIOPointInterface config = getObjectConfiguration(macro, BXL10NextGenPointType.xl10_nci, null);	
		String objName = getObjectNameForUiCalOffset(ionection, nwObject);	
		((BPointBean)config).setObjectName(objName);
		((BPointBean)config).setProposedObjectType(0);		
		createPointNetworkObject((BIApplication)macro, 
				new BIOPointInterface[]{
			config
					}, 
					nwObject, 
					errorCode);		
	}
	
	public String getObjectNameForUiCalOffset(BInputPoint ionnection, INetworkObject nwObject)
	{
		String sylkPinName = getSylkPointName(ionnection);
		if (null != sylkPinName)
		{
			return sylkPinName;
		}		
		else
		{
			IBACnetNwObject ao = (IBACnetNwObject)nwObject;
			// Without a Sylk address the name falls back to a prefix plus the object id, for
			// example id 7 gives the prefix followed by 7.
			return new StringBuffer(strings[54]).append(ao.getObjectId()).toString();
		}		
	}
	
	private final String getSylkPointName(BInputPoint ionnection)
	{
		BIOComponent ioComp = (BIOComponent)ionnection.get(strings[34]);
		if (null == ioComp)
		{
			return null;
		}
		BUtilityClass.customLease(ioComp, 0);			
		// A Sylk address of -1 means the IO component is not on the Sylk bus, so no Sylk name is
		// built.
		if (-1 == ioComp.getSylkAddress())
		{
			return null;
		}
		String sylkPinName = SylkUtility.getSylkPinNameByIOComp(ioComp);			
		return new StringBuffer().append(getObjectTypeTag(BBacnetObjectType.analogValue)).append(strings[7]).append(ioComp.getSylkAddress()).append('_').append(SylkUtility.getSylkTiInfoNameByIOComp(ioComp, null, sylkPinName)).append('_').append(sylkPinName).toString();
	}
	
	private final String buildObjectNameForPoint(BIOPointInterface ionection, BBacnetObjectType objecType)
	{
		BIOComponent ioComp = (BIOComponent)((BComponent)ionection).get(strings[34]);		
		if (null != ioComp)
		{
			String name = buildSylkComponentName(ioComp, objecType);
			if (null != name)
			{
				return name;
			}
		}			
		// Non-Sylk names are the object type tag, an underscore and the point's slot name.
		return new StringBuffer().append(getObjectTypeTag(objecType)).append('_').append(((BComponent)ionection).getName()).toString();
	}
	
	private final String buildSylkComponentName(BIOComponent ioComp, BBacnetObjectType objecType)
	{
		BUtilityClass.customLease(ioComp, 0);			
		if (-1 == ioComp.getSylkAddress())
		{
			return null;
		}
		return new StringBuffer().append(getObjectTypeTag(objecType)).append(strings[7]).append(ioComp.getSylkAddress()).append('_').append(SylkUtility.getSylkTiInfoNameByIOComp(ioComp, strings[6], null)).append('_').append(SylkUtility.getSylkPinNameByIOComp(ioComp)).toString();
	}

	public void ioRemoved(BIOPointInterface ionection, BIMacro macroReference, BWidget wd)
	{
		try
		{
			// Removal is skipped entirely while this marker slot is present on the point.
			if (null != ((BComponent)ionection).get(strings[105]))
			{
				BUtilityClass.LOG.trace(strings[103]);
				return;
			}
			Property[] properties = ((BComponent)ionection).getDynamicPropertiesArray();
			INetworkObject reaedObject = null;
			BIMacro dstSlaveMacro = null;
			BComponent networkObject;
			for (int index = 0; index < properties.length; ++index)
			{
				BValue obj = (BValue)((BComponent)ionection).get(properties[index]);
				// Every dynamic ord property under the network interface folder prefix links to an
				// object that is removed, so a point bound to several objects loses all of them.
				if ((obj instanceof BOrd) && (properties[index].getName().startsWith(IBacnetConstants.NI_FOLDER_STR)))
				{
					networkObject = (BComponent)((BOrd)obj).resolve(((BComponent)macroReference).getComponentSpace()).get();
					reaedObject = (INetworkObject)networkObject;
					BINIFolder objectFolder = (BINIFolder)networkObject.getParent();
					dstSlaveMacro = BUtilityClass.getParentMacro((BComponent)objectFolder);
					if (BUtilityClass.deviceExists(macroReference))
				 	{
						BINIResourceManager bni = BUtilityClass.getModelFactoryReference(macroReference.getControllerModel()).getNIResourceManager();
				 		bni.calculateAndSetMemory((BComponent)networkObject, null, macroReference, BLogicModifiedEnum.xl10_RemovalOfBlock);
				 	}
					handlePointChange(macroReference, null, null, 3);
					try
					{
						// BACnet links and object references on the device are cleaned up before
						// the object is removed; runtime failures there are only traced so the
						// removal still proceeds.
						if (networkObject instanceof IBACnetNwObject)
						{
							IBACnetNwObject nwObj = (IBACnetNwObject)networkObject;
							BComplex macroDevice = ((BComponent)BUtilityClass.getRootMacroItem(macroReference)).getParent();
							if (macroDevice instanceof BBacnetDevice)
							{
								BBacnetDevice device = (BBacnetDevice)macroDevice;
								deleteDeviceBacnetLinksForNwObj(nwObj.getObjectName(), nwObj.getObjectType().getTag(), device, false);
								BacnetBindableUtil.deleteObjectReferences(nwObj, device);
							}							
						}
					}
					catch(RuntimeException e)
					{
						BUtilityClass.LOG.trace(strings[104], e);
					}
					objectFolder.removeObject(networkObject.getName());
				}
			}
			// Follow-up only runs if at least one network object was found; for analog inputs
			// device links to the last removed object are deleted using its id and name.
			if (reaedObject != null)
			{
				BPointBean delConfig;
				if (ionection.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai)
				{
					
					delConfig = new BPointBean();
					delConfig.setObjectId(((IBACnetNwObject)reaedObject).getObjectId());
					delConfig.setObjectName(((IBACnetNwObject)reaedObject).getObjectName());					
					deleteDeviceLinksIfBound(dstSlaveMacro, delConfig, true);
				}
				else if (ionection.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao
						|| ionection.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_do)
				{
					applyOrdinalFlags(macroReference, ionection);				
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

}
