package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkInputBean;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.util.AirFlowBalancingViewAgentInfo;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.SpyderRegistry;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ISpyderLogger;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.NBacnetPropertyReference;
import com.tridium.bacnet.asn.NReadAccessResult;
import com.tridium.bacnet.asn.NReadAccessSpec;
import com.tridium.bacnet.asn.NReadPropertyResult;
import java.util.Map;
import java.util.Vector;

import javax.baja.agent.AgentInfo;
import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.ModuleNotFoundException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;

public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense,
																							ISpyderUpload, IOnlineNetworkInterfaceHandler,ISpyderCompile,ISpyderBoac,
																							ISpyderValidate,IBacnetBindable {

	public final static Action getNetworkObject;
	
	public final static Action setNetworkObj;

	// icon cache, keyed by icon name
	private static final Map configMap;
	
	private static AsnInputStream asnInput;

	// slot names used for device information
	public final static String OBJECT_TYPE;
	public final static String OBJECT_IDENTIFIER;
	public final static String PROPERTY_IDENTIFIER;
	public final static String DATA_TYPE;
	public final static String PROPERT_VALUE;
	public final static String PROPERT_ARRAY_INDEX;

	// slot names for multiple read
	public static String sObjectTypes;
	public static String sObjectIDs;
	public static String sPropIDs;
	public static String sPresentValues;
	private static String cachedValue;
	
	private ObjectSubscriber objectSubscriber;
	
	private Object lock;
	
	private BApplicationLogic applicationLogic;
	
	private boolean quickDownloadFlag;
	private boolean fullDownloadFlag;
	private boolean quickUploadFlag;
	private boolean userOptionFullDownloadFlag;
	private boolean forceFullDownloadFlag;

	private ISpyderLogger errorLogger;

	private BString toolVersion;

	public static boolean alternateFlowEnabled;

	private static final String[] messageTable;
	
	
	public AgentList getAgents(Context context) {
		AgentList agentList = super.getAgents(context);
		
		// The agent is removed once the device is loaded or when it is not in engineering mode.
		if (isLoaded() || !SpyderRegistry.isDeviceInEnggMode(this)) {
			agentList.remove(messageTable[160]);
		}
			
		try {
			// This lookup only checks that the module is installed; a ModuleNotFoundException
			// skips adding the air flow balancing agent.
			Sys.getRegistry().getModule(messageTable[9]);
			AirFlowBalancingViewAgentInfo agentInfo =new AirFlowBalancingViewAgentInfo(getType());
			agentList.add(agentInfo);
			agentList.toTop(agentInfo);
		} catch(ModuleNotFoundException e) {
			// the agent is only offered when its module is installed
		}
			
		// Each toTop call moves its agent above the ones before, so the last one called ends up
		// first in the list.
		agentList.toTop(messageTable[158]);
		agentList.toTop(messageTable[160]);
		agentList.toTop(messageTable[155]);
		agentList.toTop(messageTable[159]);
		agentList.toTop(messageTable[157]);
	
		// move the agents of the matching type to the top
		AgentInfo[] agent = agentList.list();
		// The list is walked from the end so that agents of the matching type end up at the top in
		// their original order.
		for (int i = (agent.length-1); i>=0 && agent != null; i--)
			if ((agent[i].getAgentType()).toString().equals(messageTable[156]))
				agentList.toTop(agent[i].getDisplayName(null));

		return agentList;
	}
	
	
	/**
	 * Overriding of checkRename to let BDeviceUtil check the rename
	 * @param property Property on which rename is called
	 * @param newValue the new value of the property
	 * @param context the context from getSlotFacets()
	 */
	
	public void checkRename(Property property, String newValue, Context context) {
		// A rename of a Px view slot is always allowed and skips the device checks.
		if (property.getType().is(BPxView.TYPE)) {
			return; // views may always be renamed
		}
		BDeviceUtil deviceUtil = new BDeviceUtil(this,applicationLogic);
		deviceUtil.checkRename(property, newValue,context);
	}
	
	
	public int readDeviceBrand(String strSlot) throws Exception
	{
		int iBrand = 0;
		BFloat property = null;

		BComponent action = new BComponent();
		action.add(OBJECT_TYPE, BInteger.make(2));
		action.add(OBJECT_IDENTIFIER, BInteger.make(1));
		action.add(PROPERTY_IDENTIFIER, BInteger.make(85)); // 85 == property value
		action.add(DATA_TYPE, BInteger.make(5));

		property = (BFloat)getNetworkObject(action); // property value
		if (null != property){
			// The brand is bits 8 to 15 of the value read as int; a value of 0x1A05 gives brand
			// 0x1A.
			iBrand = ((property.getInt()) >> 8) & 0xFF; // brand in upper byte.
			
		}
		else {
			// When the read gives null, the brand falls back to the value held in the named slot
			// on this device.
			iBrand = ((BInteger)get(messageTable[154])).getInt();
		}
		return iBrand;	
	}
	
	public int readDeviceFwModel(){

		BFloat property = null;
		int fwModel = 0;

		BComponent action = new BComponent();
		action.add(OBJECT_TYPE, BInteger.make(2));
		action.add(OBJECT_IDENTIFIER, BInteger.make(1));
		action.add(PROPERTY_IDENTIFIER, BInteger.make(85)); // 85 == property value
		action.add(DATA_TYPE, BInteger.make(5));

		property = (BFloat)getNetworkObject(action); // property value
		if (null != property ){
			// Only the low six bits are kept, so a value of 0x1A45 gives model 0x05; a null read
			// gives model 0.
			fwModel = (property.getInt() & 0x3F); // model in lower byte.

		}

		return fwModel;

	}
	
	/**
	 * Reads the property value of analog value object 42 as int.
	 */
	private final int readAnalogValue42(){
		BComponent action = new BComponent();
		action.add(OBJECT_TYPE, BInteger.make(2));
		action.add(OBJECT_IDENTIFIER, BInteger.make(42));
		action.add(PROPERTY_IDENTIFIER, BInteger.make(85)); // 85 == property value
		action.add(DATA_TYPE, BInteger.make(5));

		BFloat property = (BFloat)getNetworkObject(action);
		int value = 0;
		if (null != property){
			value = property.getInt();
		}
		return value;
	}
	
	public boolean isRetryDownload() {
		// A retry is pending whenever the named slot exists on the device, whatever its value.
		if (get(messageTable[268]) != null) {
			return true;
		}
		return false;
	}
	
	public void readToolVersion(String controllerModel) throws Exception {
		short offset = getModelInfo(controllerModel, getFwModelReadFromDevice()).getFileVariables(messageTable[10]).getOffset();
		short capacity = getModelInfo(controllerModel, getFwModelReadFromDevice()).getFileVariables(messageTable[10]).getCapacity();
		// The length read is the capacity plus four bytes, from the offset given by the model's
		// file variables.
		byte[] data = BBacnetFileUtil.readFileData(this, BBacnetObjectIdentifier.make(10, 302), capacity + 4, offset,
				Integer.MAX_VALUE);
		BBacnetApplVerNew applVer = new BBacnetApplVerNew();
		new ByteArrayConversionUtil().fromByteArrayInBigEndianFormat(data, applVer);
		int majorVer = (int) applVer.getMajorVer();
		int minorVer = (int) applVer.getMinorVer();
		String version = new StringBuffer().append(String.valueOf(majorVer)).append('.').append(String.valueOf(minorVer))
				.append(messageTable[11]).toString();
		// The revision number is stored on the device and the tool version string is built from
		// the major and minor versions, so 3 and 2 give "3.2" followed by the fixed suffix.
		setRevisionNumber((int) applVer.getRevisionNumber());
		toolVersion = BString.make(version);
	}
	
	public int getRevisionNumberFromApplVer() throws Exception {
		short offset = getModelInfo().getFileVariables(messageTable[10]).getOffset();
		short capacity = getModelInfo().getFileVariables(messageTable[10]).getCapacity();
		byte[] data = BBacnetFileUtil.readFileData(this, BBacnetObjectIdentifier.make(10, 302), capacity + 4, offset,
				Integer.MAX_VALUE);
		BBacnetApplVerNew applVer = new BBacnetApplVerNew();
		new ByteArrayConversionUtil().fromByteArrayInBigEndianFormat(data, applVer);
		return (int) applVer.getRevisionNumber();
	}
	
	public boolean checkConfigurationBeforeUpload(String string) throws Exception {
		return true;
	}
	
	public void setErrorLogger(ISpyderLogger errorLogger) {
		this.errorLogger = errorLogger;
	}
	
	public ISpyderLogger getErrorLogger() {
		return errorLogger;
	}
	
	public boolean getQuickDownloadFlag() {
		return quickDownloadFlag;
	}
	
	public void setQuickDownloadFlag(boolean quickDownloadFlag) {
		this.quickDownloadFlag = quickDownloadFlag;
	}
	
	public boolean getFullDownloadFlag() {
		return fullDownloadFlag;
	}
	
	public void setFullDownloadFlag(boolean fullDownloadFlag) {
		this.fullDownloadFlag = fullDownloadFlag;
	}
	
	public boolean getQuickUploadFlag() {
		return quickUploadFlag;
	}
	
	public void setQuickUploadFlag(boolean quickUploadFlag) {
		this.quickUploadFlag = quickUploadFlag;
	}
	
	public boolean getUserOptionFullDownloadFlag() {
		return userOptionFullDownloadFlag;
	}
	
	public void setUserOptionFullDownloadFlag(boolean userOptionFullDownloadFlag) {
		this.userOptionFullDownloadFlag = userOptionFullDownloadFlag;
	}
	
	public boolean getForceFullDownloadFlag() {
		return forceFullDownloadFlag;
	}
	
	public void setForceFullDownloadFlag(boolean forceFullDownloadFlag) {
		this.forceFullDownloadFlag = forceFullDownloadFlag;
	}
	
	public BIcon getIcon() {
		// The device is subscribed on every call so that the engineering mode lookup below has the
		// device registered.
		SpyderRegistry.subscribeDevice(this);
		boolean deviceInEnggMode = SpyderRegistry.isDeviceInEnggMode(this);
		String iconName;
		switch (getDeviceStatus()) {
			case 1:
				iconName = deviceInEnggMode ? messageTable[189] : messageTable[188];
				break;
			case 2:
				iconName = deviceInEnggMode ? messageTable[192] : messageTable[194];
				break;
			case 3:
				iconName = deviceInEnggMode ? messageTable[185] : messageTable[190];
				break;
			case 4:
				iconName = deviceInEnggMode ? messageTable[195] : messageTable[184];
				break;
			default:
				iconName = deviceInEnggMode ? messageTable[186] : messageTable[187];
				break;
		}
		// In simulation and online debugging modes a mode prefix is added to the icon name, so
		// each mode gets its own cached icon.
		if (BPiranhaModeEnum.SimulationMode == getEffectiveMode()) {
			iconName = new StringBuffer(messageTable[193]).append(iconName).toString();
		} else if (BPiranhaModeEnum.OnlineDebuggingMode == getEffectiveMode()) {
			iconName = new StringBuffer(messageTable[191]).append(iconName).toString();
		}
		BIcon icon;
		// Icons are made once per name and kept for later calls in the shared static map.
		if (configMap.containsKey(iconName)) {
			icon = (BIcon) configMap.get(iconName);
		} else {
			icon = BIcon.make(new StringBuffer(messageTable[183]).append(iconName).toString());
			configMap.put(iconName, icon);
		}
		return icon;
	}
	
	
	/**
	* Reads the device in use status object and, when its value is not above zero,
	* writes the given value to it.
	* @param valueToBeSet the value written to the device in use status object
	* @return true when the value was written
	*/
	public boolean checkAndSetDeviceInUse(float valueToBeSet){
		boolean txtValue = false;
		BFloat property = null;

		BComponent action = new BComponent();
		action.add(OBJECT_TYPE, BInteger.make(2));
		action.add(OBJECT_IDENTIFIER, BInteger.make(5));
		action.add(PROPERTY_IDENTIFIER, BInteger.make(85)); // 85 == property value
		action.add(DATA_TYPE, BInteger.make(5));

		property = (BFloat)getNetworkObject(action); // property value
		
		if (null != property) {

			float value = property.getFloat();
			BUtilityClass.LOG.trace(new StringBuffer(messageTable[92]).append(value).toString());
			// Written as not above zero so that a NaN value also counts as unset and is
			// overwritten.
			if (!(0.0F < value)) {
				// PROPERT_VALUE is never added to this read action, so this removal only guards
				// against it being present; the write goes through a separate action.
				if(action.get(PROPERT_VALUE)!= null){
					action.remove(PROPERT_VALUE);
				}
				BComponent action1 = new BComponent();
				action1.add(OBJECT_TYPE, BInteger.make(2));
				action1.add(OBJECT_IDENTIFIER, BInteger.make(5));
				action1.add(PROPERTY_IDENTIFIER, BInteger.make(85)); // 85 == property value
				action1.add(PROPERT_VALUE, BFloat.make(valueToBeSet));
				action1.add(DATA_TYPE, BInteger.make(5));
				setNetworkObj(action1);
				txtValue = true;
			}
			
		} else {
			BUtilityClass.LOG.trace(messageTable[223]);
		}
		
		return txtValue;

	}
	
	
	/**
	* Read FLoat type Property of object on bacnet controller.
	* @param objectType - int object type of object in which the property is to be read
	* @param objectIdentifier - int object identifier
	* @param propertyIdentifier - int property identifier
	* @param key - String printed on trace.
	* @return String value of the readProperty
	*/
	private final String readFloatProperty(int objectType, int objectIdentifier, int propertyIdentifier, String key){
		
		BUtilityClass.LOG.trace(new StringBuffer(messageTable[91]).append(key).toString());
		String property = null;
		try{
			BComponent action = new BComponent();
			action.add(OBJECT_TYPE, BInteger.make(objectType));
			action.add(OBJECT_IDENTIFIER, BInteger.make(objectIdentifier));
			action.add(PROPERTY_IDENTIFIER, BInteger.make(propertyIdentifier));
			action.add(DATA_TYPE, BInteger.make(5));
	
			// A null result from the read throws a NullPointerException here, which the catch
			// turns into a null return, the same as a failed read.
			property = ((BFloat)getNetworkObject(action)).toString();
		}catch(Exception e){
			BUtilityClass.LOG.trace(messageTable[90],e);
		}

		return property;
	}
	
	public void forceRead (BComponent action) {}

	public void forceWrite (BComponent action) {}

	public double getDeviceHeartBeatTime() {
		ModelInfo modelInfo = getModelInfo(getControllerModel());
		BNetworkInputBean pointBean = (BNetworkInputBean) new BBACnetFixedObjectGenerator(modelInfo.getMandatoryObjectXMLName(),
				null).getPointBean(messageTable[69], messageTable[68]);
		double failDetectTime = 0.0;
		if (pointBean != null && pointBean.getBFailDetect()) {
			failDetectTime = pointBean.getFailDetectTime();
		}
		// The heartbeat time is five times the fail-detect time, so 30 gives 150; it is 0 when the
		// point is missing or fail detect is off.
		return failDetectTime * 5;
	}

	public BValue doGetNetworkObject(BComponent action) throws Exception {
		try {
			BInteger objectType = (BInteger)action.get(OBJECT_TYPE);
			BInteger objectIdentifier = (BInteger)action.get(OBJECT_IDENTIFIER);
			BInteger propertyIdentifier = (BInteger)action.get(PROPERTY_IDENTIFIER);
			BInteger arrayIndex = (BInteger)action.get(PROPERT_ARRAY_INDEX);
			BInteger dataType = (BInteger)action.get(DATA_TYPE);
			BValue res = null;
			// A missing array index slot is passed on as -1, which selects the unindexed read.
			if(arrayIndex != null)
				res = getNetworkObj(objectType.getInt(), objectIdentifier.getInt(), propertyIdentifier.getInt(), dataType.getInt(), arrayIndex.getInt());
			else
				res = getNetworkObj(objectType.getInt(), objectIdentifier.getInt(), propertyIdentifier.getInt(), dataType.getInt(),-1);
			return res;

		}catch(Exception e) {
			// Any failure, including a missing slot or a cast error, is rethrown as a localizable
			// runtime exception carrying only the message of the cause.
			throw new LocalizableRuntimeException(messageTable[19],e.getMessage());
		}
	}
	
	/**
	* Reads the property given by object type, object id, property id and array index
	* and decodes it by the data type.
	* @return The value of the object.
	* @throws Exception
	*/
	public BValue getNetworkObj(int objectType, int objectIdentifier, int propertyIdentifier, int dataType, int arrayIndex) throws Exception {
		byte[] byTemp = null;

		// An array index of -1 means the whole property is read, without an index.
		if(-1 == arrayIndex){
			byTemp =  readProperty(objectType, objectIdentifier, propertyIdentifier);
		}
		else{
			byTemp =  readProperty(objectType, objectIdentifier, propertyIdentifier, arrayIndex);
		}

		// asnInput is a single static stream shared by every instance, so concurrent reads through
		// any device can overwrite each other's buffer between setBuffer and the decode.
		asnInput.setBuffer(byTemp);
		Object returnValue = null;
		// The data type code picks the ASN decoder; 5 and 6 both decode a float and 8 and 9 both
		// decode a signed value. Any code outside 0 to 12 leaves the result null.
		switch (dataType) {
			case 0:
				returnValue = BBoolean.make(asnInput.readBoolean());
				break;
			case 1:
				returnValue = BString.make(asnInput.readCharacterString());
				break;
			case 2:
				returnValue = asnInput.readDate();
				break;
			case 3:
				returnValue = BDouble.make(asnInput.readDouble());
				break;
			case 4:
				returnValue = BInteger.make(asnInput.readEnumerated());
				break;
			case 5:
			case 6:
				returnValue = asnInput.readFloat();
				break;
			case 7:
				returnValue = BInteger.make(asnInput.readInteger());
				break;
			case 8:
			case 9:
				returnValue = asnInput.readSigned();
				break;
			case 10:
				returnValue = asnInput.readTime();
				break;
			case 11:
				returnValue = asnInput.readUnsigned();
				break;
			case 12:
				returnValue = asnInput.readNull();
				break;
			default:
				break;
		}
		return (BValue) returnValue;
	}
	/**
	* Read the given property of the given object, retrying on failure
	* @param objectType the object type of the BACNET object
	* @param objectIdentifier the instance of the BACNET object
	* @param propertyIdentifier the property of the BACNET object
	* @return the encoded property value
	* @throws Exception
	*/
	
	public byte[] readProperty(int objectType, int objectIdentifier, int propertyIdentifier) throws Exception {
		// Every failure is caught and logged, then the loop retries; only running out of attempts
		// ends the loop with an exception, so the last transport error is not passed on.
		int retries = 3;
		while(true){
			// The post-decrement runs the check before each attempt, so with retries starting at 3
			// the read is tried four times before the exception is thrown.
			if(retries-- < 0){
				throw new LocalizableRuntimeException(messageTable[19],messageTable[114]);
			}
			try {
				BBacnetObjectIdentifier objId = BBacnetObjectIdentifier.make(objectType, objectIdentifier);
				return getBacnetComm2().readProperty(getAddress(), objId, propertyIdentifier);

			} catch(Exception e) {
				BUtilityClass.LOG.trace(new StringBuffer(messageTable[224]).append(objectIdentifier).append('\'').toString());
			}
		}
	}
	
	/**
	* Read the given property of the given object - Used for indexed properties, retrying on failure
	* @param objectType the object type of the BACNET object
	* @param objectIdentifier the instance of the BACNET object
	* @param propertyIdentifier the property of the BACNET object
	* @param arrayIndex-0 indexed property of the BACNET object
	* @return the encoded property value
	* @throws Exception
	*/
	public byte[] readProperty(int objectType, int objectIdentifier, int propertyIdentifier, int arrayIndex) throws Exception {
		int retries = 3;
		while(true){
			// Same count as the three-argument form: four attempts in all, then the exception;
			// failures here are printed rather than traced.
			if(retries-- < 0){
				throw new LocalizableRuntimeException(messageTable[19],messageTable[114]);
			}
			try {
				BBacnetObjectIdentifier objId = BBacnetObjectIdentifier.make(objectType, objectIdentifier);
				return getBacnetComm2().readProperty(getAddress(), objId, propertyIdentifier, arrayIndex);
			} 
			catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public BComponent doGetMultipleNetworkObjects(BComponent action) throws BacnetException {
		
		BComponent actObjectTypes 	  = (BComponent) action.get(sObjectTypes);
		BComponent actObjectIdentifer = (BComponent) action.get(sObjectIDs);
		BComponent actPropertyif      = (BComponent) action.get(sPropIDs);
		
		int[] propertyType    = BUtilityClass.getIntArrayFromComponent(sObjectTypes, actObjectTypes);	
		int[] propertyId      = BUtilityClass.getIntArrayFromComponent(sObjectIDs, actObjectIdentifer);	
		int[] propertyArg     = BUtilityClass.getIntArrayFromComponent(sPropIDs, actPropertyif);
		
		// The request components are emptied after their values are copied out, so the same action
		// component can be reused for the next call.
		actObjectTypes.removeAll();
		actObjectIdentifer.removeAll();
		actPropertyif.removeAll();
		action.removeAll();

		// Results are filled in by position, so each entry lines up with the object at the same
		// index of the request; entries the device does not return stay null.
		String propertyValue[] = new String[propertyId.length];
		
		Vector vec = readMultipleProperties(propertyType, propertyId, propertyArg);
		String result = null;

		for(int i=0; i<vec.size(); i++) {
			result = readRealFromResult(((NReadAccessResult)vec.get(i)).getListOfResults());
			propertyValue[i] = result;
		}
		return BUtilityClass.addStringsToComponent(sPresentValues, propertyValue);
	}
	
	
	/**
	 * The three arrays are matched by index, and the type and property arrays must be at least as
	 * long as the identifier array; only the present value property (85) is requested for every
	 * object, and propertyIdentifiers is not read.
	 */
	public Vector readMultipleProperties(int[] objectTypes, int[] objectIdentifiers,  int[] propertyIdentifiers) throws BacnetException {

		Vector accessResultVector = new Vector();

		/* Property Value is selected							  */
		NBacnetPropertyReference bacnetPropRef = new NBacnetPropertyReference(85,-1);
		Vector propertyReferenceVector = new Vector();
		propertyReferenceVector.addElement(bacnetPropRef);

		/* Object Identifiers : <type,id> 		  */
		BBacnetObjectIdentifier[] objectIdentifier = new BBacnetObjectIdentifier[objectIdentifiers.length];
		for(int i=0; i<objectIdentifiers.length ;i++) {
			objectIdentifier[i] = BBacnetObjectIdentifier.make(objectTypes[i], objectIdentifiers[i]);
		}

		/* Array of points with property references 			  */
		NReadAccessSpec pointsArray[] = new NReadAccessSpec[objectIdentifiers.length];
	
		/* Vector of ReadAccessSpecifications 					  */
		for(int i=0; i< objectIdentifiers.length; i++) {
			pointsArray[i] = new NReadAccessSpec(objectIdentifier[i],propertyReferenceVector);
			accessResultVector.addElement(pointsArray[i]);

		}

		/* accessResultVector : Vector of Read request
		 *                      specifications.  	  */
		return getBacnetComm2().readPropertyMultiple(getAddress(),accessResultVector);
	}

	 /**
	  * Only the first result of each access result is decoded, as a real; a decode error is
	  * printed and gives null.
	  */
	 String readRealFromResult(Vector readResultVal) {

		byte[] result = null;
		String value = null;

		try {
			// An empty result list throws here from the Vector, which the AsnException catch does
			// not handle.
			result =((NReadPropertyResult)(readResultVal.get(0))).getPropertyValue();

			asnInput.setBuffer(result);
			double dTemp1 = asnInput.readReal();

			value = Double.toString(dTemp1);

		} catch(AsnException e) {
			e.printStackTrace();
		}

		return value;
	}
	 
	 
		/**
		* Checks whether the device in use status object is set.
		* @return true when the value of the device in use status object is above zero
		*/
		public boolean isDeviceInUseSet(float point){
			boolean returnValue = false;
			// The float argument is not used; the object read is fixed at object type 2, instance
			// 5, property 85.
			String txtValue = readFloatProperty(2, 5, 85, messageTable[69]);
			
			if (null != txtValue) {
				
				// The text comes from BFloat.toString, so it is expected to parse as a float; a
				// read failure gives null and the method returns false.
				float value = Float.parseFloat(txtValue);
				BUtilityClass.LOG.trace(new StringBuffer(messageTable[92]).append(value).toString());
				if (0.0F < value) {
					returnValue = true;
				}
			} else {
				BUtilityClass.LOG.trace(messageTable[79]);
			}
			return returnValue;

		}

}
