package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.networkInterface.INetworkInput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkSetPoint;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BPointManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.driver.BDevice;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.util.Array;

public class BBACnetObjectManager extends BObject implements BINIManager {
	SpyderUnits spyderUnits;
	static Class cachedClassB;
	static Class integerClass;
	static Class cachedClassD;
	static Class cachedClassE;
    public static int branchFlag;

	// Replaces the point held by the network object with an unexposed copy of it.
	private final void setUnexposedPointProperty(BIOPointInterface biopi, BIMacro macro, INetworkObject object) {
		Property property = findPointField(object, biopi);
		// A copy of the point is converted and stored, so the caller's biopi instance is not
		// altered by the conversion.
		BIOPointInterface igobjectPoint = (BIOPointInterface) ((BValue) biopi).newCopy();
		BPointManager.convertToUnexposedPoint(igobjectPoint, macro, strings[1]);
		isInterfaceRemovalNeeded(macro, igobjectPoint);
		((BComponent) object).set(property, ((BValue) igobjectPoint));
		applyNetworkChangeFlags(macro, 6);
	}
	
	public void hideNetworkObjectPoint(BIOPointInterface biopi, BIMacro macro) {
		// Points whose parent is already a network object are skipped.
		if (((BComponent) biopi).getParent() instanceof BNetworkObject)
			return;
			INetworkObject[] backendNetworkObject = getBackendNetworkObject((BIApplication) macro, null,
					biopi);
			
		// Only the first backend network object is updated.
		if (backendNetworkObject == null || backendNetworkObject.length == 0)
			return;
				setUnexposedPointProperty(biopi, macro, backendNetworkObject[0]);
	}

	private final BFacets createInternalTypeFacets(BXL10NextGenPointType xl10_next_gen_point_type,
			BIOPointInterface biopointinterface, String s, String s1) {
		return BacnetSpyderUtil.createInternalDataTypeFacets(xl10_next_gen_point_type, biopointinterface, s, s1);
	}
	
	
	
	public INetworkObject createNetworkObject(BIApplication biapplication, BIOPointInterface[] abiopointinterface,
			BIOPointInterface[] abiopointinterface1, Array array) {
		return createNetworkObject(biapplication, abiopointinterface, abiopointinterface1, array, true);
	}

	public INetworkObject createNetworkObject(BIApplication biapplication, BIOPointInterface[] abiopointinterface,
			BIOPointInterface[] abiopointinterface1, Array array, boolean flag) {
		int i = 0;
		int j = 0;
		INetworkObject object = null;
		try {
			// A non-empty primary point list is required. When a secondary list is given, it must
			// have the same length, so indexes pair up one-to-one. Any violation reports code 99.
			if ((abiopointinterface == null) || (abiopointinterface.length <= 0)
					|| ((abiopointinterface1 != null) && (abiopointinterface.length != abiopointinterface1.length))) {
				array.add(BInteger.make(99));
				return null;
			}

			BXL10NextGenPointType xl10_next_gen_point_type = abiopointinterface[0].getInternalTypeOfObject();
			int objectId = ((BPointBean) abiopointinterface[0]).getObjectId();
			object = createNetworkObjectForPoint(biapplication, abiopointinterface[0], xl10_next_gen_point_type);
			if (null == object) {
				array.add(BInteger.make(99));
				return null;
			}
			String ni_obj_name_str = ((IBACnetNwObject) object).mapObjectToPoint(biapplication, abiopointinterface,
					abiopointinterface1, array);
			((IBACnetNwObject) object).setObjectName(ni_obj_name_str);
			((IBACnetNwObject) object).setObjectId(objectId);

			// When flag is false, the object is built and named but never added to the NI folder,
			// and no memory is charged.
			if (!flag)
				return object;

			// Memory is calculated only when the started-flag status is not 2 and a device exists.
			// In all other cases i stays 0 and no memory code is reported.
			if (2 != BUtilityClass.getStartedFlagStatus(biapplication)
					&& BUtilityClass.deviceExists(biapplication)) {
				i = BUtilityClass.getModelFactoryReference(biapplication.getControllerModel())
						.getNIResourceManager().calculateAndSetMemory((BComponent) object,
						null, biapplication,
						BLogicModifiedEnum.xl10_AdditionOfBlock);
			}

			BINIFolder biniFolder = biapplication.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
			biniFolder.addObject(object, ni_obj_name_str);
			// The object is re-read from the folder by name, and that instance is the one returned
			// and referenced. The folder may hold a different instance from the local object.
			INetworkObject ninetworkobject1 = biniFolder.getObject(ni_obj_name_str);
			setOrdReferences(abiopointinterface, abiopointinterface1,
					((BComponent) biniFolder.getObject(ni_obj_name_str)).getHandleOrd());
			((IBACnetNwObject) ninetworkobject1).setBObjectModified(true);
			notifyLogicModified(biapplication, null, null, 2);
			resolveFirstFieldPoint(biapplication, ninetworkobject1);
			// j is never changed from 0, so only a nonzero memory result i is added to array.
			if (j != 0)
				array.add(BInteger.make(j));
			if (i != 0)
				array.add(BInteger.make(i));
			return ninetworkobject1;
		} catch (Exception exception) {
			exception.printStackTrace();
			// Code 99 is added only if no earlier step recorded a result, so a more specific code
			// already in array is kept.
			if (array.size() == 0)
				array.add(BInteger.make(99));
		}
		return null;
	}
	
	
	private final void resolveFirstFieldPoint(BIApplication biapplication, INetworkObject ninetworkobject) {
		Property aproperty[] = ninetworkobject.getFields();
		// A network object with no fields is left without ordinal flags.
		if (aproperty == null || aproperty.length == 0)
			return;
		BIOPointInterface biopointinterface = null;
		BValue bvalue = ((BComponent) ninetworkobject).get(aproperty[0]);
		// A field may hold either an ord to the point or the point itself. An ord is resolved
		// against the application's component space.
		if (bvalue.getType().is(BOrd.TYPE))
			biopointinterface = (BIOPointInterface) ((BOrd) bvalue)
					.resolve(((BComponent) biapplication).getComponentSpace()).get();
		else
			biopointinterface = (BIOPointInterface) bvalue;
		applyOrdinalFlags(biapplication, biopointinterface);
	}
	
	private final void setOrdReferences(BIOPointInterface abiopointinterface[], BIOPointInterface abiopointinterface1[],
			BOrd bord) {
		BIOPointInterface biopointinterface = null;
		// With branchFlag 0, a newly added ord slot is not set again. Any other value sets it
		// right after adding, which writes the same ord twice.
		int i = branchFlag;
		int j = 0;
		try {
			for (; j < abiopointinterface.length; j++) {
				if (abiopointinterface1 == null || abiopointinterface1[j] == null)
					continue;
				biopointinterface = abiopointinterface1[j];
				if (biopointinterface != null) {
					// The slot name is the ORD_BO prefix followed by '0'. Every secondary point
					// gets the same slot, pointing at the network object's handle ord.
					String s = (new StringBuffer()).append(IBacnetConstants.ORD_BO).append('0').toString();
					if (((BComponent) biopointinterface).get(s) == null) {
						((BComponent) biopointinterface).add(s, bord);
						if (i == 0)
							continue;
					}
					((BComponent) biopointinterface).set(s, bord);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			// Any failure while wiring ords is rethrown as a localizable runtime exception, so the
			// caller's catch stops the creation.
			throw new LocalizableRuntimeException(strings[156], exception.toString());
		}
	}

	//	Delete the device links for network object whose name is provided as parameter
	public void deleteDeviceLinksForNetworkObject(String s, String s1, BDevice bdevice, boolean flag) {
		if (flag)
			return;
		
		deleteDeviceBacnetLinksForNwObj(s, s1, (BBacnetDevice) bdevice, false);
		return;
	}

	public boolean editFBInputSlot(BIOPointInterface biopointinterface, String s, String s1, boolean flag) {
		BUtilityClass.editFBInputSlot(biopointinterface, s, s1, flag);
		return flag;
	}

	public int editNetworkObject(BIOPointInterface biopointinterface, BComponent bcomponent,
			BXL10NextGenPointType xl10_next_gen_point_type, boolean flag) {
		BIMacro bimacro = findEnclosingMacro((BComponent) biopointinterface);
		BXL10NextGenPointType xl10_next_gen_point_type1 = biopointinterface.getInternalTypeOfObject();
		BIOPointInterface biop = getObjectConfiguration(bimacro,
				biopointinterface.getInternalTypeOfObject(), biopointinterface);
		
		INetworkObject ninetworkobject = null;
		BIOPointInterface biopointinterface1 = null;
		// Ordinal 0 has no backend network object to snapshot, so ninetworkobject stays null and
		// updateDeviceLinks returns early.
		if (xl10_next_gen_point_type1.getOrdinal() != 0) {
			INetworkObject[] backendNetworkObject = getBackendNetworkObject((BIApplication) bimacro, null, biopointinterface);
			if(backendNetworkObject != null && backendNetworkObject[0] != null){
				// A copy is taken before the edit so updateDeviceLinks can compare the pre-edit
				// backend object with the post-edit one.
				ninetworkobject = (INetworkObject) ((BComponent)backendNetworkObject[0]).newCopy();
			}
		}
		Array array = new Array();
		try {
			BComponent bcmpnt = BacnetSpyderUtil
					.getNetworkObjectConfigBeanHandler().getActualBean(bimacro,
							biopointinterface, bcomponent);
			if (bcmpnt == null)
				return 6;
			biopointinterface1 = (BIOPointInterface) bcmpnt;
			switch (xl10_next_gen_point_type1.getOrdinal()) {
			case 0:
				validateAndApplyPoint(biopointinterface, biopointinterface1, flag);
				break;

			case 1:
				applyPointByTypeDirect(biopointinterface, biopointinterface1, xl10_next_gen_point_type, array, flag);
				break;

			case 2:
				applyPointByType(biopointinterface, biopointinterface1, xl10_next_gen_point_type, array, flag);
				break;

			case 3:
			case 4:
				// Inputs of ordinal 3 and 4 are re-read without a type filter and handled by
				// ioModified. The method returns 0 and skips the device-link update.
				biop = getObjectConfiguration(bimacro, null, biopointinterface);
				ioModified(biopointinterface, biop, biopointinterface1, bimacro, null);
				return 0;

			case 51:
				this.processInvalidPoint(biopointinterface, biopointinterface1, xl10_next_gen_point_type, array, flag);
				break;

			case 52:
			case 53:
				processPointChange(biopointinterface, biopointinterface1, xl10_next_gen_point_type,array);
				if (xl10_next_gen_point_type.getOrdinal() == 52 || xl10_next_gen_point_type.getOrdinal() == 53) {
					if(array.size() > 0) {
						// For ordinals 52 and 53 the first transaction code is returned directly,
						// so updateDeviceLinks is never run for them.
						return ((BInteger) array.get(0)).getInt();
					} else {
						return 0;
					}
					
				}
				break;
			default:
				break;
			}
			if(array.size() == 0 ) {
				array.add(BInteger.make(0));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// array holds at least one entry here: either set by a handler, or 0 added above. It is
		// empty only if an exception hit before any add, and then get(0) throws.
		if(((BInteger) array.get(0)).getInt() <=0 ){
			updateDeviceLinks(biopointinterface, bimacro, biop, ninetworkobject, biopointinterface1);
		}
		return ((BInteger) array.get(0)).getInt();

	}

	

	private final void updateDeviceLinks(BIOPointInterface biopointinterface, BIMacro bimacro, BIOPointInterface biop,
			INetworkObject ninetworkobject, BIOPointInterface biopointinterface1) {
		try {
			if (ninetworkobject == null)
				return;
			INetworkObject networkObject1 = null;
			BIOPointInterface newBiopi = biopointinterface1;
			if (newBiopi.getInternalTypeOfObject().getOrdinal() != 0) {
				INetworkObject[] backendNetworkObject = getBackendNetworkObject((BIApplication) bimacro, null, biopointinterface);
				if(backendNetworkObject != null && backendNetworkObject[0] != null){
					networkObject1 = (INetworkObject) ((BComponent)backendNetworkObject[0]).newCopy();
				}
			}
			BComplex bcomplex = ((BComponent) BUtilityClass.getRootMacroItem(bimacro)).getParent();
			if (bcomplex == null || !(bcomplex instanceof BBacnetDevice))
				return;
			BBacnetLinkManagerUtil bbacnetlinkmanagerutil = LinkUtil.getLinkManager((BBacnetDevice) bcomplex);
			// biopointinterface1 was already dereferenced above, so by this point only biop can
			// still be null here.
			if (biopointinterface1 == null || biop == null || ninetworkobject == null)
				return;
			boolean flag = false;
			boolean flag1 = false;
			boolean flag2 = false;
			boolean flag3 = false;
			boolean flag4 = false;
			boolean flag5 = false;
			
			BPointBean biopointbean = (BPointBean) biop;
			BPointBean biopointbean1 = (BPointBean) biopointinterface1;
			// Object type and id are compared through the combined BACnet object identifier. A
			// change to either one alone sets flag.
			if (BBacnetObjectIdentifier.make(biopointbean.getObjectType(), biopointbean.getObjectId()).getId()!= BBacnetObjectIdentifier
					.make(biopointbean1.getObjectType(), biopointbean1.getObjectId()).getId())
				flag = true;
			if (biopointbean.getProposedObjectType() != biopointbean1.getProposedObjectType())
				flag1 = true;
			if (!biopointbean.getInternalUnitName().equalsIgnoreCase(biopointbean1.getInternalUnitName()))
				flag2 = true;
			if (!biopointbean.getObjectName().equalsIgnoreCase(biopointbean1.getObjectName()))
				flag4 = true;
			// Fail-detect and GPU refresh settings are compared only when both the old copy and
			// the new backend object implement the interface. Otherwise flag3 keeps whatever it
			// already held.
			if (ninetworkobject instanceof IFailDetect && networkObject1 instanceof IFailDetect) {
				if (((IFailDetect) ninetworkobject).getBFailDetect() != ((IFailDetect) networkObject1).getBFailDetect())
					flag3 = true;
				if (((IFailDetect) ninetworkobject).getFailDetectTime() != (((IFailDetect) networkObject1))
						.getFailDetectTime())
					flag3 = true;
			}
			if (ninetworkobject instanceof IGpuRefresh && networkObject1 instanceof IGpuRefresh) {
				if (((IGpuRefresh) ninetworkobject).getBGPURefresh() != ((IGpuRefresh) networkObject1)
						.getBGPURefresh())
					flag3 = true;
				if (((IGpuRefresh) ninetworkobject).getGpuRefreshTime() != ((IGpuRefresh) networkObject1)
						.getGpuRefreshTime())
					flag3 = true;
			}
			if (checkNwObjForBindings(((IBACnetNwObject) ninetworkobject).getObjectName(),((IBACnetNwObject) ninetworkobject).getObjectType().getTag(), (BBacnetDevice) bcomplex, -1, -1)) {
				// No replacement backend object exists after the edit, so both links and object
				// references are removed, and the remaining steps are skipped.
				if (networkObject1 == null) {
					deleteDeviceBacnetLinksForNwObj(((IBACnetNwObject) ninetworkobject).getObjectName(),
							((IBACnetNwObject) ninetworkobject).getObjectType().getTag(), (BBacnetDevice) bcomplex, flag);
					BacnetBindableUtil.deleteObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex);

					return;
				}
				// A change to object identifier, proposed type, unit or name invalidates existing
				// links, so they are deleted. flag5 records this so the setpoint branch below does
				// not delete them a second time.
				if (flag || flag1 || flag2 || flag4) {
					deleteDeviceBacnetLinksForNwObj(((IBACnetNwObject) ninetworkobject).getObjectName(),
							((IBACnetNwObject) ninetworkobject).getObjectType().getTag(), (BBacnetDevice) bcomplex, flag);
					flag5 = true;
				}
				// Fail-detect or GPU refresh changes only toggle link status on the device. They
				// do not remove links.
				if (flag3 && bbacnetlinkmanagerutil != null)
					bbacnetlinkmanagerutil.changeLinkStatusOnDevice((BBacnetDevice) bcomplex,
							((IBACnetNwObject) ninetworkobject).getObjectName(), false);
				if ((networkObject1 instanceof INetworkSetPoint) && !flag5) {
					deleteDeviceBacnetLinksForNwObj(((IBACnetNwObject) ninetworkobject).getObjectName(),
							((IBACnetNwObject) ninetworkobject).getObjectType().getTag(), (BBacnetDevice) bcomplex, flag);
				}
			} else if (networkObject1 == null)
				BacnetBindableUtil.deleteObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex);

			// networkObject1 is non-null here only if the backend lookup succeeded. The flag
			// checks above were computed against it, but this call dereferences it without a null
			// check.
			if (flag)
				editObjectIDOfObjReferenceOnDevice((IBACnetNwObject) networkObject1,
						((IBACnetNwObject) networkObject1).getObjectId(), (BBacnetDevice) bcomplex);
			if (flag3)
				editFDGPUOfObjReferenceOnDevice((IBACnetNwObject) networkObject1, (BBacnetDevice) bcomplex);
			if (flag1 || flag2 || flag4)
				BacnetBindableUtil.deleteObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex);
			// After the edit, object references are retyped by the new object's kind: setpoints
			// use 2 and inputs use 0.
			if (networkObject1 instanceof INetworkSetPoint)
				BacnetBindableUtil.editObjTypeOfObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex, 2); 
			else if (networkObject1 instanceof INetworkInput)
				BacnetBindableUtil.editObjTypeOfObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex, 0);
		} catch (RuntimeException runtimeexception) {
			BUtilityClass.LOG.trace(strings[70], runtimeexception);
		}
	}

	private final boolean processPointChange(BIOPointInterface biopointinterface, BIOPointInterface newBiopi, BXL10NextGenPointType xl10_next_gen_point_type, Array transactionArray) {
		boolean flag = true;
		switch (xl10_next_gen_point_type.getOrdinal()) {
		default:
			break;
		case 52:
		case 53:
			BIMacro bimacro = findEnclosingMacro((BComponent) biopointinterface);
			ioModified(biopointinterface, getObjectConfiguration(bimacro, null, biopointinterface),
					newBiopi, bimacro, null);
			break;
		case 51:
			flag = replaceNetworkObject(biopointinterface, newBiopi, transactionArray);
			break;
		}

		return flag;
	}

	private final void processInvalidPoint(BIOPointInterface biopointinterface, BIOPointInterface newBiopi, BXL10NextGenPointType xl10_next_gen_point_type, Array array, boolean flag) {
		// An invalid point gets a fresh object id and name, and a new network object is created
		// for it, with newBiopi as primary and the old point as secondary. Otherwise dispatch
		// happens only when applyBackendFacets returns 1.
		if (biopointinterface.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
			assignObjectIdAndName(biopointinterface, newBiopi);
			BIApplication biapplication = (BIApplication)findEnclosingMacro((BComponent)biopointinterface);
			createNetworkObject(biapplication, new BIOPointInterface[]{
															newBiopi
														}, new BIOPointInterface[]{
															biopointinterface
														}, array);
			return;
		}
		if(applyBackendFacets(biopointinterface,newBiopi, array) == 1) {
			dispatchPointType(biopointinterface,
									  newBiopi,
									  xl10_next_gen_point_type,
									  array, flag);
		}
	}

	private final boolean applyPointByType(BIOPointInterface oldBiopi, BIOPointInterface newBiopi, BXL10NextGenPointType xl10_next_gen_point_type,Array array, boolean flag) {
		boolean flag1 = true;
		try {
			// Invalid points are rebuilt according to the requested type. If the type is none of
			// nvi, nci or constant, flag1 stays true and nothing is built.
			if (oldBiopi.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
				assignObjectIdAndName(oldBiopi, newBiopi);
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_nvi) {
					flag1 = createNetworkObjectBinding(oldBiopi, newBiopi, flag);
				}
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_nci) {
					flag1 = bindNetworkObjectDirect(oldBiopi, newBiopi, flag);
				}
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_constant) {
					flag1 = applyPointConversion(oldBiopi, newBiopi, array, flag);
				}
				return flag1;
			}
			if(applyBackendFacets(oldBiopi,newBiopi, array) == 1) {
				flag1 = dispatchByObjectType(oldBiopi, newBiopi, flag);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			flag1 = false;
		}

		return flag1;
	}

	private final boolean applyPointByTypeDirect(BIOPointInterface oldBiopi, BIOPointInterface newBiopi, BXL10NextGenPointType xl10_next_gen_point_type,Array array, boolean flag) {
		boolean flag1 = true;
		try {	
			if (oldBiopi.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
				assignObjectIdAndName(oldBiopi, newBiopi);
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_nvi) {
					flag1 = createNetworkObjectBinding(oldBiopi, newBiopi, flag);
				}
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_nci) {
					flag1 = bindNetworkObjectDirect(oldBiopi, newBiopi, flag);
				}
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_constant) {
					flag1 = applyPointConversion(oldBiopi, newBiopi, array, flag);
				}
				return flag1;
			}
			if(applyBackendFacets(oldBiopi,newBiopi, array) == 1) {
				flag1 = dispatchPointByType(oldBiopi, newBiopi, flag);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			flag1 = false;
		}

		return flag1;
	}
	
	
	// Returns 1 when the backend object's category needs no facet update here, else 0.
	private final int applyBackendFacets(BIOPointInterface oldBiopi, BIOPointInterface newBiopi, Array array) {
		BIApplication biapplication;
		biapplication = (BIApplication) findEnclosingMacro((BComponent) oldBiopi);
		INetworkObject[] backendNetworkObject = getBackendNetworkObject((BIApplication) biapplication, null,
				oldBiopi);
		// A null lookup reports code 78. An empty array is not checked, and index 0 would throw.
		if(backendNetworkObject == null) {
			array.add(BInteger.make(78));
                return 0;
		}
		
		String s = backendNetworkObject[0].getObjectCategory();
		boolean flag2 = s.equals(strings[17]);
		boolean flag3 = s.equals(strings[79]);

		// For either category the return is 0, so callers skip type dispatch. Facets are rebuilt
		// only for the strings[17] category. Internal facets are set first because the network
		// facets are derived from them.
		if (flag2 || flag3) {
			if(flag2) {
				BFacets bfacets = createInternalTypeFacets(oldBiopi.getInternalTypeOfObject(), newBiopi, ((BPointBean) newBiopi).getInternalUnitName(), ((BPointBean) newBiopi).getPointValue());
				oldBiopi.setInternalFacets(bfacets);
				setNetworkFacets(oldBiopi, BacnetSpyderUtil.createNetworkFacets(oldBiopi.getInternalTypeOfObject(),
						newBiopi, ((BPointBean) newBiopi).getInternalUnitName(), ((BPointBean) newBiopi).getPointValue(), bfacets));
			}
			return 0;
		}
		return 1;
	}
	
	private final boolean isNetworkPointType(BXL10NextGenPointType bxl10nextgenpointtype) {
		if (bxl10nextgenpointtype == BXL10NextGenPointType.xl10_nci
				|| bxl10nextgenpointtype == BXL10NextGenPointType.xl10_nvi
				|| bxl10nextgenpointtype == BXL10NextGenPointType.xl10_nvo)
			return true;
		else
			return false;
	}

	/**
	 * Ordinals 3, 4, 52 and 53 are the same set that editNetworkObject routes through ioModified.
	 */
	private final boolean isIndexedPointType(BXL10NextGenPointType bxl10nextgenpointtype) {
		boolean flag = false;
		switch (bxl10nextgenpointtype.getOrdinal()) {
		case 3:
		case 4:
		case 52:
		case 53:
			flag = true;
			break;
		}
		return flag;
	}
}
