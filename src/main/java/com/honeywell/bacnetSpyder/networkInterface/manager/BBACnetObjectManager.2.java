package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BPointManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.driver.BDevice;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.units.BUnit;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

/**
 * Network interface manager for BACnet objects.
 * When a point gets linked to the network interface, niObjectStarted is called and a matching
 * network object is created or bound; when it gets unlinked, niObjectStopped removes the point's
 * field from the network object, or the network object itself when it was the last field.
 */
public class BBACnetObjectManager extends BObject implements BINIManager {
	/* ------------------------------------------------------------
	 * Type, Context, and Fields
	 * ------------------------------------------------------------ */
	public static final Type TYPE;

	/**
	 * lexicon for BBACnetObjectManager
	 */
	public static final Lexicon lx;

	SpyderUnits spyderUnits;

	/* cached class references, resolved by name on first use */
	static Class managerClass;
	static Class idArrayClass;
	static Class lookupClass;
	static Class extraLookupClass;

	public static int flowState;

	static {
		Class managerType = BBACnetObjectManager.managerClass;
		if (managerType == null) {
			managerType = loadClass(decode(toChars("")), false);
			BBACnetObjectManager.managerClass = managerType;
		}
		TYPE = Sys.loadType(managerType);
		lx = BBacnetSpyder.lx;
	}
	
	@Override
	public Type getType() {
		return TYPE;
	}

	/**
	 * Implementation for the NiObjectStarted
	 *
	 * @param value the point that got linked to the network interface
	 */
	public void niObjectStarted(BValue value) {
		try {
			BIMacro clonedParent=null;
			BComplex parent2 = ((BComponent) value).getParent();

			if(clonedParent == null) {
				clonedParent = (BIMacro) ((BComplex) value).getParent();
			}
			BIMacro rootItem = BUtilityClass.getRootMacroItem(clonedParent);
			BApplicationLogic appLogic = null;
			if (rootItem instanceof BApplicationLogic) {
				appLogic = (BApplicationLogic) rootItem;
			}
				
			if(appLogic != null && !appLogic.isLogicLoaded() && !appLogic.isLoaded()){
				return;
			}
			
			BIOPointInterface pointToLinked = (BIOPointInterface)value;
			boolean resetSelectionChanged = false;
			
			//Analog and binary points are started and stopped from the point manager itself
			if (! (BXL10NextGenPointType.xl10_ai == ((BIOPointInterface) value).getInternalTypeOfObject()
					|| BXL10NextGenPointType.xl10_di == ((BIOPointInterface) value).getInternalTypeOfObject()
					|| BXL10NextGenPointType.xl10_ao == ((BIOPointInterface) value).getInternalTypeOfObject()
					|| BXL10NextGenPointType.xl10_do == ((BIOPointInterface) value).getInternalTypeOfObject()))
			{
				if(4 == BUtilityClass.getStartedFlagStatus(clonedParent)){
					handlePastedValue(value, parent2,appLogic);
				}
				else if(2 == BUtilityClass.getStartedFlagStatus(clonedParent)
						||
						1 == BUtilityClass.getStartedFlagStatus(clonedParent)
						  && ((BILibItem) clonedParent).isLoaded()
							&& !BUtilityClass.deviceExists(clonedParent)
						)
				{

					if (isLinkedToInterface((BComponent) value))
					{
						removeOtherInterfaces(clonedParent,pointToLinked);
						BPointManager.checkNwObjectOrdAndMakePointInvalid(pointToLinked);
						BPointManager.checkNwObjectOrdAndMakePointInvalid(pointToLinked);
						
						BComponent deviceLevel = (BComponent) ((BComponent) rootItem).getParent();
						
						if (deviceLevel != null && deviceLevel instanceof ISpyderDevice)
						{
							if (pointToLinked.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci)
							{
								BUtilityClass.setDeviceControlNvRamFlag((ISpyderDevice) deviceLevel, true);
							}
							
							BUtilityClass.setDeviceNIChangeFlag((ISpyderDevice) deviceLevel, true);
							BUtilityClass.setApplicationLogicCompileStatus(deviceLevel, null,3,null);
						}
						return;
					}

					if(pointToLinked.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci)
					{
						if(BUtilityClass.createMapOfUnProcessedTempSetPointObjects(pointToLinked,rootItem,TYPE.getTypeName()))
						{
							removeOtherInterfaces(clonedParent,pointToLinked);
							return;
						}
						//Controller settings point attached to a calibration offset
						BInteger calOffsetVal =((BInputPoint)pointToLinked).isAttachedToUICalOffset();
						resetSelectionChanged = removeOtherInterfaces(clonedParent,pointToLinked);
						if(calOffsetVal!=null)
						{
							int pointOffset = calOffsetVal.getInt();
							if(pointOffset >=0)
							{
								BVector uiFolderVector = (BVector) ((BComponent) rootItem)
										.get(strings[86]);

								if (uiFolderVector == null) {
									uiFolderVector = new BVector();
									((BComponent) rootItem).add(strings[86], uiFolderVector, 4);
								}
								if(uiFolderVector != null)
								{
									if(uiFolderVector.get(strings[92]) == null)
									{
										uiFolderVector.add(strings[92],
												BString.make(TYPE.getTypeName()));
									}
									if(uiFolderVector.get((pointOffset+"")) == null)
									{
										uiFolderVector.add(pointOffset+"",((BComponent) value).getHandleOrd());
										return;
									}
								}
								return;
							}
							if(pointOffset == -1)
							{
								pointToLinked.makePointInvalidForNetwork(IBacnetConstants.NI_FOLDER_STR);
								return;
							}
						}
					}
					else if (pointToLinked.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvi) {
						
						String gotoTimePoint  = ((BInputPoint)pointToLinked).isAttachedToTimeObject();
						resetSelectionChanged = removeOtherInterfaces(clonedParent,pointToLinked);
						if(gotoTimePoint!=null)
						{
							BIApplication rootItemApplication = (BIApplication) rootItem;
							BComponent listOfNetworkObjects[] = null;
							if(BUtilityClass.deviceExists(rootItem))
							{
								listOfNetworkObjects = rootItemApplication.getListOfNetworkObjects(null,0);
							}
							else
							{
								listOfNetworkObjects =rootItemApplication.getListOfNetworkObjects(null,1,IBacnetConstants.NI_FOLDER_STR);
							}
							
							BComponent gotoTimeObject = null;
							
							for(int i=0; listOfNetworkObjects != null && i<listOfNetworkObjects.length; i++)
							{
								if(listOfNetworkObjects[i].getName().equalsIgnoreCase(strings[90]))
								{
									gotoTimeObject = listOfNetworkObjects[i];
									break;
								}
							}
							
							if(gotoTimeObject==null)
						    {
								gotoTimeObject = (BComponent) createFixedNetworkObject(strings[90],strings[85],rootItemApplication);
							}
							
							BValue TimeSlotObject =  gotoTimeObject.get(gotoTimePoint);
							BComponent clonedInterface;
							if(TimeSlotObject instanceof BIOPointInterface)
							{
								clonedInterface=(BComponent)pointToLinked;
								clonedInterface.add(IBacnetConstants.NI_FOLDER_STR+0 , gotoTimeObject.getHandleOrd());
								clonedInterface.add(strings[1], getNetworkFacets((BIOPointInterface)TimeSlotObject));
								gotoTimeObject.set(gotoTimePoint,clonedInterface.getHandleOrd());
							}
							return;
						}
					} 
					else 
					{
						resetSelectionChanged = removeOtherInterfaces(clonedParent,pointToLinked);
					}
				}
			}

			
			if(((BComponent) value).get(strings[84])!=null)
			{
				((BComponent) value).remove(strings[84]);
				return;
			}
			if(((BComplex) pointToLinked).get(SlotPath.escape(strings[87]))!=null){
				((BComponent) pointToLinked).remove(SlotPath.escape(strings[87]));
				return;
			}
			if(((BComplex) pointToLinked).get(SlotPath.escape(strings[91])) != null){
				return;
			}
			if(BApplicationManager.isCutPasteOnSameControllerApplication((BComponent) value)!=null)
			{
				return;
			}
			if(!resetSelectionChanged && !checkBindingAllowed(clonedParent,(BIOPointInterface) value))
			{
				BUtilityClass.LOG.trace(strings[89]);
				return;
			}

			//Point already bound: copy its network object into this application's NI folder
			if (isLinkedToInterface((BComponent) value))
			{
				BOrd boundOrd = (BOrd) ((BComponent) value).get(IBacnetConstants.ORD_BO + '0');
				BComponent boundObject;
				try {
					boundObject = (BComponent) boundOrd.resolve(appLogic).get();
				} catch (Exception e) {
					BUtilityClass.LOG.trace(strings[93]);
					removeInterfaceOrds((BComponent) value);
					boundObject = null;
				}
				if (boundObject != null && !(boundObject instanceof IBACnetNwObject))
				{
					BUtilityClass.LOG.trace(strings[88]);
					removeInterfaceOrds((BComponent) value);
					boundObject = null;
				}
				if (boundObject != null)
				{
					IBACnetNwObject copiedObject = (IBACnetNwObject) boundObject.newCopy();
					String baseName = generateObjectName(pointToLinked, copiedObject.getObjectType());
					String uniqueName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication) clonedParent,
							copiedObject.getObjectType(), baseName);
					copiedObject.setObjectName(uniqueName);
					BOrd pointOrd = ((BComponent) value).getHandleOrd();
					((BComponent) copiedObject).set(SlotPath.escape(strings[5]), pointOrd);
					Class arrayType = BBACnetObjectManager.idArrayClass;
					if (arrayType == null) {
						arrayType = loadClass(strings[12], false);
						BBACnetObjectManager.idArrayClass = arrayType;
					}
					Array errors = new Array(arrayType);
					copiedObject.setObjectId(BacnetSpyderUtil.generateObjectId((BIApplication) parent2,
							copiedObject.getObjectType(), null, errors));
					BINIFolder niFolder = ((BIApplication) parent2).getNIFolder(IBacnetConstants.NI_FOLDER_STR);
					niFolder.addObject(copiedObject, uniqueName);
					BOrd objectOrd = ((BComponent) niFolder.getObject(uniqueName)).getHandleOrd();
					((BComponent) value).set(IBacnetConstants.ORD_BO + '0', objectOrd);
					notifyBindingChange(rootItem, (BIOPointInterface) value, null, 0);
					return;
				}
			}

			//Create a new network object for the point
			BIOPointInterface unitPoint = null;
			if (!hasNoUnits(pointToLinked)) {
				unitPoint = pointToLinked;
			}
			BIOPointInterface objectConfiguration = getObjectConfiguration(clonedParent,
					pointToLinked.getInternalTypeOfObject(), unitPoint);
			BBacnetObjectType objectType = BBacnetObjectType.make(((BPointBean) objectConfiguration).getObjectType());
			String objectName = getObjectTypeName(objectType) + '_' + ((BComponent) value).getName();
			//shorten the name until it is accepted
			while (!isValidObjectName(objectName, new Array())) {
				objectName = objectName.substring(0, objectName.length() - 2);
			}
			String uniqueName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication) clonedParent, objectType,
					objectName);
			((BPointBean) objectConfiguration).setObjectName(uniqueName);
			Class arrayType = BBACnetObjectManager.idArrayClass;
			if (arrayType == null) {
				arrayType = loadClass(strings[12], false);
				BBACnetObjectManager.idArrayClass = arrayType;
			}
			Array errors = new Array(arrayType);
			int objectId = BacnetSpyderUtil.generateObjectId((BIApplication) clonedParent, objectType, null, errors);
			((BPointBean) objectConfiguration).setObjectId(objectId);
			errors.clear();
			createNetworkObject((BIApplication) getApplication((BComponent) value),
					new BIOPointInterface[]{objectConfiguration},
					new BIOPointInterface[]{(BIOPointInterface) value}, errors);
			if (errors.size() > 0) {
				return;
			}
			notifyBindingChange(rootItem, (BIOPointInterface) value, null, 0);
		}	catch (LocalizableRuntimeException e) {
			e.printStackTrace();
		} 
	}
	
	private final boolean removeOtherInterfaces(BIMacro clonedParent, BIOPointInterface pointToLinked) {
		boolean logUnBinding = BUtilityClass.removeOtherInterfacesCompsIfRequired(clonedParent,pointToLinked,IBacnetConstants.NI_FOLDER_STR,strings[1]);
		if(!logUnBinding && !BUtilityClass.deviceExists(clonedParent))
		{
			logUnBinding = ((BComponent)pointToLinked).get(strings[1]) == null;
		}
		return logUnBinding;
	}
	
	private final boolean isLinkedToInterface(BComponent pointToLinked) {

		Property[] dynamicProperty = pointToLinked.getDynamicPropertiesArray();
		boolean nwFolderObjectExists = false;
		for (int i = 0; i < dynamicProperty.length; i++) {

			BValue value = pointToLinked.get(dynamicProperty[i]);

			if (value.getType().getTypeName().equals(BOrd.TYPE.getTypeName())
					&& dynamicProperty[i].getName().startsWith(IBacnetConstants.NI_FOLDER_STR)) {

				nwFolderObjectExists = true;
				break;
			}
		}
		if(!nwFolderObjectExists)
		{
			boolean lintToInterface = false;
			if(pointToLinked.get(strings[1])!=null)
			{
				lintToInterface = true;
			}
			return lintToInterface;

		}
		return nwFolderObjectExists;

	}
	
	private final boolean hasNoUnits(BIOPointInterface pointToLinked) {

		boolean createKey = false;

		BUnit Unit = (BUnit) pointToLinked.getFacets().get(strings[24]);

		if (Unit == null || Unit.isNull()) {

			String sUnit = pointToLinked.getUnitString();
			if (sUnit == null) {
				createKey = true;
			}
		}

		return createKey;
	}
	
	private final void removeInterfaceOrds(BComponent pointToLinked) {
		BUtilityClass.removeCurrentInterfaceOrds(pointToLinked,IBacnetConstants.NI_FOLDER_STR);
	}

	private final boolean checkBindingAllowed(BIMacro clonedParent, BIOPointInterface pointToLinked){
		BComponent pointComponent = ((BComponent)pointToLinked);
		int ordCount = 0;
		Property[] dynamicProperties = pointComponent.getDynamicPropertiesArray();
		for(int i=0; i< dynamicProperties.length; i++)
		{
			if((pointComponent.get(dynamicProperties[i])).getType() == BOrd.TYPE)
			{
				ordCount++;
			}
		}
		if(ordCount == 0)
		{
			BUnit unit = (BUnit) pointToLinked.getFacets().get(strings[24]);
			if(unit != null && !unit.isNull())
			{
				removeOtherInterfaces(clonedParent,pointToLinked);
				return false;
			}
		}
		else if(ordCount > 0)
		{
			removeOtherInterfaces(clonedParent,pointToLinked);
		}
		return true;
	}

	private final void handlePastedValue(BValue value, BComplex parent, BApplicationLogic appLogic) {
		if (appLogic != null && appLogic instanceof BApplicationLogic && !appLogic.isLoaded()) {
			ISpyderDevice device = (ISpyderDevice) appLogic.getParent();
			if (device != null && ((BComponent) device).get(strings[141]) == null) {
				bindPastedObject(value, parent);
			}
			return;
		}
		bindPastedObject(value, parent);
	}
	
	@SuppressWarnings("deprecation")
	public void niObjectStopped(BValue value){
		BIOPointInterface pointToLinked = (BIOPointInterface) value;
		BIMacro clonedParent = BUtilityClass.getRootMacroItem((BIMacro) ((BComponent) value).getParent());
		
		if (pointToLinked == null) {
			return;
		}
		if(!isSupportedPointType(pointToLinked.getInternalTypeOfObject()))
		{
			return;
		}
		
		BComponent pointObj = (BComponent)value;
		if(pointObj.get(strings[105])==null 
				&&
		   pointObj.get(strings[113])==null) {

			if(!((BComponent)pointObj.getParent()).isRunning())
			{
				return;
			}
			
			if(BApplicationManager.isCutPasteOnSameControllerApplication(pointObj)!=null)
			{
				return;
			}
			boolean isWritableNetworkObject = isProtectedObject(pointObj);
			try {
				BOrd[] listOfNwObjectsOrds = BUtilityClass.getCurrentInterfaceOrds(pointObj,IBacnetConstants.NI_FOLDER_STR);
				for(int j =0; j<listOfNwObjectsOrds.length; j++)
				{
					INetworkObject nwObject = (INetworkObject) listOfNwObjectsOrds[0].resolve(pointObj.getComponentSpace()).get();
					if(isWritableNetworkObject)
					{
						removeProtectedPointLink(pointToLinked,clonedParent,nwObject);
					}
					else
					{
						boolean isDevice = false;
						if(((BComponent) clonedParent).getParent() instanceof ISpyderDevice)
							isDevice = true;
						deleteDeviceLinks(clonedParent,nwObject,isDevice);
						removePointField(pointToLinked,clonedParent,nwObject,isDevice);
						notifyBindingChange(clonedParent,pointToLinked,null,1);
					}
				}
			
			} catch (Exception e) {

				e.printStackTrace();

			}
			return;
		}
	}
	
	private final void removePointField(BIOPointInterface pointToLinked,BIMacro clonedParent,INetworkObject networkObject,boolean isDevice)
	{
		Property [] propertiesSet = networkObject.getFields();

		Property propertyToRemove = BPointManager.getFieldForPoint(networkObject,pointToLinked);
		try {
			if(propertyToRemove != null)
			{
				if(propertiesSet.length == 1)
				{
					if(isDevice)
					{
						recalculateMemory((BComponent)networkObject,(BComponent)null,clonedParent,BLogicModifiedEnum.xl10_RemovalOfBlock,(BWidget)null,(Slot)null,(BComponent)null,(Slot)null);
					}
					BINIFolder folderToremove = (BINIFolder) ((BComponent)networkObject).getParent();
					try{
						BacnetBindableUtil.deleteObjectReferences((IBACnetNwObject) networkObject, (BComponent)((BComponent)BUtilityClass.getRootMacroItem(clonedParent)).getParent());
					} catch(RuntimeException ex){
						ex.printStackTrace();
					}
					folderToremove.removeObject(((BComponent) networkObject).getName());
					return;
				}
				if(propertiesSet.length > 1)
				{
					((BComponent)networkObject).remove(propertyToRemove);
				}
					
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[108],e);
		}
	}
	
	private final int recalculateMemory(BComponent networkObject, BComponent dataTimeObj,final BIMacro parent, BLogicModifiedEnum modificationValueEnum,BWidget widget,Slot previousSlot, BComponent oldPreviousSlotVal,Slot oldPreviousSlot){
		return BUtilityClass.getModelFactoryReference(parent.getControllerModel()).getNIResourceManager()
				.calculateAndSetMemory(networkObject,null,parent,BLogicModifiedEnum.xl10_RemovalOfBlock);
	}
	
	
	private final void deleteDeviceLinks(BIMacro parent , INetworkObject networkObject,boolean isDevice)
	{
		if(!isDevice)
		{
			return;
		}
		updateMacroStatus(parent,2);
		String nwObjectIdentifier = ((BComponent) networkObject).getName();
		BDevice deviceName =  (BDevice)((BComponent) parent).getParent();
		String objectType = getObjectTypeName(((IBACnetNwObject)networkObject).getObjectType());
		if(checkObjectForBindings(nwObjectIdentifier,
                                  objectType,
                                  deviceName,
                                  -1, -1))
		{
			try {
				deleteDeviceLinksForNetworkObject(nwObjectIdentifier,objectType,
						deviceName,false);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
	
}
