/*
 * Uploads a controller's configuration over BACnet and rebuilds its network interface. It reads
 * the device object list and the controller's parameter and configuration files into the upload
 * component's stores, then turns each listed object into a network object in the NI folder. Each
 * network object is either bound to an existing logic point found by PVID, or given a new point
 * that is embedded in the application logic when it is linked. The steps must run in order on one
 * instance: setUploadObject, then InitializeFileVariables and initializeReferences, then readFile,
 * then formNetworkObjConfiguration, because each step fills fields the next one reads. While
 * formNetworkObjConfiguration walks objectComps, descriptorIndex walks the NV configuration
 * descriptors in step, so each object must advance it by exactly the number of descriptors it
 * uses. PVID links are recorded in the slot-to-PVID and PVID-to-slot maps held by the
 * BPiranhaUpload.
 */
package com.honeywell.bacnetSpyder.xl10Controller.upload;

import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.bacnetSpyder.xl10Controller.compilation.UnitsMap;
import com.honeywell.bacnetSpyder.xl10Controller.controllerInfo.BBacnetXL10NextGenParser;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigStore;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigurationDescriptor;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileWriter;
import com.honeywell.bacnetSpyder.xl10Controller.upload.datatypes.BBacnetSpyderUploadComp;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.dataFunction.BPriorityOverride;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.Units;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUniqueNameGenerator;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.FileVariable;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.AnalogInputOffsetStore;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.SpyderDataStruct;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.SpyderDataManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BIUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BPiranhaUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BSpyderIIUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.INetworkUpload;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.NBacnetPropertyReference;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.config.BBacnetFile;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.control.BNumericPoint;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * One instance holds the state of a single upload: the stores, ranges, lists and cursor filled by
 * the init and read methods are instance fields, so every step must run on the same instance.
 * loopFlag and the cached classes are static and shared by every instance.
 */
public class BBacnetUpload extends BObject implements INetworkUpload
{
	/*--------------- Public Class Constants ----------------*/
	public static final int INVALID_PVID = 65535;

	/*--------------- Public API ----------------*/
	public int formNetworkObjConfiguration()
	{
		// Returns 0 when every uploaded object was processed and -1 when any step threw. The
		// exception is printed and the loop stops at the failing object, while network objects,
		// points and map entries already added stay in place. It needs objectComps from
		// readObjectList, the descriptors decoded into nvConfigStore, the NVRAM store from
		// readParameterFile and the fixedObjectGenerator from initializeReferences.
		int retVal = 0;

		try
		{
			//Remove the existing child, if present
			if(((BComponent)objDevice).get(strings[3]) != null) {
				((BComponent)objDevice).remove(strings[3]);
			}

			//Map the fixed object points to their PVIDs
			mapChildSlotsToPvids();
			// The descriptor cursor restarts at 0 on every call. Each object starts at the
			// descriptor where the previous objects left the cursor, so the descriptors must be
			// stored in the same order as the device object list that readObjectList produced.
			descriptorIndex = 0;

			/* Go through the uploaded objects and create the corresponding network objects */
			for(int counter = 0; counter < objectComps.size(); counter++) {
				// objectComps is in device object-list order, without the program, schedule,
				// calendar, device and file objects that readObjectList skips.
				BBacnetSpyderUploadComp uplComp = (BBacnetSpyderUploadComp) objectComps.get(counter);

				/* Get the descriptor of the object */
				BBacnetNvConfigurationDescriptor dacInfo = (BBacnetNvConfigurationDescriptor)nvConfigStore
						.get(strings[2] + descriptorIndex);

				int objType = uplComp.getObjectType();
				String objName = uplComp.getObjectName();
				boolean isObjMandatory = fixedObjectGenerator.isMandatoryObject(uplComp.getObjectName());
				// isFixedObject is also true for mandatory objects, so the check below reduces to
				// isFixedObject. Every object that reaches the type dispatch is neither fixed nor
				// mandatory, and the isFixedObject passed to the create methods is therefore
				// false; only the setpoint paths set their own local copy to true.
				boolean isFixedObject = fixedObjectGenerator.isFixedObject(uplComp.getObjectName()) || isObjMandatory;
				// The descriptor's PVID is held as a float and cast to int. INVALID_PVID (65535)
				// is the value the creators treat as not linked.
				int nwObjPvid = (int)dacInfo.getPvid();

				// Alarm mapping is made for every object, fixed and mandatory ones included,
				// before those are skipped. 99 is passed as the ordinal here, while the output
				// creators pass line ordinals 1 to 16.
				BBacnetSpyder.createAlarmMap(dacInfo, objDevice, objName, 99);

				//Fixed and mandatory objects only consume their descriptor
				if(isObjMandatory || isFixedObject) {
					descriptorIndex++;
					continue;
				}

				//Create the object and then update the mapping to PVID
				if(objType == 2) { //Analog Value
					// Analog, binary and multi-state values consume their one descriptor and
					// record their PVID mapping inside the create method, so the loop only moves
					// on.
					createAnalogObject(uplComp, dacInfo, isFixedObject);
					continue;
				}

				if(objType == 0) { //Analog Input
					// Inputs consume one descriptor inside the creator, but their slot-to-PVID
					// entry is added here, keyed by the object name plus strings[1].
					createNetworkAnalogInput(uplComp, dacInfo);

					//Update the map
					mapSlotToPvid(objName, nwObjPvid);

					continue;
				}

				if(objType == 1) { //(Commandable) Analog Output
					// Outputs consume a block of 18 descriptors inside the creator. The
					// PVID-to-slot entry is skipped only for fixed objects, and no fixed object
					// reaches this line.
					createNetworkAnalogOutput(uplComp, dacInfo);

					//Update the map
					mapPvidToSlot(objName, nwObjPvid, isFixedObject);

					continue;
				}

				if(objType == 3) { //Binary Input
					createNetworkBinaryInput(uplComp, dacInfo);

					//Update the map
					mapSlotToPvid(objName, nwObjPvid);

					continue;
				}

				if(objType == 4) { //(Commandable) Binary Output
					createNetworkBinaryOutput(uplComp, dacInfo);

					//Update the map
					mapPvidToSlot(objName, nwObjPvid, isFixedObject);

					continue;
				}

				if(objType == 5) { //Binary Value
					createBinaryObject(uplComp, dacInfo, isFixedObject);
					continue;
				}

				// A type not matched by any branch, such as a multi-state input or output, creates
				// nothing and does not advance descriptorIndex, so the next object reads the same
				// descriptor.
				if(objType == 19) { //Multi State Value
					createObjectForComp(uplComp, dacInfo, isFixedObject);
					continue;
				}
			}
		} catch ( Exception e ) {
			// Any runtime exception from the creators lands here, such as a failed cast, a bad hex
			// PVID, an NVRAM index outside its store or a facet build wrapped in a
			// LocalizableRuntimeException.
			e.printStackTrace();
			retVal = -1;
		}

		return retVal;
	}

	/**
	 * Registers PVIDs for the input points under the network object named strings[8] in the
	 * slot-to-PVID map of the BPiranhaUpload. Each child with a fixed PVID gets a key made of the
	 * dotted path, prefixed by its length and followed by strings[11]. For object 'F' and child
	 * 'X' the path is 'F.X' and the key is '3:F.X' followed by strings[11]; the length counts the
	 * path only. Children without a fixed PVID are skipped, and the whole step is skipped when the
	 * object is absent.
	 */
	private final void mapChildSlotsToPvids() {
		BUtilityClass.LOG.trace(strings[10]);
		BNetworkObject foreignObj = null;
		foreignObj = (BNetworkObject) niFolder.getNetworkObject(strings[8]);
		if(foreignObj == null) {
			BUtilityClass.LOG.trace(strings[9]);
			return;
		}

		// The filter class is cached in a static field on first use and then shared by all
		// instances.
		if(inputPointClass == null)
			inputPointClass = BInputPoint.class;

		BInputPoint[] inputPointChildren = (BInputPoint[])foreignObj.getChildren(inputPointClass);

		for(int counter = 0; counter < inputPointChildren.length; counter++) {

			String ordTemp = foreignObj.getName();

			// lookupFixedPvid gives -1 for a child that has no fixed PVID, and such a child is
			// left out of the map.
			int pvid = lookupFixedPvid(inputPointChildren[counter].getName());

			if( -1  != pvid) {
				ordTemp += '.';
				ordTemp += inputPointChildren[counter].getName();
				ordTemp = ordTemp.length() + ":" + ordTemp + strings[11];
				// The PVID is stored as decimal text, although the generator supplies it in hex.
				String pvidStr = Integer.toString(pvid);

				((BPiranhaUpload)objUpload).mapSlottoPVID.put(ordTemp, pvidStr);
			}
		}
	}


	/**
	 * Asks the fixed object generator for the PVID of a child of the strings[8] object and parses
	 * it as hexadecimal, so '9C40' gives 40000. A missing entry is logged and yields -1. Text that
	 * is not valid hex throws NumberFormatException, which formNetworkObjConfiguration turns into
	 * -1 for the whole pass.
	 */
	private final int lookupFixedPvid(String slotName) {
		String pvidStr = null;
		int pvid = -1;

		pvidStr = fixedObjectGenerator.getPVIDForFixedObject(strings[8], slotName);

		if(pvidStr == null) {
			BUtilityClass.LOG.trace(strings[131] + slotName + strings[130]);
			return -1;
		}

		pvid = Integer.parseInt(pvidStr, 16);

		return pvid;
	}

	/**
	 * Copies name, instance number and object type from the uploaded object onto the network
	 * object, then picks its category. Mandatory is tested before fixed, so an object listed as
	 * both gets strings[137] and not its generator category. Every other object gets strings[138].
	 */
	private final void setObjectProperties(BBacnetSpyderUploadComp uplComp, IBACnetNwObject nwObject) {
		String objName = uplComp.getObjectName();
		String category = fixedObjectGenerator.getFixedObjectCategory(uplComp.getObjectName());
		boolean isFixedObject = fixedObjectGenerator.isFixedObject(uplComp.getObjectName());
		boolean isMandatoryObject = fixedObjectGenerator.isMandatoryObject(uplComp.getObjectName());
		nwObject.setObjectName(objName);
		nwObject.setObjectId(uplComp.getObjectInstanceNumber());
		nwObject.setObjectType(BBacnetObjectType.make(uplComp.getObjectType()));

		if(isMandatoryObject) {
			nwObject.setObjectCategory(strings[137]);
			return;
		}

		if(isFixedObject) {
			nwObject.setObjectCategory(category);
			return;
		}

		nwObject.setObjectCategory(strings[138]);

	}


	/**
	 * Adds the network object to the NI folder under its object name. Any object already under
	 * that name is removed first, so a repeated upload replaces it. The tool version is stamped on
	 * the object before it is added.
	 */
	private final void addObjectToFolder(IBACnetNwObject newNwObject) {
		if(((BBacnetNIFolder)niFolder).get(newNwObject.getObjectName()) != null) {
			((BBacnetNIFolder)niFolder).remove(newNwObject.getObjectName());
		}

		BUtilityClass.updateVersionNumber((BComponent)newNwObject, ((IOnlineNetworkInterfaceHandler)objDevice).getToolVersion());
		((BBacnetNIFolder)niFolder).add(newNwObject.getObjectName(), (BComponent)newNwObject);

	}


	/**
	 * Chooses between the two multi-state value forms by the descriptor's isHostOutput flag. A
	 * value of 0 gives a setpoint or input, whose slot is mapped to the PVID. Any other value
	 * gives an output, whose PVID is mapped to the slot. Exactly one descriptor is consumed in
	 * either case.
	 */
	private final IBACnetNwObject createObjectForComp(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {
		IBACnetNwObject hiddenObjPt = null;

		int pvid = (int)dacInfo.getPvid();
		String objName = uplComp.getObjectName();

		if(dacInfo.getIsHostOutput() == 0f) {
			hiddenObjPt = createMultiStateObject(uplComp, dacInfo, isFixedObject);
			//Create the mapping to map pvid
			mapSlotToPvid(objName, pvid);
		} else {
			hiddenObjPt = createMultiStateOutput(uplComp, dacInfo, isFixedObject);
			mapPvidToSlot(objName, pvid, isFixedObject);
		}

		descriptorIndex++;
		return hiddenObjPt;
	}

	/**
	 * Builds a multi-state value output, adds it to the NI folder and gives it a new output point.
	 * createPoint makes an output point because the initial value is not null; here that value is
	 * the descriptor's send delta as text. A unit id of -1 with the object's state texts gives
	 * enum facets. The point is embedded in the logic only when the PVID is linked and the object
	 * is not fixed.
	 */
	private final IBACnetNwObject createMultiStateOutput(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {

		BUtilityClass.LOG.trace(strings[66] + uplComp.getObjectName());

		BMultiStateValueOutput newMSBo = null;

		int pvid = (int)dacInfo.getPvid();
		String objName = uplComp.getObjectName();
		String ordTemp = objName + strings[1];
		boolean linked = pvid != INVALID_PVID;

		/* Create a new object of the type */
		newMSBo = new BMultiStateValueOutput();

		// Set BGPU
		if(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getGpuEnabled()))
			newMSBo.setBGPURefresh(true);
		else
			newMSBo.setBGPURefresh(false);

		//Set GPU Refresh Time
		newMSBo.setGpuRefreshTime((int)dacInfo.getTimeOut() * 5);

		// Set Network Throttling
		newMSBo.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());
		// The object is named and added to the NI folder before its point is made.
		// bindObjectHandles then reads the object's handle ord and stores it on the point.
		setObjectProperties(uplComp, newMSBo);
		addObjectToFolder(newMSBo);
		//create point for the newMSBo object
		BObject ordMS = createPoint(
								-1,
								String.valueOf((int)dacInfo.getSenDelta()),
								 null,
								 uplComp.getObjectStateTextEnum(),
								 linked,
								 isFixedObject,
								 ordTemp,
								 false);

		//Bind object handles to point to create bi-directional relation
		bindObjectHandles(newMSBo, ordMS);

		return newMSBo;
	}

	/**
	 * Records that the slot named objName plus strings[1] takes its value from the given PVID. The
	 * key is that slot name prefixed by its length and followed by strings[11]: a combined name N
	 * of 9 characters becomes '9:N' plus strings[11]. The PVID is stored as decimal text, so 1005
	 * becomes '1005'.
	 */
	private final void mapSlotToPvid(String objName, int pvid) {
		objName += strings[1];
		objName = objName.length() + ":" + objName + strings[11];
		String pvidStr = Integer.toString(pvid);

		((BPiranhaUpload)objUpload).mapSlottoPVID.put(objName, pvidStr);
	}


	/**
	 * Uses the same length-prefixed key as mapSlotToPvid but with the strings[78] suffix, and
	 * files it under the PVID in the PVID-to-slot-names map through BUpload.updateInputMap. Fixed
	 * objects are never added.
	 */
	private final void mapPvidToSlot(String objName, int pvid, boolean isFixedObject) {
		objName += strings[1];
		objName = objName.length() + ":" + objName + strings[78];

		//Update the map
		if(!isFixedObject)
			BUpload.updateInputMap(((BPiranhaUpload)objUpload).mapPVIDtoSlotNames, pvid, objName);
	}



	/**
	 * For each connected PVID and its line ordinal, adds the slot built from the block name,
	 * strings[17] and the ordinal to that PVID's slot names. The length prefix counts the block
	 * name only. For block 'PO1' and the entry 40005 to 7, the slot is '3:PO1', then strings[17],
	 * then '7', filed under PVID 40005. The map's iteration order decides the order of additions.
	 */
	private final void mapEnumValuesToSlot(Map pvidToStateTxtMap, String nameTemp) {

		Iterator keyItr = pvidToStateTxtMap.keySet().iterator();
		int counter = 0;
		while(keyItr.hasNext()) {
			Integer keyInt = (Integer)keyItr.next();
			int key = keyInt.intValue();
			int value = ((Integer)pvidToStateTxtMap.get(keyInt)).intValue();

			//Add the slot of this enum value to the pvid to slot map
			String slotName = nameTemp.length() + ":" + nameTemp + strings[17] + value;
			BUpload.updateInputMap(((BPiranhaUpload)objUpload).mapPVIDtoSlotNames, key, slotName);

			counter++;
		}
	}

	/**
	 * Builds either a multi-state value setpoint or a multi-state value input. The setpoint form
	 * is chosen when the PVID lies in [setPointPvidStart, setPointPvidEnd), or when the object is
	 * unlinked and the descriptor's initToInvalid is 0. Any other descriptor yields an input with
	 * fail-detect settings.
	 */
	private final IBACnetNwObject createMultiStateObject(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {
		BMultiStateValueSetPoint newMSBo = null;
		float initialValue = 0f;
		int pvid = (int)dacInfo.getPvid();

		/* Create point to be added in the logic */
		BObject ordMS = null;

		String objName = uplComp.getObjectName();
		String ordTemp = objName + strings[1];
		boolean linked = pvid != INVALID_PVID;
		int pointIndex = -1;

		//PVIDs in setpoint range indicate that these are user supplied constants
		if((pvid >= setPointPvidStart && pvid < setPointPvidEnd)
				||
				(!linked && ((int)dacInfo.getInitToInvalid() == 0))) {
			if(linked) {
				// A setpoint's NVRAM item sits at the PVID's offset within the range: with a start
				// of 1000, PVID 1005 reads item 5 of objControlNVRAMStore. That store is filled by
				// readParameterFile only when the upload is not quick.
				pointIndex = pvid - setPointPvidStart;
				initialValue = ((BFloat)((SpyderDataStruct)((BPiranhaUpload)objUpload).
						objControlNVRAMStore.getDataItem(pointIndex)).getValue()).getFloat();
			} else {
				// An unlinked constant is treated as fixed, so createPoint returns the bare point
				// and the point stays inside the object rather than joining the logic.
				isFixedObject = true;
			}

			//Create the multi state value setpoint object
			newMSBo = new BMultiStateValueSetPoint();

			newMSBo.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

			setObjectProperties(uplComp, newMSBo);
			addObjectToFolder(newMSBo);
			// The stored value goes in as the third argument, networkPvid, with a null initial
			// value. createPoint then builds a configuration input point and writes the value,
			// parsed as a double, into its strings[6] slot.
			ordMS = createPoint(
									-1,
									null,
									Float.toString(initialValue),
									uplComp.getObjectStateTextEnum(),
									linked,
									isFixedObject,
									ordTemp,
									false);
			bindObjectHandles(newMSBo, ordMS);
			// Only setpoints read from the NVRAM store have a point index. For the unlinked case
			// pointIndex stays -1, and applyOffsetIndex leaves the point alone.
			applyOffsetIndex(ordMS, pointIndex);

			return newMSBo;
		} else {
			//Create the BMultiStateValueInput type and bind with created point
			BMultiStateValueInput newMSBo1 = new BMultiStateValueInput();
			// The input form copies fail detect and its time from the descriptor. Unlike the GPU
			// refresh time of the outputs, this time-out is used as is and not multiplied by 5.
			newMSBo1.setBFailDetect(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getFdEnabled()));
			newMSBo1.setFailDetectTime((int)dacInfo.getTimeOut());

			// Set network throttling
			newMSBo1.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

			setObjectProperties(uplComp, newMSBo1);
			addObjectToFolder(newMSBo1);

			// With both the initial value and networkPvid null, createPoint makes a plain network
			// input point with enum facets built from the state texts.
			ordMS = createPoint(
										-1,
									   null,
									   null,
									   uplComp.getObjectStateTextEnum(),
									   linked,
									   isFixedObject,
									   ordTemp,
									   false);

			bindObjectHandles(newMSBo1, ordMS);

			return newMSBo1;
		}
	}



	/**
	 * Works like createObjectForComp for binary values. isHostOutput 0 selects createBinaryPoint
	 * and a slot-to-PVID entry; any other value selects createBinaryOutput and a PVID-to-slot
	 * entry. One descriptor is consumed either way.
	 */
	private final IBACnetNwObject createBinaryObject(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {

		IBACnetNwObject hiddenObjPt = null;

		int pvid = (int)dacInfo.getPvid();
		String objName = uplComp.getObjectName();

		if(dacInfo.getIsHostOutput() == 0f) {
			hiddenObjPt = createBinaryPoint(uplComp, dacInfo, isFixedObject);
			//Create the mapping to map pvid
			mapSlotToPvid(objName, pvid);
		} else {
			hiddenObjPt = createBinaryOutput(uplComp, dacInfo, isFixedObject);
			mapPvidToSlot(objName, pvid, isFixedObject);
		}

		descriptorIndex++;
		return hiddenObjPt;

	}


	/**
	 * Builds a binary value output with GPU, refresh and throttling settings from the descriptor,
	 * adds it to the NI folder and gives it an output point with initial value '0'. The GPU
	 * refresh time is the descriptor time-out times 5, so 12 gives 60. createPoint returns a
	 * handle ord when the point was embedded in the logic, otherwise the point itself.
	 */
	private final IBACnetNwObject createBinaryOutput(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {

		BBinaryValueOutput newBPt = new BBinaryValueOutput();
		int pvid = (int)dacInfo.getPvid();

		/* Create point to be added in the logic */
		BObject pt = null;
		String objName = uplComp.getObjectName();
		boolean linked = pvid != INVALID_PVID;
		int initialValue = 0;

		// Set Gpu
		if(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getGpuEnabled()))
			newBPt.setBGPURefresh(true);
		else
			newBPt.setBGPURefresh(false);

		//Set GPU Refresh Time
		newBPt.setGpuRefreshTime((int)dacInfo.getTimeOut() * 5);

		// Set network Throttling
		newBPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

		setObjectProperties(uplComp, newBPt);
		addObjectToFolder(newBPt);

		int units = uplComp.getObjectUnitType();
		String ordTemp = objName + strings[1];

		// Make the point
		pt = createPoint(units, Integer.toString(initialValue), null, null, linked, isFixedObject, ordTemp, false);
		// An embedded point is resolved through the upload's component space and given the
		// object's handle as its hidden object handle under the NI folder; then the ord is added
		// to the object. Unlike bindObjectHandles, this path does not set network facets or the
		// ORD_BO slot on the point.
		if(pt instanceof BOrd){
			BOrd ordpt = (BOrd)pt;
			BIOPointInterface ioPt = (BIOPointInterface)ordpt.resolve(objUpload.getComponentSpace()).get();
			BOrd handleOrd = newBPt.getHandleOrd();
			ioPt.updateHiddenObjectHandle(null, new BOrd[]{handleOrd}, IBacnetConstants.NI_FOLDER_STR);
			newBPt.add(SlotPath.escape(BACnet_OBJ_FIELD_NAME), ordpt);
		}
		else if(pt instanceof BIOPointInterface)
		{
			BIOPointInterface ioPt = (BIOPointInterface)pt;
			newBPt.add(SlotPath.escape(BACnet_OBJ_FIELD_NAME), (BValue)ioPt);
		}

		return newBPt;
	}

	/**
	 * Works like createMultiStateObject for binary values and uses the same setpoint test: a PVID
	 * in the setpoint range, or an unlinked descriptor with initToInvalid 0, gives a binary value
	 * setpoint holding the NVRAM value; anything else gives a binary value input. A linked
	 * setpoint whose name BacnetSpyderUtil reports as a temperature setpoint is also treated as
	 * fixed, so its point stays inside the object.
	 */
	private final IBACnetNwObject createBinaryPoint(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {

		IBACnetNwObject hiddenPt = null;
		float initialValue = 0f;

		int pvid = (int)dacInfo.getPvid();

		/* Create point to be added in the logic */
		BObject pt = null;

		String objName = uplComp.getObjectName();
		String ordTemp = objName + strings[1];
		boolean linked = pvid != INVALID_PVID;
		int pointIndex = -1;

		//PVIDs in setpoint range indicate that these are user supplied constants
		if((pvid >= setPointPvidStart && pvid < setPointPvidEnd)
				||
				(!linked && ((int)dacInfo.getInitToInvalid() == 0))) {
			if(linked) {
				pointIndex = pvid - setPointPvidStart;
				initialValue = ((BFloat)((SpyderDataStruct)((BPiranhaUpload)objUpload).
						objControlNVRAMStore.getDataItem(pointIndex)).getValue()).getFloat();

				if(BacnetSpyderUtil.isNwObjNameForTempSetPt(objName))
				{
					isFixedObject = true;
				}
			} else {
				isFixedObject = true;
			}

			BBinaryValueSetPoint newPt = new BBinaryValueSetPoint();
			//Set network Throttling
			newPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());
			setObjectProperties(uplComp, newPt);
			addObjectToFolder(newPt);
			// A unit id of -1 with no enum range makes buildFacets fall back to the default
			// facets.
			int units = -1;
			pt = createPoint(units,
					  null,
					  Float.toString(initialValue),
					  null,
					  linked,
					  isFixedObject,
					  ordTemp,
					  false);
			if(pt instanceof BOrd){
				BOrd ordpt = (BOrd)pt;
				BIOPointInterface ioPt = (BIOPointInterface)ordpt.resolve(objUpload.getComponentSpace()).get();
				BOrd handleOrd = newPt.getHandleOrd();
				ioPt.updateHiddenObjectHandle(null, new BOrd[]{handleOrd}, IBacnetConstants.NI_FOLDER_STR);
				newPt.add(SlotPath.escape(BACnet_OBJ_FIELD_NAME), ordpt);
			}
			else if(pt instanceof BIOPointInterface)
			{
				BIOPointInterface ioPt = (BIOPointInterface)pt;
				newPt.add(SlotPath.escape(BACnet_OBJ_FIELD_NAME), (BValue)ioPt);
			}

			hiddenPt = newPt;
			// The NVRAM index is stored on the point only for a linked setpoint; for an unlinked
			// constant pointIndex is -1 and nothing is stored.
			applyOffsetIndex(pt, pointIndex);
		} else {
			//Create the BBinaryValueInput type and bind with created point
			BBinaryValueInput newPt = new BBinaryValueInput();
			newPt.setBFailDetect(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getFdEnabled()));
			newPt.setFailDetectTime((int)dacInfo.getTimeOut());
			//Set Network Throttling
			newPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

			setObjectProperties(uplComp, newPt);
			addObjectToFolder(newPt);

			// readObjectList never requests units for binary object types, so this is the unit
			// value the upload component holds by default.
			int units = uplComp.getObjectUnitType();
			pt = createPoint(units,
						 null,
						 null,
						 null,
						 linked,
						 isFixedObject,
						 ordTemp,
						 false);

			if(pt instanceof BOrd){
				BOrd ordpt = (BOrd)pt;
				BIOPointInterface ioPt = (BIOPointInterface)ordpt.resolve(objUpload.getComponentSpace()).get();
				BOrd handleOrd = newPt.getHandleOrd();
				ioPt.updateHiddenObjectHandle(null, new BOrd[]{handleOrd}, IBacnetConstants.NI_FOLDER_STR);
				// The input path also copies the point's facets as network facets under
				// strings[21] and points the ORD_BO slot at this object. The slot is added when
				// absent and overwritten otherwise.
				ioPt.setNetworkFacets(strings[21], ioPt.getFacets());
				newPt.add(SlotPath.escape(BACnet_OBJ_FIELD_NAME), ordpt);
				if(((BComponent)ioPt).get(IBacnetConstants.ORD_BO + "0") == null){
					((BComponent)ioPt).add(IBacnetConstants.ORD_BO + "0", handleOrd);
				} else {
					((BComponent)ioPt).set(IBacnetConstants.ORD_BO + "0", handleOrd);
				}
			}
			else if(pt instanceof BIOPointInterface)
			{
				BIOPointInterface ioPt = (BIOPointInterface)pt;
				newPt.add(SlotPath.escape(BACnet_OBJ_FIELD_NAME), (BValue)ioPt);
			}

			hiddenPt = newPt;
		}

		return hiddenPt;
	}

	/**
	 * Builds a network binary output from a block of 18 descriptors: the object's own at
	 * descriptorIndex, 16 line descriptors after it, and one more whose PVID locates the
	 * relinquish value. With descriptorIndex 10 it reads 11 to 26 as lines, reads 27 for the
	 * relinquish value and leaves the cursor at 28. One connected line sets the logic command
	 * priority to that line's ordinal; several connected lines get a priority override block.
	 */
	private final IBACnetNwObject createNetworkBinaryOutput(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo) {

		BNetworkBinaryOutput newNIOut = new BNetworkBinaryOutput();

		int pvid = (int)dacInfo.getPvid();
		String objName = uplComp.getObjectName();

		//Map of the connected pvids to their enum ordinals
		Map pvidToOrdMap = new HashMap();
		int linePvidCount = 0;
		int currentOrd = 1;
		int lastOrd = 0;
		int lastPvid = INVALID_PVID;
		int failDetectTime = 0;

		boolean fdSet = false;
		newNIOut.setBFailDetect(false);
		/* Go through the 16 descriptors that follow this object */
		for(int j = descriptorIndex + 1; j <= (descriptorIndex + 16); j++) {

			// A line's ordinal is its position, 1 to 16, in the block. The ordinal is counted
			// whether or not the line is connected.
			BBacnetNvConfigurationDescriptor dacInfo1 = (BBacnetNvConfigurationDescriptor) nvConfigStore
									.get(strings[2] + j);
			int nwPvid = (int)dacInfo1.getPvid();

			// Fail-detect settings come only from lines whose isHostOutput is 0. The first such
			// line with fail detect enabled turns it on, and the first non-zero time-out among
			// them becomes the fail detect time.
			if(dacInfo1.getIsHostOutput() == 0f) {
				//Fail detect is enabled if any of the descriptors has it enabled
				if(!fdSet && BUtilityClass.getBooleanFromNumeric((int)dacInfo1.getFdEnabled())) {
					newNIOut.setBFailDetect(BUtilityClass.getBooleanFromNumeric((int)dacInfo1.getFdEnabled()));
					fdSet = true;
				}

				// Take the fail detect time from the first descriptor that has one
				if(failDetectTime == 0)
					failDetectTime =  (int)dacInfo1.getTimeOut();
			}

			//Update map for all valid connected pvids
			if(nwPvid != INVALID_PVID) {
				lastOrd = currentOrd;
				lastPvid = nwPvid;
				pvidToOrdMap.put(new Integer(nwPvid), new Integer(currentOrd));
				linePvidCount++;
			}

			// Alarm mapping runs for all 16 ordinals, connected or not, and each call is given the
			// object's own descriptor.
			BBacnetSpyder.createAlarmMap(dacInfo, objDevice, objName, currentOrd);

			currentOrd++;
		}

		// If no line has isHostOutput 0, the fail detect time stays 0.
		newNIOut.setFailDetectTime(failDetectTime);
		// Set Gpu
		if(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getGpuEnabled()))
			newNIOut.setBGPURefresh(true);
		else
			newNIOut.setBGPURefresh(false);

		//Set Gpu Refresh Time
		newNIOut.setGpuRefreshTime((int)dacInfo.getTimeOut() * 5);

		// Set Network Throttling
		newNIOut.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

		// Set Launch Value
		if(linePvidCount == 1)
			newNIOut.setLogicCommandPriority(lastOrd);

		//The descriptor after the 16 holds the relinquish value pvid
		int offsetIndex = ((int) ((BBacnetNvConfigurationDescriptor) nvConfigStore
						.get(strings[2] + ((descriptorIndex + 16) + 1))).getPvid()) - setPointPvidStart;

		// The relinquish value is the NVRAM float at the 18th descriptor's PVID minus
		// setPointPvidStart, cut to an int by the cast, so 2.7 becomes 2. The same index is stored
		// on the object through SpyderDataManager.
		int relinquishValue = (int) ((BFloat)((SpyderDataStruct) ((BPiranhaUpload)objUpload).objControlNVRAMStore.
													getDataItem(offsetIndex)).getValue()).getFloat();

		SpyderDataManager.updateOffsetIndexToComponent(newNIOut, offsetIndex);
		newNIOut.setRelinquishValue(relinquishValue);
		// The changed flag is cleared after the uploaded value is set, so the object starts with
		// its relinquish value marked as unchanged.
		newNIOut.setRelinquishValueChangedFlag(false);

		setObjectProperties(uplComp, newNIOut);
		addObjectToFolder(newNIOut);

		// lookupIoName binds the object to the logic point registered for the object's own PVID,
		// if there is one, and returns that point's name or null.
		String nameTemp = lookupIoName(pvid, newNIOut);

		// Several connected pvids need a priority override
		if(linePvidCount > 1) {
			// The block's ordinal inputs are mapped to the connected PVIDs, and its own output
			// slot is mapped to this object's PVID.
			addPriorityOverride(pvidToOrdMap, pvid);
		}

		// With exactly one connected line, the point name found above gets the strings[78] suffix
		// and is mapped to that line's PVID. With no connected line, nothing is mapped and the
		// logic command priority is not set.
		if(linePvidCount == 1) {
			if(nameTemp == null) {
				BUtilityClass.LOG.trace(strings[77]);
			} else {
				nameTemp = nameTemp.length() + ":" + nameTemp + strings[78];
				BUpload.updateInputMap(((BPiranhaUpload)objUpload).mapPVIDtoSlotNames, lastPvid, nameTemp);
			}
		}

		// Skips the object's own descriptor, the 16 line descriptors and the relinquish
		// descriptor.
		descriptorIndex = descriptorIndex + 18;
		return newNIOut;
	}

	/**
	 * Builds a network binary input from one descriptor, binds it through lookupIoName to the
	 * logic point registered for its PVID, and advances the cursor by one.
	 * formNetworkObjConfiguration adds the slot-to-PVID entry afterwards.
	 */
	private final IBACnetNwObject createNetworkBinaryInput(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo) {

		int pvid = (int)dacInfo.getPvid();
		BNetworkBinaryInput newNIPt = new BNetworkBinaryInput();


		// set GPU
		if(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getGpuEnabled()))
			newNIPt.setBGPURefresh(true);
		else
			newNIPt.setBGPURefresh(false);

		//Set Gpu Refresh Time
		newNIPt.setGpuRefreshTime((int)dacInfo.getTimeOut() * 5);

		// Set Network Throttling
		newNIPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());


		setObjectProperties(uplComp, newNIPt);
		addObjectToFolder(newNIPt);

		lookupIoName(pvid, newNIPt);

		//increment the index to compensate for configuration of this descriptor
		descriptorIndex++;

		return newNIPt;
	}

	/**
	 * Works like createNetworkBinaryOutput for analog outputs. It walks the same 18-descriptor
	 * block and uses the same rules for fail detect, logic command priority, priority override and
	 * relinquish value. It also copies the descriptor's send delta, cast to int, onto the object.
	 */
	private final IBACnetNwObject createNetworkAnalogOutput(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo) {

		// Create BNetworkAnalogOutput and set the properties
		BNetworkAnalogOutput newNIOut = new BNetworkAnalogOutput();

		int pvid = (int)dacInfo.getPvid();
		String objName = uplComp.getObjectName();
		int failDetectTime = 0;

		//Map of the connected pvids to their enum ordinals
		Map pvidToOrdMap = new HashMap();
		int linePvidCount = 0;
		int currentOrd = 1;
		int lastOrd = 0;
		boolean fdSet = false;
		int lastPvid = INVALID_PVID;
		newNIOut.setBFailDetect(false);

		/* Go through the 16 descriptors that follow this object */
		for(int j = descriptorIndex + 1; j <= (descriptorIndex + 16); j++) {

			BBacnetNvConfigurationDescriptor dacInfo1 = (BBacnetNvConfigurationDescriptor) nvConfigStore
								.get(strings[2] + j);
			int nwPvid = (int)dacInfo1.getPvid();

			if(dacInfo1.getIsHostOutput() == 0f) {

				//Fail detect is enabled if any of the descriptors has it enabled
				if(!fdSet && BUtilityClass.getBooleanFromNumeric((int)dacInfo1.getFdEnabled())) {
					newNIOut.setBFailDetect(BUtilityClass.getBooleanFromNumeric((int)dacInfo1.getFdEnabled()));
					fdSet = true;
				}

				// Take the fail detect time from the first descriptor that has one
				if(failDetectTime == 0)
					failDetectTime =  (int)dacInfo1.getTimeOut();
			}

			//Update map for all valid connected pvids
			if(nwPvid != INVALID_PVID) {
				// Ordinals are recorded here exactly as in the binary output, so a single
				// connected line at position 5 gives a logic command priority of 5.
				lastOrd = currentOrd;
				lastPvid = nwPvid;
				pvidToOrdMap.put(new Integer(nwPvid), new Integer(currentOrd));
				linePvidCount++;
			}

			BBacnetSpyder.createAlarmMap(dacInfo, objDevice, objName, currentOrd);

			currentOrd++;
		}
		newNIOut.setFailDetectTime(failDetectTime);
		// Set Gpu
		if(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getGpuEnabled()))
			newNIOut.setBGPURefresh(true);
		else
			newNIOut.setBGPURefresh(false);

		//Set Gpu Refresh Time
		newNIOut.setGpuRefreshTime((int)dacInfo.getTimeOut() * 5);

		// Set Network Throttling Interval
		newNIOut.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

		// Set Send Delta
		newNIOut.setSenDelta((int)dacInfo.getSenDelta());

		// Set Launch Value
		if(linePvidCount == 1)
			newNIOut.setLogicCommandPriority(lastOrd);

		//The descriptor after the 16 holds the relinquish value pvid
		int offsetIndex = ((int) ((BBacnetNvConfigurationDescriptor) nvConfigStore
						.get(strings[2] + ((descriptorIndex + 16) + 1))).getPvid()) - setPointPvidStart;

		// For a relinquish descriptor PVID of 1012 and a setpoint start of 1000, item 12 of the
		// NVRAM store is read. An index outside the store fails here and ends the pass.
		int relinquishValue = (int) ((BFloat)((SpyderDataStruct) ((BPiranhaUpload)objUpload).objControlNVRAMStore.
										getDataItem(offsetIndex)).getValue()).getFloat();

		SpyderDataManager.updateOffsetIndexToComponent(newNIOut, offsetIndex);
		newNIOut.setRelinquishValue(relinquishValue);
		newNIOut.setRelinquishValueChangedFlag(false);

		setObjectProperties(uplComp, newNIOut);
		addObjectToFolder(newNIOut);

		String nameTemp = lookupIoName(pvid, newNIOut);

		// Several connected pvids need a priority override
		if(linePvidCount > 1) {
			addPriorityOverride(pvidToOrdMap, pvid);
		}

		if(linePvidCount == 1) {
			if(nameTemp == null) {
				BUtilityClass.LOG.trace(strings[77]);
			} else {
				nameTemp = nameTemp.length() + ":" + nameTemp + strings[78];
				BUpload.updateInputMap(((BPiranhaUpload)objUpload).mapPVIDtoSlotNames, lastPvid, nameTemp);
			}
		}

		// Leaves the cursor on the descriptor that follows the relinquish descriptor.
		descriptorIndex = descriptorIndex + 18;

		return newNIOut;
	}

	/**
	 * Finds the logic point whose name mapPvidToIONames gives for the PVID, using the PVID's
	 * decimal text as the key, and ties it to the network object both ways. The point's handle ord
	 * is added to the object under BACnet_OBJ_FIELD_NAME, and the object's handle ord goes into
	 * the point's ORD_BO slot, added or overwritten. Returns the point name, or null when the PVID
	 * has no entry, in which case nothing is bound.
	 */
	private final String lookupIoName(int lastPvid, IBACnetNwObject newNIPt)
	{
		String nameTemp;
		BOrd currHandleListOrd;
		nameTemp = (String)((BPiranhaUpload)objUpload).mapPvidToIONames.get(String.valueOf(lastPvid));

		if(nameTemp == null) {
			BUtilityClass.LOG.trace(strings[4]);
			return nameTemp;
		} else {
			//Bind Handles

			currHandleListOrd = ((BComponent)newNIPt).getHandleOrd();

			BComponent ioPt = null;

			// The named child of the logic container is accepted as either an input point or an
			// output point.
			if(objTempApplicationLogicComponent.get(nameTemp) instanceof BInputPoint )
				ioPt = (BInputPoint)objTempApplicationLogicComponent.get(nameTemp);
			else if(objTempApplicationLogicComponent.get(nameTemp) instanceof BOutputPoint )
				ioPt = (BOutputPoint)objTempApplicationLogicComponent.get(nameTemp);

			BOrd handleOrd = ioPt.getHandleOrd();
			((BComponent)newNIPt).add(BACnet_OBJ_FIELD_NAME,handleOrd);

			// The single back-link slot is ORD_BO plus '0', so a later network object bound to the
			// same point overwrites the earlier link.
			if(ioPt.get(IBacnetConstants.ORD_BO + "0") == null){
				ioPt.add(IBacnetConstants.ORD_BO + "0", currHandleListOrd);
			} else {
				ioPt.set(IBacnetConstants.ORD_BO + "0", currHandleListOrd);
			}
		}
		return nameTemp;
	}

	/**
	 * Adds a new priority override block to the logic under a name made unique among the
	 * container's children, starting from PRIORITY_OVERRIDE_NAME. Each connected PVID is filed
	 * against the block's input slot for its ordinal. The block's strings[117] slot is then mapped
	 * to the output object's PVID in the slot-to-PVID map.
	 */
	private final void addPriorityOverride(Map mapEnumValues, int pvid) {
		BComponent[] allChildren  = objTempApplicationLogicComponent.getChildComponents();
		BUniqueNameGenerator uniqueName = new BUniqueNameGenerator(false);

		// generateUniqueName returns a list, and only its first name is used.
		String newName = (String)uniqueName.generateUniqueName(allChildren, PRIORITY_OVERRIDE_NAME).get(0);
		BPriorityOverride priorityOverride = new BPriorityOverride();

		objTempApplicationLogicComponent.add(newName, priorityOverride);

		//Map pvids to enum for slot nameTemp corresponding to pvid
		mapEnumValuesToSlot(mapEnumValues, newName);

		// As in the other key builders, the length prefix counts the block name only.
		newName = newName.length() + ":" + newName + strings[117];

		((BPiranhaUpload)objUpload).mapSlottoPVID.put(newName, String.valueOf(pvid));
	}

	/**
	 * Builds a network analog input from one descriptor with GPU, send delta and throttling
	 * settings. It binds the input to the logic point for its PVID, links any calibration offset
	 * object registered for it, and advances the cursor by one.
	 */
	private final IBACnetNwObject createNetworkAnalogInput (BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo) {

		int pvid = (int)dacInfo.getPvid();

		//Create the BNetworkAnalogIn type and set the properties
		BNetworkAnalogInput newNIPt = new BNetworkAnalogInput();

		// set Gpu
		if(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getGpuEnabled()))
			newNIPt.setBGPURefresh(true);
		else
			newNIPt.setBGPURefresh(false);

		//Set Gpu Refresh Time
		newNIPt.setGpuRefreshTime((int)dacInfo.getTimeOut() * 5);

		//Set Send Delta
		newNIPt.setSenDelta((int)dacInfo.getSenDelta());

		//Set Network Throttling
		newNIPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

		setObjectProperties(uplComp, newNIPt);
		addObjectToFolder(newNIPt);

		lookupIoName(pvid, newNIPt);

		//Link the object to an existing cal offset object if applicable
		linkCalOffsetObject(uplComp);

		//increment the index to compensate for configuration of this descriptor
		descriptorIndex++;

		return newNIPt;
	}

	/**
	 * Looks up the calibration offset object registered through registerCalOffsetName, using the
	 * input's object ID as decimal text, and writes this input's ID and name into it. Entries are
	 * registered while objects are created, so the link is made only for an offset object created
	 * before this input; otherwise the miss is only logged.
	 */
	private final void linkCalOffsetObject(BBacnetSpyderUploadComp uplComp) {

		String objName = uplComp.getObjectName();
		String objInstance = String.valueOf(uplComp.getObjectID());

		//get network Object name from object name
		String calOffsetObjectName = (String)offsetObjectNames.get(objInstance);

		if(calOffsetObjectName == null) {
			BUtilityClass.LOG.trace(strings[118]);
			return;
		}

		BUICalOffsetObject calOffsetObj = (BUICalOffsetObject) ((BComponent)niFolder).get(calOffsetObjectName);

		//Set ai attributes
		calOffsetObj.setCorrespondingAINwObjectID(uplComp.getObjectID());
		calOffsetObj.setCorrespondingAINwObjectName(objName);
	}

	/**
	 * Works like createObjectForComp for analog values. isHostOutput 0 gives a setpoint, input or
	 * calibration offset object with a slot-to-PVID entry; any other value gives an output with a
	 * PVID-to-slot entry. One descriptor is consumed.
	 */
	private final IBACnetNwObject createAnalogObject(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {

		IBACnetNwObject hiddenObj = null;

		int pvid = (int)dacInfo.getPvid();
		String objName = uplComp.getObjectName();

		if(dacInfo.getIsHostOutput() == 0f) { // Input Object / Set Point
			hiddenObj = createAnalogPoint(uplComp, dacInfo, isFixedObject);
			//Create the mapping to map pvid
			mapSlotToPvid(objName, pvid);
		} else {  // Output Object
			hiddenObj = createAnalogOutput(uplComp, dacInfo, isFixedObject);
			mapPvidToSlot(objName, pvid, isFixedObject);
		}

		descriptorIndex++;

		return hiddenObj;
	}

	/**
	 * Builds an analog value output and an output point whose initial value text is the
	 * descriptor's send delta cast to int, so 0.5 gives '0'. Facets come from the unit type read
	 * by readObjectList, and the point is embedded in the logic when the PVID is linked.
	 */
	private final IBACnetNwObject createAnalogOutput(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {

		BUtilityClass.LOG.trace(strings[119] + uplComp.getObjectName());
		int construct = 0;

		BAnalogValueOutput newAOPt = new BAnalogValueOutput();
		int pvid = (int)dacInfo.getPvid();
		boolean linked = pvid != INVALID_PVID;
		String objName = uplComp.getObjectName();

		// Set Gpu
		if(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getGpuEnabled()))
			newAOPt.setBGPURefresh(true);
		else
			newAOPt.setBGPURefresh(false);

		// Set Gpu Refresh Time
		newAOPt.setGpuRefreshTime((int)dacInfo.getTimeOut() * 5);

		//Set Network Throttling
		newAOPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

		//Set Send Delta
		construct = (int)dacInfo.getSenDelta();
		newAOPt.setSenDelta(construct);
		setObjectProperties(uplComp, newAOPt);
		addObjectToFolder(newAOPt);

		int units = uplComp.getObjectUnitType();
		String ordTemp = objName + strings[1];

		//Make the point and bind to the network object
		BObject initialValue = createPoint(units, Integer.toString(construct), null, null, linked, isFixedObject, ordTemp, false);
		bindObjectHandles(newAOPt, initialValue);

		return newAOPt;
	}

	/**
	 * Stores a calibration offset object's name under what is left after its first
	 * strings[64].length() characters. linkCalOffsetObject later matches that remainder against an
	 * analog input's decimal object ID. A name shorter than that prefix throws
	 * StringIndexOutOfBoundsException.
	 */
	private final void registerCalOffsetName(String nwObjName) {
		String objInstance = nwObjName.substring(strings[64].length());
		offsetObjectNames.put(objInstance, nwObjName);
	}

	/**
	 * Works like createBinaryPoint for analog values, with a third outcome. A non-setpoint
	 * descriptor whose PVID BacnetSpyderUtil reports as a UI calibration offset becomes a
	 * calibration offset object instead of an analog value input. Setpoints and inputs take their
	 * facets from the object's unit type.
	 */
	private final IBACnetNwObject createAnalogPoint(BBacnetSpyderUploadComp uplComp, BBacnetNvConfigurationDescriptor dacInfo, boolean isFixedObject) {

		IBACnetNwObject hiddenPt = null;
		float initialValue = 0f;

		int pvid = (int)dacInfo.getPvid();

		/* Method Variables */
		BObject pt = null;

		String objName = uplComp.getObjectName();
		String ordTemp = objName + strings[1];
		boolean linked = pvid != INVALID_PVID;
		int pointIndex = -1;

		//PVIDs in setpoint range indicate that these are user supplied constants
		if((pvid >= setPointPvidStart && pvid < setPointPvidEnd)
				||
				(!linked && ((int)dacInfo.getInitToInvalid() == 0))) {
			if(linked) {
				pointIndex = pvid - setPointPvidStart;
				initialValue = ((BFloat)((SpyderDataStruct)((BPiranhaUpload)objUpload).
						objControlNVRAMStore.getDataItem(pointIndex)).getValue()).getFloat();

				if(BacnetSpyderUtil.isNwObjNameForTempSetPt(objName))
				{
					isFixedObject = true;
				}
			} else {
				isFixedObject = true;
			}

			BAnalogValueSetPoint newPt = new BAnalogValueSetPoint();
			//Set network Throttling
			newPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());
			setObjectProperties(uplComp, newPt);
			addObjectToFolder(newPt);

			pt = createPoint(uplComp.getObjectUnitType(),
							  null,
							  Float.toString(initialValue),
							  null,
							  linked,
							  isFixedObject,
							  ordTemp,
							  false);

			// The setpoint is bound to its point and given its NVRAM index in the same way as the
			// multi-state setpoint.
			bindObjectHandles(newPt, pt);
			applyOffsetIndex(pt, pointIndex);
			hiddenPt = newPt;
		} else {

			//BUICalOffsetObject generation and set the attributes
			if(BacnetSpyderUtil.isUICalOffsetObject(pvid))
			{
				// The offset value comes from analogInputOffsetStore, which readParameterFile
				// fills; for example, PVID 37380 reads item 4.
				BUICalOffsetObject newPt = new BUICalOffsetObject();

				//Items of the analog input offset store are indexed from PVID 37376
				float offsetValue = ((BFloat)((SpyderDataStruct)analogInputOffsetStore.getDataItem(pvid - 37376)).getValue()).getFloat();

				//Set the network update interval
				newPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());
				setObjectProperties(uplComp, newPt);
				addObjectToFolder(newPt);

				//No binding to logic input
				BObject ordPt;

				// Unit id 95 with useFractions set makes buildFacets use the strings[89] unit
				// name. Passing true as the fixed flag keeps the point inside the object whatever
				// the link state.
				ordPt = createPoint(95, null, Float.toString(offsetValue), null, linked, true, ordTemp, true);

				bindObjectHandles(newPt, ordPt);

				// Registration comes after the object is in the NI folder, so a later analog input
				// can find it there by the registered name.
				registerCalOffsetName(objName);

				return newPt;
			}
			else
			{
				BAnalogValueInput newPt = new BAnalogValueInput();
				newPt.setBFailDetect(BUtilityClass.getBooleanFromNumeric((int)dacInfo.getFdEnabled()));
				newPt.setFailDetectTime((int)dacInfo.getTimeOut());
				//Set Network Throttling
				newPt.setNetworkThrottlingInterval((int) dacInfo.getUpdateInterval());

				setObjectProperties(uplComp, newPt);
				addObjectToFolder(newPt);

				// A plain analog input keeps the isFixedObject it was given, which is false on
				// every call from formNetworkObjConfiguration, so its point is embedded whenever
				// the PVID is linked.
				BObject ordPt = createPoint(uplComp.getObjectUnitType(),
												   null,
												   null,
												   null,
												   linked,
												   isFixedObject,
												   ordTemp,
												   false);

				bindObjectHandles(newPt, ordPt);
				hiddenPt = newPt;
			}

		}

		return hiddenPt;
	}

	/**
	 * Stores a setpoint's NVRAM index on its point. The point is resolved from a handle ord
	 * through the upload's component space or used directly; any other value, null included, is
	 * ignored, and so is an index of -1.
	 */
	private final void applyOffsetIndex(BObject itemPoint, int pointIndex) {

		BIOPointInterface ordPt = null;
		if(itemPoint instanceof BOrd){
			BOrd ordpt = (BOrd)itemPoint;

			ordPt = (BIOPointInterface)ordpt.resolve(objUpload.getComponentSpace()).get();
		}
		else if(itemPoint instanceof BIOPointInterface)
			ordPt = (BIOPointInterface)itemPoint;
		else
			return;

		if (-1 != pointIndex)
			SpyderDataManager.updateOffsetIndexToComponent((BComponent)ordPt, pointIndex);

	}

	/**
	 * Links a network object and its point both ways and copies the point's facets as network
	 * facets under strings[21]. An embedded point, given as an ord, is resolved and given the
	 * object's handle as its hidden object handle under the NI folder, and the ord is stored on
	 * the object; a bare point is added as the object's child instead. In both cases the point's
	 * ORD_BO plus '0' slot receives the object's handle ord, added when absent and overwritten
	 * when present.
	 */
	private final void bindObjectHandles(BComponent nwObject, BObject itemPoint) {

		BIOPointInterface ordPt = null;
		if(itemPoint instanceof BOrd){
			BOrd ordpt = (BOrd)itemPoint;

			ordPt = (BIOPointInterface)ordpt.resolve(objUpload.getComponentSpace()).get();
			BOrd handleOrd = nwObject.getHandleOrd();
			ordPt.updateHiddenObjectHandle(null, new BOrd[]{handleOrd}, IBacnetConstants.NI_FOLDER_STR);
			ordPt.setNetworkFacets(strings[21], ordPt.getFacets());
			nwObject.add(SlotPath.escape(BACnet_OBJ_FIELD_NAME), ordpt);
			if(((BComponent)ordPt).get(IBacnetConstants.ORD_BO + "0") == null){
				((BComponent)ordPt).add(IBacnetConstants.ORD_BO + "0", handleOrd);
			} else {
				((BComponent)ordPt).set(IBacnetConstants.ORD_BO + "0", handleOrd);
			}
		}
		else if(itemPoint instanceof BIOPointInterface)
		{
			ordPt = (BIOPointInterface)itemPoint;
			BOrd handleOrd = nwObject.getHandleOrd();
			nwObject.add(SlotPath.escape(BACnet_OBJ_FIELD_NAME), (BValue)ordPt);
			ordPt.setNetworkFacets(strings[21], ordPt.getFacets());
			if(((BComponent)ordPt).get(IBacnetConstants.ORD_BO + "0") == null){
				((BComponent)ordPt).add(IBacnetConstants.ORD_BO + "0", handleOrd);
			} else {
				((BComponent)ordPt).set(IBacnetConstants.ORD_BO + "0", handleOrd);
			}

		}
	}

	/**
	 * Builds the facets for a new point. A unit id of -1 skips the unit tables and gives enum
	 * facets when an enum range is passed, default facets otherwise. Any other id is turned into a
	 * unit name whose range and resolution come from SpyderUnits; type-specific facets are built
	 * when the unit's index is 0. Low, high, unit, precision, initial value and networkPvid facets
	 * are then added. An unknown unit id returns null, and other failures are wrapped in a
	 * LocalizableRuntimeException.
	 */
	private final BFacets buildFacets(int unitID, String initialValue, String networkPvid, BEnumRange enumRange, boolean useFractions) {

		BUtilityClass.LOG.trace(strings[99] + unitID);

		if(-1 == unitID) {

			BFacets retFacets = null;

			if(enumRange != null) {
				retFacets = buildEnumFacets(enumRange, initialValue, networkPvid);
			} else {
				retFacets = buildDefaultFacets(initialValue, networkPvid);
			}

			return retFacets;
		}

		String unit = null;

		if(!useFractions) {
			// UnitsMap maps unit names to ids, so the name is found by scanning every entry; if
			// several names share the id, the last one scanned is kept.
			UnitsMap uMapObj = new UnitsMap();

			if(!uMapObj.containsValue(new Integer(unitID))) {
				BUtilityClass.LOG.trace(strings[98]);
				return null;
			}
			// and then get the unit name
			Set keys = uMapObj.keySet();
			Iterator<String> itr = keys.iterator();

			int counter = 0;
			while(itr.hasNext()) {
				String key = itr.next();
				Integer value = (Integer)uMapObj.get(key);
				if(unitID == value.intValue())
					unit = key;
				counter++;
			}
		} else
			unit = strings[89];

		// byteLoc and bitLoc start at 0 and 8 on every call, so the offset passed for a bit field
		// is always 0.
		int byteLoc = 0;
		int bitLoc = 8;

		try {
			Units units = spyderUnits.getCategoryByUnitName(unit).getUnitByName(unit);
			String lowVal = String.valueOf(units.getLow());
			String highVal = String.valueOf(units.getHigh());
			String stepVal = String.valueOf(units.getRes());

			BFacets generatedFacets = null;
			int unitIndex = units.getIndex();

			// Type-specific facets are made only for units whose index is 0.
			if(unitIndex == 0) {
				String dataType = units.getType();

				float min = units.getMin();
				float max = units.getMax();
				BUnit unitB = null;

				// The unit's data type is compared, ignoring case, with seven bit-field type
				// names; a match builds bit-field facets, and any other type builds data facets.
				if(dataType.equalsIgnoreCase(strings[103])
					||
				dataType.equalsIgnoreCase(strings[111])
					||
				dataType.equalsIgnoreCase(strings[113])
					||
				dataType.equalsIgnoreCase(strings[90])
					||
				dataType.equalsIgnoreCase(strings[105])
					||
				dataType.equalsIgnoreCase(strings[97])
					||
				dataType.equalsIgnoreCase(strings[92])
				) {

					//Treat as bit field
					int bitSize = 8;
					// bitLength becomes 1 to 7 according to which of the seven bit-field names
					// matched.
					int bitLength = 1;

					if(dataType.compareToIgnoreCase(strings[103]) == 0)
						bitLength = 1;
					else if(dataType.compareToIgnoreCase(strings[111]) == 0)
						bitLength = 2;
					else if(dataType.compareToIgnoreCase(strings[113]) == 0)
						bitLength = 3;
					else if(dataType.compareToIgnoreCase(strings[90]) == 0)
						bitLength = 4;
					else if(dataType.compareToIgnoreCase(strings[105]) == 0)
						bitLength = 5;
					else if(dataType.compareToIgnoreCase(strings[97]) == 0)
						bitLength = 6;
					else if(dataType.compareToIgnoreCase(strings[92]) == 0)
						bitLength = 7;


					// usedBits is the bits left in an 8-bit byte, so a 3-bit field gives 8 - 3 =
					// 5.
					int usedBits = bitSize - bitLength;
					int offset = byteLoc;

					if((bitSize - bitLength) <= 0) {
						byteLoc = byteLoc + 1;
						bitSize = 8;
					} else {
						bitSize = bitSize - bitLength;
					}

					// The unit's resolution text must parse as a float; otherwise the
					// NumberFormatException is wrapped and rethrown below.
					float fVal = Float.parseFloat(stepVal);

					// Bit-field facets use max + 1 as the bound passed after usedBits, and their
					// BUnit is null.
					generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.ub,
																		true,
																		min,
																		true,
																		max,
																		fVal,
																		0.0F,
																		true,
																		offset,
																		usedBits,
																		true,
																		max + 1,
																		bitLength,
																		unitB);

				} else {
					//Treat as data
					BUnit dataUnit = BUtilityClass.getUnit(units.getName());
					if(bitLoc < 8)
						byteLoc = byteLoc + 1;

					bitLoc = 0;

					//variable type
					if(dataType.compareToIgnoreCase(strings[95]) == 0)
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.b8, min, max, 0.0F, dataUnit);
					else if(dataType.compareToIgnoreCase(strings[96]) == 0)
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.bb, min, max, 0.0F, dataUnit);
					else if(dataType.compareToIgnoreCase(strings[102]) == 0)
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.c8, min, max, 0.0F, dataUnit);
					else if(dataType.compareToIgnoreCase(strings[88]) == 0)
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.e8, min, max, 0.0F, dataUnit);
					else if(dataType.compareToIgnoreCase(strings[84]) == 0)
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.eb, min, max, 0.0F, dataUnit);
					else if(dataType.compareToIgnoreCase(strings[110]) == 0)
					{
						byteLoc = byteLoc + 4;
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.f32, min, max, 0.0F, dataUnit);
					}
					else if(dataType.compareToIgnoreCase(strings[93]) == 0)
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.na, min, max, 0.0F, dataUnit);
					else if(dataType.compareToIgnoreCase(strings[86]) == 0)
					{
						byteLoc = byteLoc + 2;
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.s16, min, max, 0.0F, dataUnit);
					}
					else if(dataType.compareToIgnoreCase(strings[94]) == 0)
					{
						byteLoc = byteLoc + 4;
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.s32, min, max, 0.0F, dataUnit);
					}
					else if(dataType.compareToIgnoreCase(strings[87]) == 0)
					{
						byteLoc = byteLoc + 1;
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.s8, min, max, 0.0F, dataUnit);
					}
					else if(dataType.compareToIgnoreCase(strings[85]) == 0)
					{
						byteLoc = byteLoc + 2;
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, min, max, 0.0F, dataUnit);
					}
					else if(dataType.compareToIgnoreCase(strings[104]) == 0)
					{
						byteLoc = byteLoc + 1;
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, min, max, 0.0F, dataUnit);
					}
					else if(dataType.compareToIgnoreCase(strings[100]) == 0)
					{
						byteLoc = byteLoc + 1;
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.ub, min, max, 0.0F, dataUnit);
					}
					else if(dataType.compareToIgnoreCase(strings[109]) == 0)
					{
						byteLoc = byteLoc + 1;
						generatedFacets = CustomeFacetsUtil.makeFacets(BCustomeElementType.sb, min, max, 0.0F, dataUnit);
					}
				}
			}

			try {
				// The step facet is added only when the facets built so far lack one; any
				// exception here, including one from null facets, is ignored.
				if(generatedFacets.get(strings[91]) == null) {
					generatedFacets = BFacets.make(generatedFacets, BFacets.make(strings[91], stepVal));
				}
			} catch(Exception phe) {
			}

			// Low, high and unit name are combined onto the type facets, in that order.
			BFacets retVal = BFacets.make(
							  BFacets.make(
							   BFacets.make(generatedFacets,BFacets.make(strings[101], lowVal)),
							   BFacets.make(strings[106], highVal)),
						   BFacets.make(strings[107], unit));

			try {
				// Precision comes from the unit; if reading it fails, the precision facet is left
				// out.
				retVal = BFacets.make(retVal, BFacets.make(strings[115], BInteger.make(units.getPrecision())));
			} catch(Exception e) {
			}

			// The initial value and networkPvid texts are added as facets only when non-null.
			if (initialValue != null) {
				retVal = BFacets.make(retVal, BFacets.make(strings[108], initialValue));
			}
			if (networkPvid != null) {
				retVal = BFacets.make(retVal, BFacets.make(strings[114], networkPvid));
			}

			return retVal;

		} catch(Exception e) {
			e.printStackTrace();
			BUtilityClass.LOG.trace(strings[112] + e);
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}
	}

	/**
	 * Makes one of three point kinds, chosen by which value is given. A non-null initialValue
	 * gives an output point. Otherwise a non-null networkPvid gives a configuration input whose
	 * strings[6] slot holds that text parsed as a double. Otherwise a network input is made. The
	 * point is embedded in the logic under the escaped ordTemp, and its handle ord is returned,
	 * only when it is linked and bIsBoundToBOValue is false; in every other case the unparented
	 * point itself is returned and the caller places it.
	 */
	private final BObject createPoint(int unitId, String initialValue, String networkPvid, BEnumRange enumRange,
											 boolean isLinked, boolean bIsBoundToBOValue, String ordTemp, boolean useFractions) {

		/* Variable Definitions */
		BIOPointInterface ioPt = null;
		BComponent ippt = null;

		if(initialValue != null) { // Output point
			ioPt = new BOutputPoint(true);
			ioPt.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nvo);
			ioPt.setInternalFacets(buildFacets(unitId, initialValue, networkPvid, enumRange, useFractions));

		}else if(networkPvid != null) { // Configuration input point holding a value
			ioPt = new BInputPoint(true);
			ioPt.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nci);
			ioPt.setInternalFacets(buildFacets(unitId, initialValue, networkPvid, enumRange, useFractions));

			// The text must be numeric, such as '21.5' from Float.toString; anything else throws
			// NumberFormatException.
			double pointValue = Double.parseDouble(networkPvid);
			BStatusNumeric inputOrdPt = new BStatusNumeric(pointValue, BStatus.ok);
			ippt = (BComponent)ioPt;
			ippt.set(strings[6], inputOrdPt);

		} else {
			ioPt = new BInputPoint(true);
			ioPt.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nvi);
			ioPt.setInternalFacets(buildFacets(unitId, initialValue, networkPvid, enumRange, useFractions));

		}

		// if it is not a fixed object embed it into the logic
		BObject ordPt = null;
		// The strings[5] marker slot and the tool version are added only on this path, so every
		// embedded point carries them and no bare point does.
		if(!bIsBoundToBOValue && isLinked) {
			((BComponent)ioPt).add(strings[5],  BString.make(strings[5]));
			//Update revision number
			BUtilityClass.updateVersionNumber((BComponent)ioPt, ((IOnlineNetworkInterfaceHandler)objDevice).getToolVersion());

			objTempApplicationLogicComponent.add(SlotPath.escape(ordTemp), (BComponent)ioPt);

			// Callers tell an embedded point from a bare one by checking whether the result is a
			// BOrd.
			ordPt = ((BNumericPoint)ioPt).getHandleOrd();
		}  else {
			ordPt = (BNumericPoint)ioPt ;
		}

		// return the pt or its ord based on if it was a fixed object or movable object
		return ordPt;
	}

	/**
	 * Builds facets for a multi-state point from its state texts. They hold type strings[100], a
	 * minimum and maximum taken from the first and last ordinal of the range, the enum range
	 * itself, empty low and step texts, and precision 0, plus the initial value and networkPvid
	 * when given. Ordinals {1, 2, 4} give minimum 1 and maximum 4. An empty range fails on the
	 * first ordinal, and the failure is rethrown as a LocalizableRuntimeException.
	 */
	private final BFacets buildEnumFacets(BEnumRange enumRange, String initialValue, String networkPvid) {

		BFacets facets = null;

		int[] enumIds = enumRange.getOrdinals();

		try {
			String unitName = strings[136];
			String lowVal = "";
			String stringUnitName = strings[133];
			String stepVal = "";
			String type = strings[100];
			String minVal = String.valueOf(enumIds[0]);
			String maxVal = String.valueOf(enumIds[enumIds.length - 1]);

			if(type.compareToIgnoreCase(strings[100]) == 0) {
				facets = BFacets.make(
							BFacets.make(
								BFacets.make(
									BFacets.make(
										BFacets.make(
											BFacets.make(
												BFacets.make(facets,
													BFacets.make(strings[134], type)),
												BFacets.make(strings[135], BFloat.make(minVal))),
											BFacets.make(strings[132], BFloat.make(maxVal))),
										BFacets.makeEnum(enumRange)),
									BFacets.make(strings[101], lowVal)),
								BFacets.make(strings[106], stringUnitName)),
							BFacets.make(strings[107], unitName));
			}

			try {
				if(facets.get(strings[91]) == null) {
					facets = BFacets.make(facets, BFacets.make(strings[91], stepVal));
				}
			} catch(Exception phe) {
			}

			try {
				facets = BFacets.make(facets, BFacets.make(strings[115], BInteger.make(0)));
			} catch(Exception e) {
			}

			if (initialValue != null) {
				facets = BFacets.make(facets, BFacets.make(strings[108], initialValue));
			}
			if (networkPvid != null) {
				facets = BFacets.make(facets, BFacets.make(strings[114], networkPvid));
			}

			return facets;

		} catch(Exception e) {
			e.printStackTrace();
			BUtilityClass.LOG.trace(strings[112] + e);
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}
	}

	/**
	 * Builds facets for a point with neither a unit nor states. They hold type u8, the unit name
	 * that UnitsMap gives for id 95, empty low, high and step texts, and precision 0, plus the
	 * initial value and networkPvid when given. If UnitsMap has no entry for id 95, it returns
	 * null.
	 */
	private final BFacets buildDefaultFacets(String initialValue, String networkPvid) {

		int unitId = 95;

		UnitsMap uMapObj = new UnitsMap();

		if(!uMapObj.containsValue(new Integer(unitId))) {
			BUtilityClass.LOG.trace(strings[98]);
			return null;
		}

		// and then get the unit name
		Set keys = uMapObj.keySet();
		Iterator<String> itr = keys.iterator();

		int counter = 0;
		String unit = null;

		while(itr.hasNext()) {
			String key = itr.next();
			Integer value = (Integer)uMapObj.get(key);
			if(unitId == value.intValue())
				unit = key;
			counter++;
		}

		BFacets facets = null;

		try {
			String unitName = unit;
			String lowVal = "";
			String stringUnitName = strings[133];
			String stepVal = "";
			String type = BCustomeElementType.u8.toString();
			String highVal = "";

			facets = BFacets.make(
							  BFacets.make(
												  BFacets.make(BFacets.make(facets, BFacets.make(strings[134], type)),
														  BFacets.make(strings[135], BFloat.make(lowVal))),
												  BFacets.make(strings[132], BFloat.make(highVal))),
										  BFacets.make(strings[101], lowVal));

			facets = BFacets.make(
							facets,
					BFacets.make(strings[106], stringUnitName));

			facets = BFacets.make(facets, BFacets.make(strings[107], unitName));

			try {
				if(facets.get(strings[91]) == null) {
					facets = BFacets.make(facets, BFacets.make(strings[91], stepVal));
				}
			} catch(Exception phe) {
			}

			try {
				facets = BFacets.make(facets, BFacets.make(strings[115], BInteger.make(0)));
			} catch(Exception e) {
			}

			if (initialValue != null) {
				facets = BFacets.make(facets, BFacets.make(strings[108], initialValue));
			}
			if (networkPvid != null) {
				facets = BFacets.make(facets, BFacets.make(strings[114], networkPvid));
			}
			return facets;
		} catch(  Exception e) {
			e.printStackTrace();
			BUtilityClass.LOG.trace(strings[112] + e);
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}
	}

	/**
	 * Creates the stores that the reads fill, both built from the upload's model info. The
	 * BBacnetNvConfigStore is added to the upload component under strings[116] and fetched back
	 * from that slot. The AnalogInputOffsetStore is held only in this object. This must run before
	 * readFile and formNetworkObjConfiguration, and any failure is printed and rethrown as a
	 * LocalizableRuntimeException.
	 */
	public void InitializeFileVariables() {
		try {
			objUpload.add(strings[116] , new BBacnetNvConfigStore ((ISpyderDevice)objDevice,
				((BUpload)objUpload).getModelInfo()));
			nvConfigStore = (BBacnetNvConfigStore)(objUpload.get(strings[116]));
			analogInputOffsetStore = new AnalogInputOffsetStore ((ISpyderDevice)objDevice,
				((BUpload)objUpload).getModelInfo());
			controllerInfoParser = BBacnetXL10NextGenParser.getInstance();
		} catch(Exception e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}
	}

	/**
	 * Resolves the device's logic child strings[60] and its NI folder, and creates the byte
	 * converter. It reads the memory ranges from the model, each end being start plus range and
	 * used as an exclusive bound: a setpoint start of 1000 with range 100 gives PVIDs 1000 to
	 * 1099. It also clears the calibration offset names and builds the fixed object generator. It
	 * must run after setUploadObject, and the return value is always false.
	 */
	public boolean initializeReferences() {
		// Initialize all the other references
		objTempApplicationLogicComponent = (BApplicationLogic) ((BComponent)objDevice).get(strings[60]);
		// Get the ni folder information from the logic container
		niFolder = objTempApplicationLogicComponent.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
		// Every file read decodes through this converter; without it, readFile returns 4.
		byteArrayConverter = new ByteArrayConversionUtil();

		ModelInfo model = ((BUpload)objUpload).getModelInfo();
		outputStartLoc = model.getMemoryStructure(strings[81]).getStartLoc();
		outputEndLoc = outputStartLoc + model.getMemoryStructure(strings[81]).getRange();

		inputStartLoc = model.getMemoryStructure(strings[80]).getStartLoc();
		inputEndLoc = inputStartLoc + model.getMemoryStructure(strings[80]).getRange();

		// Get the setpoint pvid range
		setPointPvidStart = model.getMemoryStructure(strings[79]).getStartLoc();
		setPointPvidEnd = setPointPvidStart + model.getMemoryStructure(strings[79]).getRange();
		analogInputConfigStartLoc = model.getMemoryStructure(strings[32]).getStartLoc();

		offsetObjectNames = new HashMap();

		// The generator is rebuilt on each call from the model's mandatory and fixed object XML
		// names and the logic's resource manager.
		String mandatoryObjectsXMLName = model.getMandatoryObjectXMLName();
		String fixedObjectsXMLName = model.getFixedObjectXMLName();
		BIResourceManager resourceManager = objTempApplicationLogicComponent.getResourceManagerObject();
		fixedObjectGenerator = new BBACnetFixedObjectGenerator(
								mandatoryObjectsXMLName,
								resourceManager,
								fixedObjectsXMLName);

		return false;
	}

	/**
	 * Reads the parameter file first. Unless the quick upload flag is set, it then reads the
	 * object list, the configuration file with its PVID tables, the secondary file and the boac
	 * configuration file, in that order. Returns 0 on success and 4 if any step throws; data read
	 * by earlier steps stays in the stores.
	 */
	public int readFile() {

		int errorCode = 0;

		try {

			readParameterFile();

			// Read the remaining files only if it is not a quick upload
			if(!objDevice.getQuickUploadFlag()){
				FunctionalBlockUIUtil.LOG.trace(strings[65]);

				readObjectList();

				//Read the spyder configuration files except the parameter file
				readConfigurationFile();

				//Read the spyder secondary file
				readSecondaryFile();

				//Read the boac configuration file
				readBoacConfigFile();
			}

		} catch(Exception e) {
			return 4;
		}

		return errorCode;
	}

	/**
	 * Reads the device object's object list and builds objectComps in that order, one entry per
	 * object except program, schedule, calendar, device and file objects. Each entry gets its
	 * type, ID and instance number from the identifier, and its name and units from one
	 * ReadPropertyMultiple request. Multi-state objects also get an enum range built from their
	 * state texts. A BacnetException is printed and rethrown as a LocalizableRuntimeException,
	 * leaving objectComps with the objects read so far.
	 */
	private final void readObjectList() {

		BBacnetSpyder spyderDevice = (BBacnetSpyder)objDevice;
		BBacnetDeviceObject deviceObj = spyderDevice.getConfig().getDeviceObject();

		try {

			//read the property from device object
			deviceObj.readProperty(BBacnetDeviceObject.objectList);

			//Get the array list of object identifiers
			BBacnetArray objectList = deviceObj.getObjectList();

			if(objectIdentifierClass == null)
				objectIdentifierClass = BBacnetObjectIdentifier.class;

			//now get the children of type object identifier
			BBacnetObjectIdentifier[] objIdentifiers = (BBacnetObjectIdentifier[]) objectList.getChildren(objectIdentifierClass);

			// One AsnInputStream is reused for every reply, reset with setBuffer before each value
			// is decoded.
			AsnInputStream asnIn = new AsnInputStream();

			// objectComps is replaced, not appended to, so each call starts a fresh list.
			objectComps = new ArrayList();
			for(int counter = 0; counter < objIdentifiers.length; counter++) {

				BBacnetSpyderUploadComp compInfo = new BBacnetSpyderUploadComp();

				//Skip program, schedule, calendar, device and file objects
				int objType = objIdentifiers[counter].getObjectType();

				if( (objType == 16) ||
					(objType == 17) ||
					(objType == 6) ||
					(objType == 8) ||
					(objType == 10))
					continue;

				compInfo.setObjectType(objType);

				compInfo.setObjectID(objIdentifiers[counter].getId());
				compInfo.setObjectInstanceNumber(objIdentifiers[counter].getInstanceNumber());

				// Read the object name and, for objects that have them, the units
				Vector nPropertyRefList = new Vector();

				// Units (property 117) are requested only for types other than 13, 14, 19, 3, 4
				// and 5, so multi-state and binary entries keep their default unit type; the name
				// (property 77) is requested for every object.
				if( (objType != 13) &&
					(objType != 14) &&
					(objType != 19) &&
					(objType != 3) &&
					(objType != 4) &&
					(objType != 5))
					nPropertyRefList.add(new NBacnetPropertyReference(117));

				nPropertyRefList.add(new NBacnetPropertyReference(77));

				BBacnetNetwork network = (BBacnetNetwork)spyderDevice.getNetwork();
				// The request goes to the device's address and asks for all listed properties of
				// this one object.
				Iterator iterator = network.getBacnetComm().readPropertyMultiple(spyderDevice.device().getAddress(), objIdentifiers[counter], nPropertyRefList).iterator();

				// Results are matched by property ID, so their order does not matter, and any
				// other property in the reply is ignored.
				while (iterator.hasNext()) {
					NReadPropertyResult result = (NReadPropertyResult) iterator.next();
					int propId = result.getPropertyId();

					if(propId == 77) {
						asnIn.setBuffer(result.getPropertyValue());
						String objectName = asnIn.readCharacterString();
						compInfo.setObjectName(objectName);
						continue;
					}

					if(propId == 117) {
						asnIn.setBuffer(result.getPropertyValue());
						int unitValue = (int)asnIn.readEnumerated();
						//set the units
						compInfo.setObjectUnitType(unitValue);
						continue;
					}
				}

				// Multi-state objects: read the state texts, five indexes per request
				if( (13 == objType) ||
					(14 == objType) ||
					(19 == objType) ) {

					ArrayList textList = new ArrayList();
					ArrayList indexList = new ArrayList();

					// enumCount is the ordinal given to the next state text returned. An index
					// with empty text is skipped but still uses up an ordinal, so the texts 'Off',
					// '' and 'On' become ordinals 1 and 3.
					int enumCount = 1;
					int count = 1;

					// count rises by 5 per request, so indexes 1 to 255 are asked for in 51
					// requests of five each, whatever the object's real number of states.
					while(count <= 255) {
						nPropertyRefList = new Vector();
						nPropertyRefList.add(new NBacnetPropertyReference(110, count++));
						nPropertyRefList.add(new NBacnetPropertyReference(110, count++));
						nPropertyRefList.add(new NBacnetPropertyReference(110, count++));
						nPropertyRefList.add(new NBacnetPropertyReference(110, count++));
						nPropertyRefList.add(new NBacnetPropertyReference(110, count++));

						iterator = network.getBacnetComm().readPropertyMultiple(spyderDevice.device().getAddress(), objIdentifiers[counter], nPropertyRefList).iterator();

						while (iterator.hasNext()) {
							NReadPropertyResult result = (NReadPropertyResult) iterator.next();
							asnIn.setBuffer(result.getPropertyValue());
							String textAdded = asnIn.readCharacterString();
							if(!"".equals(textAdded)) {
								textList.add(textAdded);
								indexList.add(new Integer(enumCount));
							}

							enumCount++;
						}
					}

					String[] stateTextStrings = new String[textList.size()];
					int[] stateTextIntegers = new int[indexList.size()];
					for(int counter3 = 0; counter3 < textList.size(); counter3++) {
						stateTextStrings[counter3] = (String)textList.get(counter3);
						stateTextIntegers[counter3] = ((Integer)indexList.get(counter3)).intValue();
					}
					// Ordinals and texts are paired by position; the resulting enum range later
					// feeds buildEnumFacets through createPoint.
					compInfo.setObjectStateTextEnum(BEnumRange.make(stateTextIntegers, stateTextStrings));
				}

				//add the component to list and move to next object
				objectComps.add(compInfo);
			}

		} catch(BacnetException e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}
	}

	/**
	 * Reads file instance 301 as a series of file variables from the model. For each variable it
	 * reads capacity * size + 4 bytes at the variable's offset, decodes them big-endian into the
	 * matching store when there is one, and passes the raw bytes to truncateAndUpdateBinary under
	 * a fixed slot index. The first read fills nvConfigStore, the descriptor table that
	 * formNetworkObjConfiguration walks. A failure is printed and rethrown as a
	 * LocalizableRuntimeException, and the variables after it are not read.
	 */
	protected void readConfigurationFile() {

		BPiranhaUpload upload = (BPiranhaUpload)objUpload;
		FileVariable fileVariables = null;
		short capacity = 0;
		short size = 0;
		short offset = 0;

		byte[] configData = null;
		// Every variable here comes from the same file object, type 10 instance 301, each at its
		// own offset.
		BBacnetObjectIdentifier parameterFileId = BBacnetObjectIdentifier.make(10, 301);
		try {

			ModelInfo model = ((BUpload)objUpload).getModelInfo();
			BUtilityClass.LOG.trace(strings[58]);
			fileVariables = model.getFileVariables(strings[41]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			// With a capacity of 20 entries of 12 bytes, the request is 20 * 12 + 4 = 244 bytes.
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, nvConfigStore);
			upload.truncateAndUpdateBinary(configData, 10, true);


			BUtilityClass.LOG.trace(strings[55]);
			fileVariables = model.getFileVariables(strings[25]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objControlLoopStore);
			upload.truncateAndUpdateBinary(configData, 12, true);


			BUtilityClass.LOG.trace(strings[42]);
			fileVariables = model.getFileVariables(strings[36]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objControlConstants);
			upload.truncateAndUpdateBinary(configData, 13, true);

			BUtilityClass.LOG.trace(strings[35]);
			fileVariables = model.getFileVariables(strings[51]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objAnalogInputLinearizationConfigurationStore);
			upload.truncateAndUpdateBinary(configData, 14, true);

			BUtilityClass.LOG.trace(strings[23]);
			fileVariables = model.getFileVariables(strings[32]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objAnalogInputConfigurationStore);
			upload.truncateAndUpdateBinary(configData, 15, true);


			BUtilityClass.LOG.trace(strings[39]);
			fileVariables = model.getFileVariables(strings[54]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objDigitalInputConfigurationStore);
			upload.truncateAndUpdateBinary(configData, 16, true);


			BUtilityClass.LOG.trace(strings[28]);
			fileVariables = model.getFileVariables(strings[53]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objAnalogOutputConfigurationStore);
			upload.truncateAndUpdateBinary(configData, 17, true);


			BUtilityClass.LOG.trace(strings[50]);
			fileVariables = model.getFileVariables(strings[37]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objDigitalOutputConfigurationStore);
			upload.truncateAndUpdateBinary(configData, 18, true);

			// The floating motor store is read between the variables for slots 18 and 20 and takes
			// slot 19.
			readAndFormFloatingMotorStore(parameterFileId);

			BUtilityClass.LOG.trace(strings[30]);
			fileVariables = model.getFileVariables(strings[27]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			// bsu is the same object as upload; both names are used for the remaining reads.
			BPiranhaUpload bsu = (BPiranhaUpload) objUpload;
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objUnitConfigStore);
			bsu.truncateAndUpdateBinary(configData, 20, true);


			BUtilityClass.LOG.trace(strings[57]);
			fileVariables = model.getFileVariables(strings[59]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objScalarDataTypeConfigStore);
			bsu.truncateAndUpdateBinary(configData, 21, true);


			BUtilityClass.LOG.trace(strings[45]);
			fileVariables = model.getFileVariables(strings[22]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objScheduleCnfgStore);
			bsu.truncateAndUpdateBinary(configData, 23, true);


			BUtilityClass.LOG.trace(strings[56]);
			fileVariables = model.getFileVariables(strings[52]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objWallModuleConfigurationStore);
			bsu.truncateAndUpdateBinary(configData, 24, true);


			BUtilityClass.LOG.trace(strings[44]);
			fileVariables = model.getFileVariables(strings[48]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objNumControlVar);
			bsu.truncateAndUpdateBinary(configData, 25, true);

			BUtilityClass.LOG.trace(strings[29]);
			fileVariables = model.getFileVariables(strings[49]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, upload.objNumControlVar);
			bsu.truncateAndUpdateBinary(configData, 22, true);


			BUtilityClass.LOG.trace(strings[24]);
			fileVariables = model.getFileVariables(strings[31]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			// For slots 28, 29, 30, 33 and 34 the raw bytes only update the binary slot, and no
			// store is decoded.
			bsu.truncateAndUpdateBinary(configData, 28, true);

			BUtilityClass.LOG.trace(strings[34]);
			fileVariables = model.getFileVariables(strings[43]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			bsu.truncateAndUpdateBinary(configData, 29, true);

			BUtilityClass.LOG.trace(strings[38]);
			fileVariables = model.getFileVariables(strings[47]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			bsu.truncateAndUpdateBinary(configData, 30, true);

			BUtilityClass.LOG.trace(strings[46]);
			fileVariables = model.getFileVariables(strings[33]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			bsu.truncateAndUpdateBinary(configData, 33, true);


			BUtilityClass.LOG.trace(strings[26]);
			fileVariables = model.getFileVariables(strings[40]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			bsu.truncateAndUpdateBinary(configData, 34, true);


			// The PVID send and group tables are read last; that method needs the upload to be a
			// BSpyderIIUpload.
			readPVIDSendAndGroupTable();


		} catch(Exception e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}

		// readPVIDSendAndGroupTable, which runs just before this line, flips loopFlag when the
		// static toggleEnabled is set; here toggleEnabled is flipped when loopFlag is set. The two
		// static flags therefore change each other across uploads and across all instances.
		if(loopFlag)
			BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;

	}

	/**
	 * Reads the floating motor configuration variable from the given file object into
	 * objFloatingMotorConfigurationStore and updates binary slot 19. Any failure is printed and
	 * rethrown as a LocalizableRuntimeException.
	 */
	protected void readAndFormFloatingMotorStore(BBacnetObjectIdentifier parameterFileId) {

		try {
			BPiranhaUpload bsu = (BPiranhaUpload)objUpload;
			BUtilityClass.LOG.trace(strings[82]);
			ModelInfo model = ((BUpload)objUpload).getModelInfo();


			FileVariable fileVariables = model.getFileVariables(strings[83]);
			short capacity = fileVariables.getCapacity();
			short size = fileVariables.getSize();
			short offset = fileVariables.getOffset();
			byte[] configData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
					capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(configData, bsu.objFloatingMotorConfigurationStore);
			bsu.truncateAndUpdateBinary(configData, 19, true);

		} catch (Exception e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}
	}

	/**
	 * Reads the PVID send table and the PVID group table from file instance 301 into the
	 * BSpyderIIUpload's stores and updates binary slots 27 and 26. Each entry count is the store
	 * length divided by the entry size, so a length of 120 with 6-byte entries gives 20. On
	 * failure the exception is wrapped without being printed, and the flag change at the end is
	 * skipped.
	 */
	protected void readPVIDSendAndGroupTable() {

		BSpyderIIUpload upload = ((BSpyderIIUpload)objUpload);

		FileVariable fileVariables;
		short capacity;
		short size;
		short offset;
		byte[] readFileData;
		BBacnetObjectIdentifier parameterFileId = BBacnetObjectIdentifier.make(10, 301);
		try {
			BUtilityClass.LOG.trace(strings[13]);
			fileVariables = ((BUpload)upload).getModelInfo().getFileVariables(strings[15]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			readFileData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(readFileData, upload.pvidSendConfigStore);
			upload.truncateAndUpdateBinary(readFileData, 27, true);
			upload.numSendTableEntries = (int) upload.pvidSendConfigStore.getLength()/size;

			BUtilityClass.LOG.trace(strings[12]);
			fileVariables = ((BUpload)upload).getModelInfo().getFileVariables(strings[14]);
			capacity = fileVariables.getCapacity();
			size = fileVariables.getSize();
			offset = fileVariables.getOffset();
			readFileData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
				capacity * size + 4, offset, Integer.MAX_VALUE);
			byteArrayConverter.fromByteArrayInBigEndianFormat(readFileData, upload.pvidGroupConfigStore);
			upload.truncateAndUpdateBinary(readFileData, 26, true);
			upload.numGroupTableEntries = (int) upload.pvidGroupConfigStore.getLength() / size;

		}
		catch (Exception e) {
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}

		if(BNetworkObject.toggleEnabled)
			loopFlag = !loopFlag;

	}

	/**
	 * Reads from file instance 302. Unless the quick upload flag is set, it fills
	 * objControlNVRAMStore (slot 0), the analog input and output mode stores (slots 2 and 3) and
	 * the analog input offset store (slot 1), and it keeps three raw binaries for slots 32, 9 and
	 * 8. The calendar stores are read in every case. The setpoint and relinquish values used by
	 * formNetworkObjConfiguration come from the NVRAM store read here.
	 */
	protected void readParameterFile() {
		BPiranhaUpload upload = (BPiranhaUpload)objUpload;
		FileVariable fileVariables = null;
		short capacity = 0;
		short size = 0;
		short offset = 0;

		byte[] controlData = null;

		BBacnetObjectIdentifier parameterFileId = null;

		try {
			parameterFileId = BBacnetObjectIdentifier.make(10, 302);

			BUtilityClass.LOG.trace(strings[18]);
			ModelInfo model = ((BUpload)upload).getModelInfo();
			//The parameter stores are read only when it is not a quick upload
			if(!objDevice.getQuickUploadFlag()){

				BUtilityClass.LOG.trace(strings[71]);
				fileVariables = model.getFileVariables(strings[70]);
				capacity = fileVariables.getCapacity();
				size = fileVariables.getSize();
				offset = fileVariables.getOffset();
				controlData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
					capacity * size + 4, offset, Integer.MAX_VALUE);
				byteArrayConverter.fromByteArrayInBigEndianFormat(controlData, upload.objControlNVRAMStore);
				upload.truncateAndUpdateBinary(controlData, 0, true);

				readAnalogInputModeStore();

				readAnalogOutputModeStore();

				BUtilityClass.LOG.trace(strings[73]);
				fileVariables = model.getFileVariables(strings[75]);
				capacity = fileVariables.getCapacity();
				size = fileVariables.getSize();
				offset = fileVariables.getOffset();
				controlData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
					capacity * size + 4, offset, Integer.MAX_VALUE);
				byteArrayConverter.fromByteArrayInBigEndianFormat(controlData, analogInputOffsetStore);
				upload.truncateAndUpdateBinary(controlData, 1, true);

				BUtilityClass.LOG.trace(strings[76]);
				fileVariables = model.getFileVariables(strings[74]);
				capacity = fileVariables.getCapacity();
				size = fileVariables.getSize();
				offset = fileVariables.getOffset();
				controlData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
					capacity * size + 4, offset, Integer.MAX_VALUE);
				// Slots 32 and 8 pass false as the last argument and slot 9 passes true; none of
				// these three variables is decoded into a store.
				upload.truncateAndUpdateBinary(controlData, 32, false);

				BUtilityClass.LOG.trace(strings[67]);
				fileVariables = model.getFileVariables(strings[68]);
				capacity = fileVariables.getCapacity();
				size = fileVariables.getSize();
				offset = fileVariables.getOffset();
				controlData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
					capacity * size + 4, offset, Integer.MAX_VALUE);
				upload.truncateAndUpdateBinary(controlData, 9, true);

				BUtilityClass.LOG.trace(strings[72]);
				fileVariables = model.getFileVariables(strings[69]);
				capacity = fileVariables.getCapacity();
				size = fileVariables.getSize();
				offset = fileVariables.getOffset();
				controlData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, parameterFileId,
					capacity * size + 4, offset, Integer.MAX_VALUE);
				upload.truncateAndUpdateBinary(controlData, 8, false);
			}
			// This runs even on a quick upload, so a quick upload still reads the calendar stores.
			readCalendarStores(upload,parameterFileId);
			BUtilityClass.LOG.trace(strings[61]);
		} catch(Exception e) {
			throw new LocalizableRuntimeException(strings[16], e.getMessage());
		}
	}

	/**
	 * Reads the analog input mode variable from file instance 302 into objAnalogInputModeStore and
	 * updates binary slot 2. Exceptions go to readParameterFile, which wraps them.
	 */
	protected void readAnalogInputModeStore()throws Exception{
		BUtilityClass.LOG.trace(strings[19]);
		BBacnetObjectIdentifier parameterFileId = BBacnetObjectIdentifier.make(10, 302);
		BUtilityClass.LOG.trace(strings[18]);
		ModelInfo model = ((BUpload)objUpload).getModelInfo();
		FileVariable fileVariables = model.getFileVariables(strings[20]);
		BPiranhaUpload upload = (BPiranhaUpload)objUpload;
		short capacity = fileVariables.getCapacity();
		short size = fileVariables.getSize();
		short offset = fileVariables.getOffset();
		byte[] controlData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice,parameterFileId,
			capacity*size+4,offset, Integer.MAX_VALUE);

		byteArrayConverter.fromByteArrayInBigEndianFormat(controlData, upload.objAnalogInputModeStore);
		upload.truncateAndUpdateBinary(controlData, 2, true);
	}

	/**
	 * Reads the analog output mode variable from file instance 302 into objAnalogOutputModeStore
	 * and updates binary slot 3. Exceptions go to readParameterFile, which wraps them.
	 */
	protected void readAnalogOutputModeStore()throws Exception{
		BUtilityClass.LOG.trace(strings[122]);
		BPiranhaUpload upload = (BPiranhaUpload)objUpload;
		BBacnetObjectIdentifier parameterFileId = BBacnetObjectIdentifier.make(10, 302);
		ModelInfo model = ((BUpload)upload).getModelInfo();
		FileVariable fileVariables = model.getFileVariables(strings[121]);

		short capacity = fileVariables.getCapacity();
		short size = fileVariables.getSize();
		short offset = fileVariables.getOffset();
		byte[] controlData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice,parameterFileId,
			capacity*size+4,offset, Integer.MAX_VALUE);

		byteArrayConverter.fromByteArrayInBigEndianFormat(controlData, upload.objAnalogOutputModeStore);
		upload.truncateAndUpdateBinary(controlData, 3, true);
	}

	/**
	 * Reads the whole of file instance 303 in one BBacnetFile.readFile call and returns its bytes.
	 * A BacnetException is printed and rethrown as a LocalizableRuntimeException.
	 */
	public byte[] readProxyFile(int proxyFileNumber) {
		BBacnetObjectIdentifier parameterFileId = BBacnetObjectIdentifier.make(10, 303);

		try{
			return BBacnetFile.readFile((BBacnetDevice)objDevice, parameterFileId);
		}
		catch(BacnetException ex){
			ex.printStackTrace();
			throw new LocalizableRuntimeException(strings[16], ex.getMessage());
		}
	}

	/* Public API */
	public void setUploadObject(BIUpload objectToBeUploaded) {
		// The device is taken to be the upload component's parent, so the component must already
		// sit under the device. Every other method reads the objUpload and objDevice set here.
		objUpload = (BComponent)objectToBeUploaded;
		objDevice = (ISpyderUpload)((BComponent)objectToBeUploaded).getParent();
	}

	public boolean isObjectExposable(String devNetworkName) {
		// Every network name is accepted.
		return true;
	}

	/**
	 * Reads only the daylight saving, schedule and holiday stores from file instance 302. Returns
	 * 0 on success and 4 on any exception, which is not logged.
	 */
	public int readDlsAndScheduleFile(){

		int errorCode = 0;
		try{
			BPiranhaUpload upload = (BPiranhaUpload)objUpload;
			// These lazy checks let this method run even if initializeReferences has not been
			// called; each creates only what is missing.
			if(byteArrayConverter == null) {
				BUtilityClass.LOG.trace(strings[62]);
				byteArrayConverter = new ByteArrayConversionUtil();
			}

			if(objTempApplicationLogicComponent == null) {
				BUtilityClass.LOG.trace(strings[63]);
				objTempApplicationLogicComponent = (BApplicationLogic)((BComponent)objDevice).get(strings[60]);
			}

			BBacnetObjectIdentifier objIdentifier = BBacnetObjectIdentifier.make(10, 302);

			BUtilityClass.LOG.trace(strings[18]);
			readCalendarStores(upload, objIdentifier);
			BUtilityClass.LOG.trace(strings[61]);
		}
		catch(Exception ex){
			errorCode = 4;
		}

		return errorCode;
	}

	/**
	 * Reads the daylight saving, schedule and holiday variables and decodes each into its store.
	 * On a quick upload the three raw arrays go to the device's SpyderDataManager instead of the
	 * binary slots; otherwise they update slots 4, 5 and 6. A BacnetException from any read goes
	 * to the caller.
	 */
	private final void readCalendarStores(BPiranhaUpload upload,
			BBacnetObjectIdentifier objParameterFile) throws BacnetException{

		ModelInfo model = ((BUpload)upload).getModelInfo();
		BUtilityClass.LOG.trace(strings[126]);
		FileVariable fileVariables = model.getFileVariables(strings[125]);
		short capacity = fileVariables.getCapacity();
		short size = fileVariables.getSize();
		short offset = fileVariables.getOffset();
		byte[] dlsData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, objParameterFile,
			capacity * size + 4, offset, Integer.MAX_VALUE);
		byteArrayConverter.fromByteArrayInBigEndianFormat(dlsData, upload.objDayLightSpecStore);


		BUtilityClass.LOG.trace(strings[128]);
		fileVariables = model.getFileVariables(strings[123]);
		capacity = fileVariables.getCapacity();
		size = fileVariables.getSize();
		offset = fileVariables.getOffset();
		byte[] scheduleData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, objParameterFile,
			capacity * size + 4, offset, Integer.MAX_VALUE);
		byteArrayConverter.fromByteArrayInBigEndianFormat(scheduleData, upload.objScheduleConfigurationStore);

		BUtilityClass.LOG.trace(strings[124]);
		fileVariables = model.getFileVariables(strings[127]);
		capacity = fileVariables.getCapacity();
		size = fileVariables.getSize();
		offset = fileVariables.getOffset();
		byte[] holidayData = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice, objParameterFile,
			capacity * size + 4, offset, Integer.MAX_VALUE);
		byteArrayConverter.fromByteArrayInBigEndianFormat(holidayData, upload.objHolidayStore);

		if( objDevice.getQuickUploadFlag() ){
			((ISpyderDevice)objDevice).getSpyderDataManager().updateParamBinariesDuringSyncFromFieldDevice(scheduleData, holidayData, dlsData);
			return;
		}
		upload.truncateAndUpdateBinary(dlsData, 4, true);
		upload.truncateAndUpdateBinary(scheduleData, 5, true);
		upload.truncateAndUpdateBinary(holidayData, 6, true);
	}

	/**
	 * Reads the whole file whose instance is BBacnetFileWriter.BOAC_CONFIG_FILE_NUMBER and stores
	 * its trimmed binary in slot 36. Any failure, including a bad length inside the data, is
	 * rethrown as a LocalizableRuntimeException.
	 */
	private final void readBoacConfigFile(){
		try{
			BPiranhaUpload upload = (BPiranhaUpload) objUpload;
			BUtilityClass.LOG.trace(strings[120]);
			BBacnetObjectIdentifier parameterFileId = BBacnetObjectIdentifier.make
				(10, BBacnetFileWriter.BOAC_CONFIG_FILE_NUMBER);

			// BBacnetFile.readFile returns the whole file rather than a sized block, so the length
			// recorded inside the data decides how much is kept.
			byte[] configData = BBacnetFile.readFile((BBacnetSpyder)objDevice, parameterFileId);

			applyTruncatedBinary(upload, configData, 36);
		}
		catch(Exception ex){
			throw new LocalizableRuntimeException(strings[16], ex.getMessage());
		}
	}

	/**
	 * Works like readBoacConfigFile but reads file instance 263 and stores the trimmed binary in
	 * slot 35.
	 */
	private final void readSecondaryFile(){
		try{
			BPiranhaUpload upload = (BPiranhaUpload) objUpload;
			BUtilityClass.LOG.trace(strings[129]);
			BBacnetObjectIdentifier parameterFileId = BBacnetObjectIdentifier.make(10, 263);
			byte[] secondaryParameterData = BBacnetFile.readFile((BBacnetSpyder)objDevice, parameterFileId);

			applyTruncatedBinary(upload,secondaryParameterData,35);
		}
		catch(Exception ex){
			throw new LocalizableRuntimeException(strings[16], ex.getMessage());
		}
	}

	/**
	 * Trims a whole-file read to the length recorded inside it and updates the given binary slot.
	 * The length is a 32-bit float in bytes 4 to 7, whose byte order is reversed before conversion
	 * and then cut to an int, so a stored 120.0 keeps bytes 0 to 119. Data under 8 bytes, or a
	 * length below 4 or beyond the data, throws IllegalArgumentException.
	 */
	private final void applyTruncatedBinary(BPiranhaUpload upload, byte[] configData, int uploadIndex) {
		//The binary length is stored as a float in bytes 4 to 7
		if(configData == null || configData.length < 8) {
			throw new IllegalArgumentException("Binary data too short: " + (configData == null ? 0 : configData.length));
		}
		byte[] tempByte = new byte[4];
		tempByte[0] = configData[7];
		tempByte[1] = configData[6];
		tempByte[2] = configData[5];
		tempByte[3] = configData[4];
		int binaryLength = (int)ByteArrayConversionUtil.convertByteArrayToF32(tempByte);
		if(binaryLength < 4 || binaryLength > configData.length) {
			throw new IllegalArgumentException("Binary length " + binaryLength + " out of range 4.." + configData.length);
		}
		tempByte = new byte[binaryLength];
		System.arraycopy(configData, 0, tempByte, 0, binaryLength);

		tempByte[2] = (byte)'\uFFFF';
		tempByte[3] = (byte)'\uFFFF';

		// The last argument is false, as it is for slots 32 and 8 in readParameterFile.
		upload.truncateAndUpdateBinary(tempByte, uploadIndex, false);
	}

	// Loads the named class; unless isType is set, its component type is returned
	static Class loadClass(String className, boolean isType) {
		// For a class that is not an array, getComponentType returns null. A missing class is
		// rethrown as NoClassDefFoundError with the same message.
		try {
			Class clazz = Class.forName(className);
			if (isType) return clazz;
			return clazz.getComponentType();
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Clears the upload state: lists and names become null, ranges and cursor become 0, and the
	 * generator becomes null. It also sets the units table to the SpyderUnits singleton that
	 * buildFacets reads. Static fields such as loopFlag are left alone.
	 */
	private final void resetState() {
		uploadComps = null;
		objectComps = null;
		offsetObjectNames = null;

		setPointPvidStart = 0;
		setPointPvidEnd = 0;

		outputStartLoc = 0;
		outputEndLoc = 0;
		spareCounter = 0;
		analogInputConfigStartLoc = 0;
		inputStartLoc = 0;
		inputEndLoc = 0;

		descriptorIndex = 0;

		spyderUnits = SpyderUnits.getInstance();
		fixedObjectGenerator = null;
	}

	/**
	 * A new instance starts from resetState; the init methods must still run before any read.
	 */
	public BBacnetUpload() {
		resetState();
	}

	/**
	 * Returns the string's characters and XORs the first one with 0x5b only when the string is
	 * exactly one character long. The loop body runs once, because the length-zero case has
	 * already returned.
	 */
	private static char[] toMaskedChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length == 0) return chars;
		int length;
		do {
			length = chars.length;
			if (length >= 2) {
				return chars;
			}
		} while (length == 0);
		chars[0] ^= 0x5b;
		return chars;
	}

	/**
	 * XORs each char in place with a key chosen by its index modulo 5, so index 7 takes the case-2
	 * key, 77, and returns the interned string.
	 */
	private static String unmask(char[] chars) {
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 5) {
				case 0:
					key = 28;
					break;
				case 1:
					key = 98;
					break;
				case 2:
					key = 77;
					break;
				case 3:
					key = 3;
					break;
				default:
					key = 91;
					break;
			}
			chars[index] ^= key;
			index++;
		}
		return new String(chars).intern();
	}

	/**
	 * Returns the type loaded in the static initializer.
	 */
	public Type getType() { return TYPE; }
	public static final Type TYPE;
	/**
	 * Slot name under which a network object holds its point or the point's handle ord; most uses
	 * escape it with SlotPath.escape, but lookupIoName uses it unescaped.
	 */
	public static final String BACnet_OBJ_FIELD_NAME;
	public static final String PRIORITY_SLOT_NAME;
	/**
	 * Base name that addPriorityOverride makes unique among the logic container's children.
	 */
	public static final String PRIORITY_OVERRIDE_NAME;

	/* Class Variables */
	protected BApplicationLogic objTempApplicationLogicComponent;
	/**
	 * Upload component set by setUploadObject. Its stores and maps are reached by casting it to
	 * BPiranhaUpload, BUpload and BSpyderIIUpload, so each of those casts must succeed.
	 */
	protected BComponent objUpload;
	/**
	 * Parent of objUpload. It is also cast to BComponent, BBacnetSpyder, ISpyderDevice and
	 * IOnlineNetworkInterfaceHandler by the reads and the creators.
	 */
	protected ISpyderUpload objDevice;

	/* Class Utilities */
	IControllerSpecificInfo controllerInfoParser = null;
	/**
	 * NI folder of the logic container; network objects are added to it and looked up in it by
	 * name.
	 */
	BINIFolder niFolder = null;
	/**
	 * Descriptor table keyed by strings[2] plus a decimal index; readConfigurationFile fills it
	 * and descriptorIndex walks it.
	 */
	BBacnetNvConfigStore nvConfigStore = null;
	/**
	 * Filled by readParameterFile and read at PVID minus 37376 for calibration offset objects.
	 */
	AnalogInputOffsetStore analogInputOffsetStore = null;
	/**
	 * Created in initializeReferences, or on demand in readDlsAndScheduleFile; every file read
	 * decodes through it.
	 */
	ByteArrayConversionUtil byteArrayConverter = null;

	/* Internal data structures to hold intermediate data */
	BBacnetSpyderUploadComp[] uploadComps;
	/**
	 * Uploaded objects in device object-list order, built by readObjectList and consumed by
	 * formNetworkObjConfiguration.
	 */
	ArrayList objectComps;
	/**
	 * Calibration offset object names keyed by the remainder of their names, filled while objects
	 * are created and read when analog inputs are linked.
	 */
	Map offsetObjectNames;

	/* Start and ends of the memory structures */
	int setPointPvidStart = 0;
	/**
	 * Exclusive end of the setpoint PVID range; setPointPvidStart is its inclusive start and the
	 * base of NVRAM indexes.
	 */
	int setPointPvidEnd = 0;

	int outputStartLoc = 0;
	int outputEndLoc = 0;
	int spareCounter = 0;
	int analogInputConfigStartLoc = 0;
	int inputStartLoc = 0;
	int inputEndLoc = 0;

	/**
	 * Cursor into nvConfigStore shared by formNetworkObjConfiguration and the create methods; each
	 * object moves it by 1, or by 18 for an output.
	 */
	int descriptorIndex = 0;

	/**
	 * Units table read by buildFacets; set in resetState.
	 */
	SpyderUnits spyderUnits;
	/**
	 * Set in initializeReferences and queried for every uploaded object, so it must be set before
	 * formNetworkObjConfiguration runs.
	 */
	BBACnetFixedObjectGenerator fixedObjectGenerator;

	//STATIC fields for class
	static Class typeClass;
	/**
	 * BInputPoint class, cached on first use and shared by all instances.
	 */
	static Class inputPointClass;
	/**
	 * BBacnetObjectIdentifier class, cached on first use and shared by all instances.
	 */
	static Class objectIdentifierClass;

	/**
	 * Public, static and shared by all instances; readPVIDSendAndGroupTable flips it and
	 * readConfigurationFile reads it.
	 */
	public static boolean loopFlag = false;

	/**
	 * Text table indexed by number throughout the class, filled once in the static initializer
	 * before TYPE is loaded.
	 */
	private static final String[] strings;

	static {
		// The array has 139 entries, indexes 0 to 138, and each entry, like the three public name
		// constants, comes from unmask(toMaskedChars(...)).
		String[] ss = new String[139];
		PRIORITY_OVERRIDE_NAME = unmask(toMaskedChars(""));
		BACnet_OBJ_FIELD_NAME = unmask(toMaskedChars(""));
		PRIORITY_SLOT_NAME = unmask(toMaskedChars(""));
		ss[0] = unmask(toMaskedChars(""));
		ss[1] = unmask(toMaskedChars(""));
		ss[2] = unmask(toMaskedChars(""));
		ss[3] = unmask(toMaskedChars(""));
		ss[4] = unmask(toMaskedChars(""));
		ss[5] = unmask(toMaskedChars(""));
		ss[6] = unmask(toMaskedChars(""));
		ss[7] = unmask(toMaskedChars(""));
		ss[8] = unmask(toMaskedChars(""));
		ss[9] = unmask(toMaskedChars(""));
		ss[10] = unmask(toMaskedChars(""));
		ss[11] = unmask(toMaskedChars(""));
		ss[12] = unmask(toMaskedChars(""));
		ss[13] = unmask(toMaskedChars(""));
		ss[14] = unmask(toMaskedChars(""));
		ss[15] = unmask(toMaskedChars(""));
		ss[16] = unmask(toMaskedChars(""));
		ss[17] = unmask(toMaskedChars(""));
		ss[18] = unmask(toMaskedChars(""));
		ss[19] = unmask(toMaskedChars(""));
		ss[20] = unmask(toMaskedChars(""));
		ss[21] = unmask(toMaskedChars(""));
		ss[22] = unmask(toMaskedChars(""));
		ss[23] = unmask(toMaskedChars(""));
		ss[24] = unmask(toMaskedChars(""));
		ss[25] = unmask(toMaskedChars(""));
		ss[26] = unmask(toMaskedChars(""));
		ss[27] = unmask(toMaskedChars(""));
		ss[28] = unmask(toMaskedChars(""));
		ss[29] = unmask(toMaskedChars(""));
		ss[30] = unmask(toMaskedChars(""));
		ss[31] = unmask(toMaskedChars(""));
		ss[32] = unmask(toMaskedChars(""));
		ss[33] = unmask(toMaskedChars(""));
		ss[34] = unmask(toMaskedChars(""));
		ss[35] = unmask(toMaskedChars(""));
		ss[36] = unmask(toMaskedChars(""));
		ss[37] = unmask(toMaskedChars(""));
		ss[38] = unmask(toMaskedChars(""));
		ss[39] = unmask(toMaskedChars(""));
		ss[40] = unmask(toMaskedChars(""));
		ss[41] = unmask(toMaskedChars(""));
		ss[42] = unmask(toMaskedChars(""));
		ss[43] = unmask(toMaskedChars(""));
		ss[44] = unmask(toMaskedChars(""));
		ss[45] = unmask(toMaskedChars(""));
		ss[46] = unmask(toMaskedChars(""));
		ss[47] = unmask(toMaskedChars(""));
		ss[48] = unmask(toMaskedChars(""));
		ss[49] = unmask(toMaskedChars(""));
		ss[50] = unmask(toMaskedChars(""));
		ss[51] = unmask(toMaskedChars(""));
		ss[52] = unmask(toMaskedChars(""));
		ss[53] = unmask(toMaskedChars(""));
		ss[54] = unmask(toMaskedChars(""));
		ss[55] = unmask(toMaskedChars(""));
		ss[56] = unmask(toMaskedChars(""));
		ss[57] = unmask(toMaskedChars(""));
		ss[58] = unmask(toMaskedChars(""));
		ss[59] = unmask(toMaskedChars(""));
		ss[60] = unmask(toMaskedChars(""));
		ss[61] = unmask(toMaskedChars(""));
		ss[62] = unmask(toMaskedChars(""));
		ss[63] = unmask(toMaskedChars(""));
		ss[64] = unmask(toMaskedChars(""));
		ss[65] = unmask(toMaskedChars(""));
		ss[66] = unmask(toMaskedChars(""));
		ss[67] = unmask(toMaskedChars(""));
		ss[68] = unmask(toMaskedChars(""));
		ss[69] = unmask(toMaskedChars(""));
		ss[70] = unmask(toMaskedChars(""));
		ss[71] = unmask(toMaskedChars(""));
		ss[72] = unmask(toMaskedChars(""));
		ss[73] = unmask(toMaskedChars(""));
		ss[74] = unmask(toMaskedChars(""));
		ss[75] = unmask(toMaskedChars(""));
		ss[76] = unmask(toMaskedChars(""));
		ss[77] = unmask(toMaskedChars(""));
		ss[78] = unmask(toMaskedChars(""));
		ss[79] = unmask(toMaskedChars(""));
		ss[80] = unmask(toMaskedChars(""));
		ss[81] = unmask(toMaskedChars(""));
		ss[82] = unmask(toMaskedChars(""));
		ss[83] = unmask(toMaskedChars(""));
		ss[84] = unmask(toMaskedChars(""));
		ss[85] = unmask(toMaskedChars(""));
		ss[86] = unmask(toMaskedChars(""));
		ss[87] = unmask(toMaskedChars(""));
		ss[88] = unmask(toMaskedChars(""));
		ss[89] = unmask(toMaskedChars(""));
		ss[90] = unmask(toMaskedChars(""));
		ss[91] = unmask(toMaskedChars(""));
		ss[92] = unmask(toMaskedChars(""));
		ss[93] = unmask(toMaskedChars(""));
		ss[94] = unmask(toMaskedChars(""));
		ss[95] = unmask(toMaskedChars(""));
		ss[96] = unmask(toMaskedChars(""));
		ss[97] = unmask(toMaskedChars(""));
		ss[98] = unmask(toMaskedChars(""));
		ss[99] = unmask(toMaskedChars(""));
		ss[100] = unmask(toMaskedChars(""));
		ss[101] = unmask(toMaskedChars(""));
		ss[102] = unmask(toMaskedChars(""));
		ss[103] = unmask(toMaskedChars(""));
		ss[104] = unmask(toMaskedChars(""));
		ss[105] = unmask(toMaskedChars(""));
		ss[106] = unmask(toMaskedChars(""));
		ss[107] = unmask(toMaskedChars(""));
		ss[108] = unmask(toMaskedChars(""));
		ss[109] = unmask(toMaskedChars(""));
		ss[110] = unmask(toMaskedChars(""));
		ss[111] = unmask(toMaskedChars(""));
		ss[112] = unmask(toMaskedChars(""));
		ss[113] = unmask(toMaskedChars(""));
		ss[114] = unmask(toMaskedChars(""));
		ss[115] = unmask(toMaskedChars(""));
		ss[116] = unmask(toMaskedChars(""));
		ss[117] = unmask(toMaskedChars(""));
		ss[118] = unmask(toMaskedChars(""));
		ss[119] = unmask(toMaskedChars(""));
		ss[120] = unmask(toMaskedChars(""));
		ss[121] = unmask(toMaskedChars(""));
		ss[122] = unmask(toMaskedChars(""));
		ss[123] = unmask(toMaskedChars(""));
		ss[124] = unmask(toMaskedChars(""));
		ss[125] = unmask(toMaskedChars(""));
		ss[126] = unmask(toMaskedChars(""));
		ss[127] = unmask(toMaskedChars(""));
		ss[128] = unmask(toMaskedChars(""));
		ss[129] = unmask(toMaskedChars(""));
		ss[130] = unmask(toMaskedChars(""));
		ss[131] = unmask(toMaskedChars(""));
		ss[132] = unmask(toMaskedChars(""));
		ss[133] = unmask(toMaskedChars(""));
		ss[134] = unmask(toMaskedChars(""));
		ss[135] = unmask(toMaskedChars(""));
		ss[136] = unmask(toMaskedChars(""));
		ss[137] = unmask(toMaskedChars(""));
		ss[138] = unmask(toMaskedChars(""));
		strings = ss;
		if (typeClass == null) {
			typeClass = BBacnetUpload.class;
		}
		// TYPE is loaded last, after strings is assigned; typeClass is set to this class first
		// when it is still unset.
		TYPE = Sys.loadType(typeClass);
	}
}
