package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.BWaitObject;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.CommonViewToolBar;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ICompiler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.SpyderModels;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.AsnUtil;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.asn.NWriteAccessSpec;
import com.tridium.bacnet.stack.BBacnetStack;
import com.tridium.bacnet.stack.transport.TransactionException;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetConst;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.io.AsnException;
import javax.baja.log.Log;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

/**
 * BACnet device model of a controller; each property write is ASN-encoded into the shared static
 * asnOutput before it is sent, so concurrent writes from two instances would overwrite each
 * other's buffer.
 */
public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode,
		ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload,
		IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac,
		ISpyderValidate, IBacnetBindable {
	public static final Action getNetworkObject;
	public static final Action setNetworkObj;
	private static final Map sharedMap;
	public static final Lexicon lx;

	/**
	 * Static streams are shared by every instance; each encode calls reset() before writing, and
	 * the bytes must be taken with toByteArray() before the next encode starts.
	 */
	private static AsnInputStream asnInput;

	private static AsnOutputStream asnOutput;

	public static final String OBJECT_TYPE;
	public static final String OBJECT_IDENTIFIER;
	public static final String PROPERTY_IDENTIFIER;
	public static final String DATA_TYPE;
	public static final String PROPERT_VALUE;
	public static final String PROPERT_ARRAY_INDEX;
	public static String sObjectTypes;
	public static String sObjectIDs;
	public static String sPropIDs;
	public static String sWriteValues;
	private static String sharedText;
	private String applicationUUID;
	private int stateValue;
	private Object stateObject;
	private BApplicationLogic applicationLogic;

	private CommonViewToolBar toolBar;

	private BWaitObject waitObject;
	private String firmwareVersion;
	private ICompiler compiler;

	public static boolean alternateFlowEnabled = false;
	private static final String[] messageTable;

	/**
	 * This method is used to set a device property to a new value
	 */
	public void setDeviceInUse(float value) {
		// Object type 2, instance 5, property 85 (present value) with data type code 5, which
		// encodes as a REAL. The write happens only when this first read returns a value.
		String pDeviceInUseStatus = readFloatProperty(2, 5, 85,
				messageTable[69]);
		BComponent cobject = new BComponent();
		if (pDeviceInUseStatus != null) {
			Float.parseFloat(pDeviceInUseStatus);
			cobject = new BComponent();
			cobject.add(OBJECT_TYPE, BInteger.make(2));
			cobject.add(OBJECT_IDENTIFIER, BInteger.make(5));
			cobject.add(PROPERTY_IDENTIFIER, BInteger.make(85));
			cobject.add(PROPERT_VALUE, BFloat.make((float) value));
			cobject.add(DATA_TYPE, BInteger.make(5));
			setNetworkObj(cobject);
			cobject = new BComponent();
			cobject.add(OBJECT_TYPE, BInteger.make(2));
			cobject.add(OBJECT_IDENTIFIER, BInteger.make(5));
			cobject.add(PROPERTY_IDENTIFIER, BInteger.make(85));
			cobject.add(DATA_TYPE, BInteger.make(5));
			int i = 0;
			// read back and rewrite until the value matches, at most five times
			while (i < 5) {
				// The read result is cast to BFloat, so a null or non-float reply throws here.
				BFloat fObj = (BFloat) getNetworkObject(cobject);
				if (fObj.getFloat() != value) {
					cobject = new BComponent();
					cobject.add(OBJECT_TYPE, BInteger.make(2));
					cobject.add(OBJECT_IDENTIFIER, BInteger.make(5));
					cobject.add(PROPERTY_IDENTIFIER, BInteger.make(85));
					cobject.add(PROPERT_VALUE, BFloat.make((float) value));
					cobject.add(DATA_TYPE, BInteger.make(5));
					setNetworkObj(cobject);
				} else if (!alternateFlowEnabled) {
					return;
				}
				i++;
			}
			if (!alternateFlowEnabled) {
				return;
			}
		}
		BUtilityClass.LOG.trace(messageTable[79]);
	}

	public void doSetNetworkObj(BComponent arg) throws Exception {

		try {

			BInteger ot = null;
			BInteger oi = null;
			BInteger pi = null;
			BInteger dataType = null;
			BInteger propArrayIndex = null;

			// OBJECT_TYPE, OBJECT_IDENTIFIER, PROPERTY_IDENTIFIER and DATA_TYPE must be present; a
			// missing one gives null and getInt() throws, which is printed and rethrown.
			ot = (BInteger) arg.get(OBJECT_TYPE);
			oi = (BInteger) arg.get(OBJECT_IDENTIFIER);
			pi = (BInteger) arg.get(PROPERTY_IDENTIFIER);
			dataType = (BInteger) arg.get(DATA_TYPE);
			BValue value = arg.get(PROPERT_VALUE);
			propArrayIndex = (BInteger) arg.get(PROPERT_ARRAY_INDEX);

			int objectType = ot.getInt();
			int objectInstance = oi.getInt();
			int propertyIdentifier = pi.getInt();
			int dataTypemode = dataType.getInt();
			// Without a PROPERT_ARRAY_INDEX entry the index stays -1 and the whole property is
			// written.
			int propertyArrayIndex = -1;
			if (propArrayIndex != null) {
				propertyArrayIndex = propArrayIndex.getInt();
				setNetworkObj(objectType, objectInstance, propertyIdentifier,
						dataTypemode, value, propertyArrayIndex);
				if (!alternateFlowEnabled) {
					return;
				}
			}
			setNetworkObj(objectType, objectInstance, propertyIdentifier,
					dataTypemode, value, -1);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}

	public void setNetworkObj(int oT, int oI, int pI, int dataTypeMode,
			BValue value, int propertyArrayIndex) throws Exception {
		asnOutput.reset();

		// The data type code picks the ASN encoder: 5 and 6 both encode as REAL, 7 to 9 as signed
		// integer, 12 as NULL. A code outside 0 to 12 writes nothing, so an empty payload is sent.
		// The value must already be of the matching B-type or the cast throws ClassCastException.
		switch (dataTypeMode) {
		case 0:
			asnOutput.writeBoolean((BBoolean) value);
			break;
		case 1:
			asnOutput.writeCharacterString((BString) value);
			break;
		case 2:
			asnOutput.writeDate((BBacnetDate) value);
			break;
		case 3:
			asnOutput.writeDouble(((BDouble) value).getDouble());
			break;
		case 4:
			asnOutput.writeEnumerated((BEnum) value);
			break;
		case 5:
		case 6:
			asnOutput.writeReal(((BFloat) value).getFloat());
			break;
		case 7:
		case 8:
		case 9:
			asnOutput.writeSignedInteger((BInteger) value);
			break;
		case 10:
			asnOutput.writeTime((BBacnetTime) value);
			break;
		case 11:
			asnOutput.writeUnsigned((BBacnetUnsigned) value);
			break;
		case 12:
			asnOutput.writeNull();
			break;

		}

		byte[] data = asnOutput.toByteArray();

		// -1 marks "no array index"; any other value writes that element of an array property
		// instead of the whole property.
		if (propertyArrayIndex != -1) {
			writeProperty(oT, oI, pI, data, propertyArrayIndex);
			if (!alternateFlowEnabled) {
				return;
			}
		}

		writeProperty(oT, oI, pI, data);

	}

	/**
	 * Method used to write property value to network
	 */
	public void writeProperty(int oT, int oI, int pI, byte[] data,
			int propertyArrayIndex) throws Exception {

		boolean networkWriteSuccess = false;
		int maxRetries = 3;
		// The post-decrement test lets the body run four times (maxRetries 3, 2, 1, 0), so a write
		// is tried once and retried three more times before the exception is thrown.
		while (maxRetries-- >= 0) {
			try {
				BBacnetObjectIdentifier oi = BBacnetObjectIdentifier.make(oT,
						oI);
				getBacnetComm2().writeProperty(getAddress(), oi, pI,
						propertyArrayIndex, data);
				networkWriteSuccess = true;
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (!networkWriteSuccess) {
			throw new LocalizableRuntimeException(messageTable[19],
					messageTable[114]);
		}
	}

	/**
	 * Method used to write property value to network
	 */
	public void writeProperty(int oT, int oI, int pI, byte[] data)
			throws Exception {

		boolean networkWriteSuccess = false;
		int maxRetries = 3;
		// Same four attempts as the array-index overload; each failure is only printed, and only
		// the final outcome is raised.
		while (maxRetries-- >= 0) {
			try {
				BBacnetObjectIdentifier oi = BBacnetObjectIdentifier.make(oT,
						oI);
				getBacnetComm2().writeProperty(getAddress(), oi, pI, -1, data);
				networkWriteSuccess = true;
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (!networkWriteSuccess) {
			throw new LocalizableRuntimeException(messageTable[19],
					messageTable[95]);
		}
	}

	/**
	 * This method is used to set more than one object properties
	 * simultaneously
	 */
	public void doSetMultipleNetworkObjects(BComponent arg)
			throws BacnetException {
		BComponent objectTypeComp = (BComponent) arg.get(sObjectTypes);
		BComponent objectIDComp = (BComponent) arg.get(sObjectIDs);
		BComponent propIDComp = (BComponent) arg.get(sPropIDs);
		BComponent writeValComp = (BComponent) arg.get(sWriteValues);

		int[] objectTypes = BUtilityClass.getIntArrayFromComponent(sObjectTypes,
				objectTypeComp);
		int[] objectIDs = BUtilityClass.getIntArrayFromComponent(sObjectIDs,
				objectIDComp);
		int[] propIDs = BUtilityClass.getIntArrayFromComponent(sPropIDs,
				propIDComp);
		String[] writeValues = BUtilityClass.getStringFromComponent(sWriteValues,
				writeValComp);

		// The argument components are emptied once their values are copied into arrays, so the
		// same arg cannot be processed again.
		objectTypeComp.removeAll();
		objectIDComp.removeAll();
		propIDComp.removeAll();
		writeValComp.removeAll();
		arg.removeAll();

		String modelcode = applicationLogic.getControllerModel();
		int objLimitReqd = getModelCodeFromString(modelcode);
		// The model's limit is the most objects allowed in one WritePropertyMultiple request; a
		// list within the limit goes out as a single request.
		if (objectIDs.length <= getModelCodeFromString(modelcode)) {
			writeMultipleProperties(objectTypes, objectIDs, propIDs,
					writeValues);
			if (!alternateFlowEnabled) {
				return;
			}
		}
		// Number of batches by ceiling division, e.g. 25 objects with a limit of 10 gives 2 full
		// batches plus 1 for the remainder, 3 in all. A limit of 0 throws ArithmeticException.
		int reqdNoOfWrites = objectIDs.length / objLimitReqd;
		if ((objectIDs.length % objLimitReqd) > 0)
			reqdNoOfWrites = reqdNoOfWrites + 1;
	}

	public void writeMultipleProperties(int[] oT, int[] oI, int[] pI,
			String[] wV) throws BacnetException {
		{
			Vector Multipleproperty = new Vector();
			byte[] multipleData;
			asnOutput.toByteArray();
			BBacnetObjectIdentifier[] si = new BBacnetObjectIdentifier[oI.length];

			for (int i = 0; i < si.length; ++i) {

				si[i] = BBacnetObjectIdentifier.make(oT[i], oI[i]);

			}

			// Every value is parsed with Double.valueOf and encoded as REAL into property 85; a
			// non-numeric string throws NumberFormatException before anything is sent. oT, pI and
			// wV must be at least as long as oI.
			double[] obj = new double[wV.length];
			NBacnetPropertyValue[] Property = new NBacnetPropertyValue[oI.length];

			for (int i = 0; i < oI.length; ++i) {
				obj[i] = Double.valueOf(wV[i]).doubleValue();
				asnOutput.reset();

				asnOutput.writeReal(obj[i]);
				multipleData = asnOutput.toByteArray();
				Property[i] = new NBacnetPropertyValue(85, multipleData, 1);

			}

			Vector[] Property_Val = new Vector[oI.length];
			for (int i = 0; i < oI.length; ++i) {
				Property_Val[i] = new Vector();
				Property_Val[i].addElement(Property[i]);

			}

			NWriteAccessSpec[] WA = new NWriteAccessSpec[oI.length];

			for (int i = 0; i < oI.length; ++i) {

				WA[i] = new NWriteAccessSpec(si[i], Property_Val[i]);
				Multipleproperty.addElement(WA[i]);
			}

			getBacnetComm2().writePropertyMultiple(getAddress(),
					Multipleproperty);

		}
	}

	public Log log() {
		Log log;
		if (isLoaded()) {

			BUtilityClass.LOG.trace(messageTable[12]);
			log = Log.getLog(getType().getModule().getModuleName());
		} else {
			BUtilityClass.LOG.trace(messageTable[13]);
			log = super.getLog();
		}
		return log;
	}

	/**
	 * This method is used to check whether the controller is in engineering
	 * mode. A loaded controller always counts as engineering mode; otherwise
	 * the effective mode decides.
	 */
	public boolean isCurrentModeEngineering() {
		boolean mode = false;
		// A loaded library item always counts as engineering mode; otherwise ordinal 0 of the
		// effective mode decides.
		if (((BILibItem) this).isLoaded() == false) {
			if (getEffectiveMode().getOrdinal() == 0) {
				mode = true;
			} else {
				mode = false;
			}
		} else {
			mode = true;
		}
		return mode;
	}

	/**
	 * This method returns applicationUUID of spyder
	 *
	 * @return applicationUUID of spyder device
	 */
	public String getApplicationUUID() {
		return applicationUUID;
	}

	/**
	 * This method returns firmwareVersion of spyder
	 *
	 * @return firmwareVersion of spyder device
	 */
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	/**
	 * This method sets applicationUUID of spyder
	 *
	 * @param appUUID
	 *            applicationUUID of spyder device
	 */
	public void setApplicationUUID(String appUUID) {
		applicationUUID = appUUID;
	}

	/**
	 * This method sets firmwareVersion of spyder
	 *
	 * @param firmwareVersion
	 *            firmwareVersion of spyder device
	 */
	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	/**
	 * @param array
	 *            String Output message for send to action Result
	 * @return Instance number
	 */
	private final int allocateInstanceNumber(final BInteger instanceNumber,
			final Array array, final Map deviceInstanceMap) {

		int instance = -1;
		// With no known instances, 0 is returned at once, whatever number was requested.
		if (deviceInstanceMap == null || (deviceInstanceMap.size() == 0)) {
			return 0;
		} else if (instanceNumber == null) {
			// The map must be a SortedMap, as built by getDeviceInstanceMap; with no request the
			// highest used instance plus one is tried first, e.g. keys {3, 7} give 8.
			int appendInstanace = Integer.parseInt(((SortedMap) deviceInstanceMap)
					.lastKey().toString()) + 1;
			if (isValidInstanceNumber(appendInstanace)) {
				instance = appendInstanace;
			} else
				instance = findFreeInstanceNumber(deviceInstanceMap);
			// -1 means no free instance; a localized message is added to array for the action
			// result.
			if (-1 == instance) {
				array.add(BString.make(lx.getText(messageTable[45])));
			}
		} else {
			final int id = instanceNumber.getInt();
			if (isValidInstanceNumber(id)) {
				if (!deviceInstanceMap.containsKey(new Integer(id))) {
					instance = id;
					if (alternateFlowEnabled) {
						instance = allocateInstanceNumber(null, array,
								deviceInstanceMap);
					}
				} else {
					// A requested instance that is already taken falls back to automatic
					// allocation.
					instance = allocateInstanceNumber(null, array,
							deviceInstanceMap);
				}
			} else {
				instance = findFreeInstanceNumber(deviceInstanceMap);
				if (-1 == instance) {
					array.add(BString.make(lx.getText(messageTable[44])));
				}
			}
		}
		return instance;
	}

	/**
	 * Method to get existing device instance number map
	 *
	 * @return SortedMap of instance number
	 */
	private final Map getDeviceInstanceMap() {
		Map instanceSet = null;

		// The map covers every other device on the network plus the local device, sorted by
		// instance, so lastKey() gives the highest used number. This device is skipped so that its
		// own current number does not count as taken.
		BBacnetDevice[] devices = ((BBacnetNetwork) getNetwork()).getDeviceList();

		instanceSet = new TreeMap();
		for (int i = 0; i < devices.length; i++) {
			if (devices[i] == null || devices[i] == this) {
				continue;
			}
			int instance = devices[i].getConfig().getObjectId()
					.getInstanceNumber();
			if (isValidInstanceNumber(instance)) {
				Integer id = new Integer(instance);
				instanceSet.put(id, devices[i].getName());
			}
		}
		// add local device instance
		int id = BBacnetNetwork.localDevice().getObjectId().getInstanceNumber();
		if (isValidInstanceNumber(id)) {
			instanceSet.put(new Integer(id), messageTable[269]);
		}
		return instanceSet;
	}

	/**
	 * Method to get unused instance number
	 *
	 * @param deviceInstanceMap
	 * @return instance number
	 */
	private final int findFreeInstanceNumber(Map deviceInstanceMap) {
		int freeInstance = 0;
		// Valid instances are 0 to 4194302, but a full map holds at most 4194302 entries and the
		// search gives up at 4194303; -1 means none is free.
		if (deviceInstanceMap.size() == 4194302)
			return -1;

		// Linear scan upward from 0 for the lowest instance not in the map.
		do {
			if (!deviceInstanceMap.containsKey(new Integer(freeInstance))) {
				break;
			} else if ((++freeInstance) == 4194303) {
				return -1;
			}
			if (alternateFlowEnabled) {
				break;
			} else if (alternateFlowEnabled) {
				return -1;
			}
		} while (true);
		return freeInstance;
	}

	/**
	 * Method to validate the instance number
	 *
	 * @param instanceNumber
	 *            instance number
	 * @return true if the instance number is valid else false
	 */
	boolean isValidInstanceNumber(int instanceNumber) {
		boolean valid = false;
		// 4194302 is the top of the accepted range; negative numbers are rejected.
		if ((instanceNumber <= 4194302) && (instanceNumber >= 0)) {
			valid = true;
		}
		return valid;
	}

	/**
	 * This method will return the default spyder model name
	 *
	 * @return spyder model
	 */
	public String getDefaultControllerModel() {
		String defaultModel = null;

		SpyderModels models = getSpyderModels();

		// When more than one model is marked default, the last one found wins, and HashMap order
		// makes that choice unpredictable. Returns null when none is marked.
		for (Object key : models.getListOfModels()) {
			HashMap modelTable = (HashMap) models.getModels().get(key);
			for (Object str : modelTable.keySet()) {
				ModelInfo modelInfo = (ModelInfo) modelTable.get(str);
				if (modelInfo.isDefault()) {
					defaultModel = key.toString();
				}
			}

		}
		return defaultModel;
	}

	/**
	 * This method will return the ToolBar object for Spyder
	 *
	 * @return toolBar
	 */
	public CommonViewToolBar getCommonViewToolBarObject() {
		return toolBar;
	}

	/**
	 * This method will return the waitObject object for Spyder
	 *
	 * @return waitObject
	 */
	public BWaitObject getWaitObject() {
		return waitObject;

	}

	public void doDisableAuthentication() throws Exception {

	}

	/**
	 * This method will return the compiler object for Spyder
	 *
	 * @return compiler
	 */
	public ICompiler getSpyderCompiler() {
		return compiler;
	}

	/**
	 * This method will set the compiler object for Spyder
	 *
	 * @param compiler2
	 */
	public void setSpyderCompiler(ICompiler compiler2) {
		compiler = compiler2;

	}

	/**
	 * This method will check for the previous download status
	 *
	 * @return true if previous download succeeded else false
	 */
	public boolean checkIfPreviousDownloadSucceded() {
		boolean b = false;
		// Any recorded config error means the previous download counts as failed.
		if (getConfigError() == null) {
			b = true;
		}
		return b;
	}

	/**
	 * This method will send whois on the address
	 */
	private final void sendWhoIs() {
		try {
			// Who-Is is broadcast globally, with both range limits set to this device's own
			// instance so that only it should answer.
			getBacnetComm2().whoIs(BBacnetAddress.GLOBAL_BROADCAST_ADDRESS,
					getObjectId().getInstanceNumber(),
					getObjectId().getInstanceNumber());
		} catch (BacnetException e) {
			log.error(new StringBuffer(messageTable[181]).append(this)
					.append(messageTable[182]).append(e).toString(), e);
		}
	}

	/**
	 * This method will do ping the BACnet device
	 *
	 */
	public void doPingDevice() {
		// Status bits 1 and 2 are checked; while either is set the ping is skipped.
		if ((getStatus().getBits() & 3) != 0) {
			// do not ping while disabled or in fault
			return;
		}

		// A device that is down is asked to re-announce itself, but the ping goes on below.
		if (this.isDown()) {
			sendWhoIs();
		}

		// Without a MAC address no unicast read can be sent, so the ping fails at once.
		if (getAddress().getMacAddress().isNull()) {
			pingFail(lx.getText(messageTable[205]));
			return;
		}

		try {
			BBacnetObjectIdentifier id = getObjectId();
			byte[] data = ((BBacnetStack) BBacnetNetwork.bacnet()
					.getBacnetComm()).getClient().readProperty(getAddress(),
							id, 112); // 112 -> property id for device system status
			if (data == null) {
				pingFail(lx.getText(messageTable[204]));
				return;
			}

			int type = AsnUtil.fromAsnEnumerated(data);

			// System status 4 counts as a failed ping; any other status counts as reachable.
			if (type == 4) {
				pingFail(lx.getText(messageTable[203]));
				if (alternateFlowEnabled) {
					pingOk();
				}
			} else {
				pingOk();
			}

			// A status code unknown to the enumeration range is added first, so that
			// BDynamicEnum.make can take it.
			if (!getEnumerationList().getDeviceStatusRange()
					.isOrdinal(type)) {
				getEnumerationList().addNewDeviceStatus(type);
			}
			BBacnetDeviceObject devObj = getConfig().getDeviceObject();
			devObj.set(
					BBacnetDeviceObject.systemStatus,
					BDynamicEnum.make(type, getEnumerationList()
							.getDeviceStatusRange()), BacnetConst.noWrite);

		} catch (TransactionException e) {
			log.message(new StringBuffer(messageTable[207]).append(this)
					.append(messageTable[182]).append(e).toString());
			pingFail(e.toString());
		} catch (AsnException e) {
			log.warning(messageTable[202], e);
			pingFail(e.toString());
		} catch (BacnetException e) {
			log.warning(new StringBuffer(messageTable[206]).append(this)
					.append(messageTable[182]).append(e).toString(), e);
			pingFail(e.toString());
		}
	}

}
