package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BPointManager;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import java.util.ArrayList;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.driver.BDevice;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.NoSuchSlotException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.ui.BWidget;
import javax.baja.util.Array;

public class BBACnetObjectManager extends BObject implements BINIManager {

	SpyderUnits spyderUnits;

	public void ioModified(final BIOPointInterface source, final BIOPointInterface previous,
			BIOPointInterface proposed, final BIMacro macro, final BWidget view) {
		Array targetOps = new Array(BInteger.class);
		final boolean configChanged = hasConfigurationChanged(macro, previous, proposed);
		INetworkObject targetNetworkObject = null;
		// Resolved against the macro's component space before any change, so targetNetworkObject
		// keeps a copy of the object as it was; updateDeviceLinks later receives this pre-change
		// copy.
		BOrd[] targetObj = BUtilityClass.getCurrentInterfaceOrds((BComponent) source, IBacnetConstants.NI_FOLDER_STR);
		BIMacro parentMacro = null;
		if(targetObj != null && targetObj.length != 0){
			INetworkObject resolvedTargetObject = (INetworkObject) targetObj[0].resolve(
					((BComponent) macro).getComponentSpace()).get();
			parentMacro= BUtilityClass.getParentMacro((BComponent)resolvedTargetObject);
			// newCopy detaches the snapshot, so the relocation below cannot alter what is passed
			// on to updateDeviceLinks.
			targetNetworkObject = (INetworkObject) ((BComponent) resolvedTargetObject).newCopy();
		}

		if (configChanged) {
			final BXL10NextGenPointType prevType = previous.getInternalTypeOfObject();
			final BXL10NextGenPointType proposedType = proposed.getInternalTypeOfObject();

			// Moving away from an analog input: the offset object that belonged to the old input
			// is removed after relocation, looked up in the parent macro of the original network
			// object.
			if (prevType.equals(BXL10NextGenPointType.xl10_ai) ) {
				relocateNetworkObject(source, proposed, macro, targetOps);
				deleteOffsetObject(parentMacro, previous, true);
			} else if(proposedType.equals(BXL10NextGenPointType.xl10_ai) ) {
				relocateNetworkObject(source, proposed, macro, targetOps);

				// Works on a copy so removing the interface ords does not detach the real source
				// point from its network object.
				BComponent sourceClone = (BComponent) ((BComponent) source).newCopy();
				BUtilityClass.removeCurrentInterfaceOrds(sourceClone, IBacnetConstants.NI_FOLDER_STR);
				// The proposed configuration is rebuilt as an nci type from the cleaned copy; it
				// becomes the template for the new offset object.
				proposed = (BIOPointInterface) getObjectConfiguration(macro, BXL10NextGenPointType.xl10_nci,
						(BIOPointInterface) sourceClone);
				INetworkObject[] nwObjects = getBackendNetworkObject((BIApplication) macro, null, source);

				INetworkObject targetOp=null;
				// If several analog inputs come back, the last one wins both as target and for the
				// offset name.
				for (int i = 0; i < nwObjects.length; i++) {
					if (((IBACnetNwObject) nwObjects[i]).getObjectType() == BBacnetObjectType.analogInput) {
						targetOp=nwObjects[i];
						int objId = ((IBACnetNwObject) nwObjects[i]).getObjectId();
						String objectName = getObjectNameForUiCalOffset((BInputPoint) source, nwObjects[i]);
						((BPointBean) proposed).setObjectName(objectName);
					}
				}

				((BPointBean)proposed).setProposedObjectType(0);
				// If no analog input was found, targetOp stays null and createPointNetworkObject
				// fails on the cast; it logs that and adds 99 to targetOps.
				createPointNetworkObject((BIApplication) macro, new BIOPointInterface[] {proposed}, targetOp, targetOps);

			} else {
				relocateNetworkObject(source, proposed, macro, targetOps);
			}

			// Runs after every branch above has finished moving network objects, so the change
			// flag reflects the final layout.
			applyNetworkChangeFlags(macro, 2);

		} else {
			// Without a config change there is nothing to relocate; a point with no network object
			// needs no update.
			targetObj = BUtilityClass.getCurrentInterfaceOrds((BComponent) source, IBacnetConstants.NI_FOLDER_STR);

			if (targetObj == null || targetObj.length == 0) {
				return;
			}

			final INetworkObject resolvedTargetObject = (INetworkObject) targetObj[0].resolve(
					((BComponent) source).getComponentSpace()).get();

			// Copy taken before any property is applied, so memory recalculation and
			// compareNetworkObjects can compare old against new.
			INetworkObject prevNetworkObject = (INetworkObject) ((BComplex) resolvedTargetObject).newCopy();
			// Computed before the target is modified, since the identity check must see the object
			// as it was.
			boolean doNotCreateOffset = validateObjectIdentity(resolvedTargetObject, macro);

			// The offset must be repointed before applyPointProperties and syncObjectName, which
			// need previous to still match the existing offset object.
			if (proposed.getInternalTypeOfObject().equals(BXL10NextGenPointType.xl10_ai)) {
				updateUiCalOffset(source, previous, proposed, BUtilityClass.getParentMacro((BComponent) resolvedTargetObject));
			}

			applyPointProperties(resolvedTargetObject, proposed);
			syncObjectName(resolvedTargetObject, proposed);

			if (BUtilityClass.deviceExists(macro)) {
				// calculate Memory
				BUtilityClass.getModelFactoryReference(macro.getControllerModel()).getNIResourceManager()
						.calculateAndSetMemory((BComponent) prevNetworkObject, (BComponent) resolvedTargetObject,
								macro, BLogicModifiedEnum.xl10_ConfigChanged);
			}
			// Ordinal to be updated only if there is no config change.
			handlePointChange(macro, previous, proposed, 5);
			// Ordinal handling above runs only in this branch; a config change skips it.
			compareNetworkObjects(macro, prevNetworkObject, resolvedTargetObject,doNotCreateOffset);
		}
		updateDeviceLinks(source, macro, previous, targetNetworkObject, proposed);
		// Remove-then-add refreshes the terminal entry under the source's current name; this is
		// skipped when no terminal details exist.
		BTerminalDetails details = findTerminalDetails(macro);//get terminal details if its spyder
		if(details != null){
			details.deleteIOTerminal(((BComponent)source).getName());
			details.addIOTerminal((BIOPointInterface)source);
		}
	}

	/**
	 * This function finds the terminal details folder, if the macro is of spyder device
	 * @param macro
	 * @return
	 */
	private final BTerminalDetails findTerminalDetails(BIMacro macro){
		// Returns null when macro is null, when the root macro's parent is not a Spyder device, or
		// when that device has no terminal details slot.
		BComponent device;
		BTerminalDetails details = null;
		if(macro == null){
			return details;
		}
		BIMacro rootMacro = BUtilityClass.getRootMacroItem(macro);
		device = (BComponent) ((BComponent)rootMacro).getParent();
		if(device instanceof ISpyderDevice){
			try{
				details = (BTerminalDetails)device.get(z[159]);
			}catch (NoSuchSlotException e) {
				return null;
			}
		}
		return details;

	}

	/**
	 * If nwObject has a UICalOffset slot, it deletes the same.
	 *
	 */
	private final void deleteOffsetObject(BIMacro macro, BIOPointInterface targetNwObject, boolean shouldInvokeRefresh) {
		try {
			// Any failure in the lookup or delete is only traced, so removing an offset never
			// aborts the caller.
			IUICalOffset uiCalOff = findUiCalOffset(((BPointBean) targetNwObject).getObjectId(),
					((BPointBean) targetNwObject).getObjectName(), (BIApplication) macro);

			if (uiCalOff != null) {
				deleteNetworkObject((BIApplication) macro, ((BComplex) uiCalOff).getName(), shouldInvokeRefresh);
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(z[71], e);
		}
	}

	/**
	 * Creates the UICalOffset analog value for an analog input. The target must be non-null: a
	 * null target fails at the cast below and is reported as error 99. On failure 99 is added to
	 * errorReturn and null is returned.
	 */
	private final INetworkObject createPointNetworkObject(BIApplication macro,
			BIOPointInterface[] configurations, INetworkObject target,
			Array errorReturn) {
		INetworkObject or = null;
		try {
			if (target != null) {
				BUtilityClass.customLease((BComponent) target,
						1);
			}
			// Read before the configurations are renamed, since it links the offset back to its
			// analog input.
			int nwId = ((IBACnetNwObject) target).getObjectId();
			String newOffsetName = ((BPointBean) configurations[0])
					.getObjectName();

			BBacnetObjectType objectType = BBacnetObjectType.analogValue;
			String objName = BacnetSpyderUtil
					.generateUniqueNameForObject(
							(BIApplication) macro,
							objectType,
							newOffsetName);
			// The id is generated for the analog value type, separately from the analog input's
			// id.
			int objId = BacnetSpyderUtil.generateObjectId(
					(BIApplication) macro, objectType,
					null, errorReturn);
			for (int k = 0; k < configurations.length; k++) {

				BPointBean config = (BPointBean) configurations[k];
				config.setObjectName(objName);
				config.setObjectId(objId);
				config.setPointCategoryType(z[21]);
				config.setInternalUnitName(z[73]);
			}
			or = createNetworkObject(macro, configurations, null, errorReturn);

			if (errorReturn.size() > 0) {
				// 99 is the failure code this class itself adds to errorReturn; other codes
				// already in the list do not stop the link from being set.
				if (99 == ((BInteger) errorReturn
						.get(0)).getInt()) {
					return null;
				}

			}
			if (or instanceof IUICalOffset) {
				IUICalOffset uiCalOffObj = (IUICalOffset) or;
				uiCalOffObj.setCorrespondingAINwObjectID(nwId);
				uiCalOffObj.setCorrespondingAINwObjectName(((IBACnetNwObject) target)
						.getObjectName());
			}
			return or;

		} catch (Exception e) {
			BUtilityClass.LOG.trace(new StringBuffer(
					z[72]).append(e).toString());
			errorReturn
					.add(BInteger.make(99));
		}
		return or;
	}



	/**
	 * Finds the UICalOffset object of the previous configuration and points it
	 * at the proposed object id and name, renaming it when the id changed.
	 *
	 */
	private final void updateUiCalOffset(BIOPointInterface inputSource, BIOPointInterface previous,
			BIOPointInterface proposed,BIMacro macro) {
		// Only analog inputs carry an offset object; for any other type this does nothing.
		if (!inputSource.getInternalTypeOfObject().equals(BXL10NextGenPointType.xl10_ai)) {
			return;
		}
		IUICalOffset uiCalOffsetObjOld = findUiCalOffset(((BPointBean) previous)
				.getObjectId(), ((BPointBean) previous)
				.getObjectName(), (BIApplication) macro);

		if (uiCalOffsetObjOld == null) {
			return;
		}
		// Despite its name, newId holds the old id. The rename below runs only when the proposed
		// id differs from it.
		int newId = ((BPointBean) previous).getObjectId();

		int newNwId = ((BPointBean) proposed).getObjectId();
		String newNwObjName = ((BPointBean) proposed).getObjectName();
		uiCalOffsetObjOld.setCorrespondingAINwObjectID(newNwId);
		uiCalOffsetObjOld.setCorrespondingAINwObjectName(newNwObjName);

		// The offset name is derived from the network object's name and id, so it is rebuilt only
		// when the id changes. A name change with the same id updates the link fields but leaves
		// the name alone.
		if (newId != newNwId) {
			String newOffsetObjName = getUICalOffObjNameByNWObjectName(macro.getSpyder(), newNwObjName, newNwId);
			BComponent parent = (BComponent)(((BComponent)uiCalOffsetObjOld).getParent());
			parent.rename(((BComponent)uiCalOffsetObjOld).getPropertyInParent(), newOffsetObjName);
			uiCalOffsetObjOld.setObjectName(newOffsetObjName);
		}
	}

	/**
	 * Finds the UICalOffset object that belongs to the given object id and name.
	 *
	 * @return
	 */
	private final IUICalOffset findUiCalOffset(int target, String targetName,
			BIApplication macro) {
		IUICalOffset uicaloffobj = null;
		BINIFolder ordFolder = (BINIFolder) macro
				.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
		String offsetObjName = getUICalOffObjNameByNWObjectName(macro.getSpyder(), targetName, target);
		BUtilityClass.customLease((BComponent) ordFolder, 0);
		// Look up by plain name first, then as a network object
		uicaloffobj = (IUICalOffset) ordFolder
		.getObject(offsetObjName);

		if (uicaloffobj == null) {
			uicaloffobj = (IUICalOffset) ordFolder
					.getNetworkObject(offsetObjName);
		}

		if (uicaloffobj != null) {
			BUtilityClass.customLease((BComponent) uicaloffobj,
					0);

			// The name check guards against an offset that was derived from the same name but
			// belongs to another input.
			if (uicaloffobj.getCorrespondingAINwObjectName().equals(
					targetName)) {
				return uicaloffobj;
			}
			return null;

		}

		return uicaloffobj;
	}

	/**
	 * Equal types that are indexed count as unchanged without comparing object types. previous
	 * must not be null: the lookup below dereferences it. Any exception is rethrown as a
	 * localizable runtime error.
	 */
	private final boolean hasConfigurationChanged(BIMacro macro, BIOPointInterface previous,
			BIOPointInterface proposed) {
		try {
			BXL10NextGenPointType previousType = null;
			BXL10NextGenPointType proposedType = null;

			if(previous != null){
				previousType = previous.getInternalTypeOfObject();
			}
			if(proposed != null){
				proposedType = proposed.getInternalTypeOfObject();
			}
			
			if(previousType != null){
				if(!previousType.equals(proposedType)){
					return true;
				}else if(isIndexedPointType(previousType)){
					return false;
				}
			}
			BIOPointInterface config = getObjectConfiguration(macro, previous.getInternalTypeOfObject(), previous);
			// If both are absent there is nothing to change; if only one is absent, it counts as a
			// change.
			if (config == null && proposed == null) {
				return false;
			} else if (config == null || proposed == null) {
				return true;
			}

			BPointBean configuration = (BPointBean) config;
			BPointBean current = (BPointBean) proposed;
			if (configuration.getProposedObjectType() == current
					.getProposedObjectType()) {
				return false;
			}

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException(z[19], e.getMessage());
		}

	}


	private final boolean isFacetMatch(BFacets facet) {

		if (facet.get(z[68]).toString().compareTo(z[69]) == 0) {
			return true;
		}

		return false;
	}

	public int checkKnobAddTo(BComponent or, Slot s, BComponent target,
			Slot targetSlot) {
		BIMacro macroItem = (BIMacro) or.getParent();
		BIApplication macro = (BIApplication) BUtilityClass.getRootMacroItem(macroItem);

		return BUtilityClass.getModelFactoryReference(
				macro.getControllerModel()).getPointManager().checkKnobAddTo(or, s, target, targetSlot);
	}

	public int checkKnobRemovedFrom(BComponent or, Slot s, Slot deletedSlot,
			BComponent target) {
		return 0;
	}

	public int checkLinkAddedTo(BComponent source, Slot s, Slot target,
			BComponent targetObject) {
		return 0;
	}

	public int checkLinkRemoveFrom(BComponent source, Slot s, Slot deletedSlot,
			BComponent target) {
		return 0;
	}

	public int knobAddedTo(BComponent source, Slot s, BComponent target,
			Slot deletedSlot) {
		// Exceptions are printed and reported as zero memory, so adding a knob is never blocked
		// here.
		int memCount =0;
		try {
			BIMacro rootMacroItem = BUtilityClass.getRootMacroItem((BIMacro) source.getParent());
			memCount = BUtilityClass.getModelFactoryReference(
					rootMacroItem.getControllerModel()).getPointResourceManager()
					.calculateAndSetMemory(null, source, s, target, deletedSlot, rootMacroItem, BLogicModifiedEnum.xl10_AdditionOfLink,null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return memCount;
	}

	public int knobRemovedFrom(BComponent source, Slot s, BComponent target,
			Slot deletedSlot) {
		int memCount = 0;
		try {
			BIMacro rootMacroItem = BUtilityClass.getRootMacroItem((BIMacro) source.getParent());
			memCount =BUtilityClass.getModelFactoryReference(
					rootMacroItem.getControllerModel()).getPointResourceManager()
					.calculateAndSetMemory(null, source, s, target, deletedSlot, rootMacroItem, BLogicModifiedEnum.xl10_RemovalOfLink,null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return memCount;
	}

	public int linkAddedTo(BLink link, BComponent or, BComponent target) {
		BIOPointInterface objInterface = (BIOPointInterface) target;
		int result = 0;
		if (BXL10NextGenPointType.xl10_nvo == objInterface
				.getInternalTypeOfObject()) {
			result = handleNvoLinkAdded(link, or, target);
		}

		return result;
	}

	private final int handleNvoLinkAdded(BLink link,
			BComponent or, BComponent target) {
		return 0;

	}

	public int linkRemovedFrom(BLink link, BComponent or, BComponent target) {
		BIOPointInterface objInterface = (BIOPointInterface) target;
		int result = 0;

		if (BXL10NextGenPointType.xl10_nvo == objInterface
				.getInternalTypeOfObject()) {
			result = handleNvoLinkRemoved(link, or, target);
		}

		return result;
	}

	private final int handleNvoLinkRemoved(BLink link,
			BComponent or, BComponent target) {
		return 0;

	}

	private final Property findPointField(INetworkObject networkObject,
			BIOPointInterface nwObjectConfig) {

		Property s = null;

		s = BPointManager.getFieldForPoint(networkObject, nwObjectConfig);

		return s;
	}

	/**
	 * An object counts as protected if it has a reserved name, is an offset object, or has the
	 * reserved category. Errors count as protected, so deletion errs toward refusal.
	 */
	private final boolean isProtectedObject(BComponent component) {
		boolean isProtected = false;
		try {
			IBACnetNwObject iNwObj = null;
			BOrd[] targetOrds = BUtilityClass.getCurrentInterfaceOrds(component, IBacnetConstants.NI_FOLDER_STR);
			for (int i = 0; i < targetOrds.length; i++) {
				BComponent parent = (BComponent) component.getParent();
				iNwObj = (IBACnetNwObject) targetOrds[i].resolve(
						parent.getComponentSpace()).get();
				if (iNwObj != null) {
					ArrayList<String> protectedObjectList = new ArrayList<String>(10);
					protectedObjectList.add(z[43]);
					protectedObjectList.add(z[40]);
					protectedObjectList.add(z[37]);
					protectedObjectList.add(z[39]);
					protectedObjectList.add(z[38]);
					protectedObjectList.add(z[44]);

					if (protectedObjectList.contains(iNwObj.getObjectName())) {
						isProtected = true;
					} else if (iNwObj instanceof IUICalOffset) {
						isProtected = true;
					}
					if(!isProtected){
						String objectCategory = iNwObj.getObjectCategory();
						if(objectCategory != null && objectCategory.equalsIgnoreCase(z[17])){
							isProtected = true;
						}
					}
				}
			}

		} catch (Exception e) {
			isProtected = true;
			BUtilityClass.LOG.trace(z[127], e);
		}

		return isProtected;
	}

	public boolean checkObjectForBindings(String nwObjectName, String nwObjectType ,
			BDevice dev, int insType, int insNum ) {
		return checkNwObjForBindings(nwObjectName, nwObjectType,
				(BBacnetDevice) dev, insType, insNum);

	}

	public boolean deleteNetworkObject(BIApplication macro, String objectName, boolean shouldInvokeRefresh){
		return deleteNetworkObject(macro, objectName, shouldInvokeRefresh, true);
	}

	/**
	 * Only the first matching object is deleted. The returned value is always shouldInvokeRefresh,
	 * not whether anything was removed, and exceptions are only traced.
	 */
	public boolean deleteNetworkObject(BIApplication macro, String propName, boolean shouldInvokeRefresh,boolean computeMemory) {
		try {
			INetworkObject[] targetOrds = getBackendNetworkObject(macro, propName, null);

			if (targetOrds == null || targetOrds.length == 0) {
				return false;
			}
			INetworkObject targetObj = targetOrds[0];
			BINIFolder ordFolder = (BINIFolder) ((BComponent) targetObj).getParent();
			BIMacro macroItem = (BIMacro) ((BComponent) targetObj).getParent().getParent();

			BIMacro rootmacro = BUtilityClass.getRootMacroItem(macroItem);
			BComponent control = (BComponent) ((BComponent) rootmacro).getParent();
			// Binding and reference cleanup runs only for objects under a BACnet device; failures
			// there do not stop the delete.
			try{
				//delete all links associated with this nw object
				if(rootmacro != null && control != null && control instanceof BBacnetDevice){
					if(targetObj != null){
						IBACnetNwObject targetObject=((IBACnetNwObject)targetObj);
						if(targetObject!=null){
							if(checkObjectForBindings(targetObject.getObjectName(),targetObject.getObjectType().getTag(),(BBacnetDevice)control, -1, -1)){
								deleteDeviceBacnetLinksForNwObj(targetObject.getObjectName(),targetObject.getObjectType().getTag(),(BBacnetDevice)control,false);
							}
							BacnetBindableUtil.deleteObjectReferences(targetObject, control);
						}
					}
				}
			}catch(RuntimeException re){
				BUtilityClass.LOG.trace(z[115], re);
			}

			BPointBean offsetObject = null;
			// Ordinal 0 is analog input. Its id and name are captured now because the object is
			// gone by the time its offset is deleted.
			if(targetObj instanceof IBACnetNwObject && ((IBACnetNwObject)targetObj).getObjectType().getOrdinal() == 0){//check if ai
				offsetObject = new BPointBean();
				offsetObject.setObjectId(((IBACnetNwObject)targetObj).getObjectId());
				offsetObject.setObjectName(((IBACnetNwObject)targetObj).getObjectName());
			}

			if(BUtilityClass.deviceExists(macro)){
				BUtilityClass.getModelFactoryReference(macro.getControllerModel())
				.getNIResourceManager().calculateAndSetMemory((BComponent) targetObj, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
			}

			Property[] propArray = ((BComponent)targetObj).getDynamicPropertiesArray();
			for(int i=0 ; i< propArray.length ; i++ ){

				BValue value = ((BComponent)targetObj).get(propArray[i]);
				if(value instanceof BIOPointInterface){
					((BComponent)targetObj).remove(propArray[i]);
					BIOPointInterface nciPoint = (BIOPointInterface) value;
					this.applyOrdinalFlags(macro, (BIOPointInterface)  nciPoint);
					continue;
				}

				if(value instanceof BOrd) {
					this.removeStaleInterfaceEntry(macro, shouldInvokeRefresh, (BComponent)targetObj, value, computeMemory);
					continue;
				}
			}
			String offsetObjectName = null;
			if(targetObj instanceof IUICalOffset){
				offsetObjectName = ((IUICalOffset)targetObj).getCorrespondingAINwObjectName();

				ordFolder = (BINIFolder) ((BComponent)targetObj).getParent();
				IBACnetNwObject tAI = (IBACnetNwObject)ordFolder.getObject(offsetObjectName);
				// The linked name is kept only if it still resolves to an analog input, so
				// recursion never deletes an unrelated object.
				if(tAI == null || tAI.getObjectType().getOrdinal() != 0){
					offsetObjectName = null;
				}
			}
			ordFolder.removeObject(propName);
			if(targetObj!=null && targetObj instanceof INetworkObject){
				INetworkObject targetNwObject=(INetworkObject)targetObj;
				if(!targetNwObject.getObjectCategory().equalsIgnoreCase(z[94]) && 
						!targetNwObject.getObjectCategory().equalsIgnoreCase(z[79])) {
					handlePointChange(macro,null,null,3);
				}
			}
			//delete the offset object for ai/av's
			if(offsetObjectName != null){
				// The recursive call passes false for refresh so only the outer delete triggers a
				// refresh.
				deleteNetworkObject(macro, offsetObjectName, false, computeMemory);
			}

			if(offsetObject != null){
				deleteOffsetObject(macro, offsetObject, shouldInvokeRefresh);
			}

		} catch (Exception e) {
			BUtilityClass.LOG.trace(z[114]);
		}
		return shouldInvokeRefresh;
	}

}
