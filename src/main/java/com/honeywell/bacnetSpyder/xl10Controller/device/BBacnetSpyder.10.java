package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileWriter;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.BHoneywellNotification;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSpyderUploadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetBinaryPv;
import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.ui.BLabel;
import javax.baja.units.BUnit;
import javax.baja.util.ByteArrayUtil;
import javax.baja.util.Lexicon;

public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode,ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac, ISpyderValidate, IBacnetBindable{


	public static final Property appUUID;
	public static final Action pingDevice;
	public static final Action checkDeviceState;
	public static final Action getOnlineDeviceInstanceNumber;
	public static final Action confirmOnlineDeviceIsSpyder;
	public static final Action readRevNumberFromControllerAndSetInDevice;
	private static final Map configMap;
	public static final Lexicon lx;
	private static AsnInputStream asnInput ;
	private static AsnOutputStream asnOutput;
	private static final Lexicon moduleLexicon;
	private static String cachedValue;
	private Object lock;
	private BApplicationLogic applicationLogic ;
	private IControllerSpecificInfo controllerInfo;
	private BString toolVersion;
	public static boolean controlFlag;

	public int getDeviceCommissionedState() {
		String strErrCode = null;
		byte[] response = null;
		short offset = 0;
		short capacity = 0;
		ByteArrayConversionUtil typeUtil = new ByteArrayConversionUtil();
		try
		{
			pingDevice();
			if(isDown())
			{
				//Yes, a hardware problem
				throw new LocalizableRuntimeException(messageTable[19],messageTable[72]);
			}
			else
			{

				String uuid=getAppUUID();

				/*virtual file offset & file capacity read*/
				offset =  getModelInfo().getFileVariables(messageTable[10]).getOffset();
				capacity=  getModelInfo().getFileVariables(messageTable[10]).getCapacity();
				/****************************************/
				response = BBacnetFileUtil.readFileData(this, BBacnetObjectIdentifier.make(10, 302),4+capacity, offset, Integer.MAX_VALUE);

				BBacnetApplVerNew appVer = new BBacnetApplVerNew();
				typeUtil.fromByteArrayInBigEndianFormat(response, appVer);
				strErrCode = ByteArrayUtil.toHexString(appVer.getGuID().copyBytes());
				// Strips the characters at positions 8, 13, 18 and 23 of the original string,
				// since each delete shifts later indices left by one. A 36-character 8-4-4-4-12
				// UUID becomes 32 hex digits, which is the form the hex string of the stored GUID
				// is compared against.
				uuid=new StringBuffer(uuid).deleteCharAt( 8 ).deleteCharAt( 12 ).deleteCharAt( 16 ).deleteCharAt( 20 ).toString();
				BUtilityClass.LOG.trace(new StringBuffer(messageTable[73]).append(uuid).toString());
				// Returns 3 only when the controller's GUID matches this station's UUID, the
				// modified flag is not 1, and the compile status is 0. Any mismatch or pending
				// change returns 2.
				if((strErrCode.compareTo(uuid)==0) && !(1==getAppModifiedFlag()) && getCompileStatusFlag()==0){
					/*if file is there & if it is matching...*/
					return 3; // Uncompiled Flag is false i.e 0. Hence app is compiled
				}
				else
					return 2; // Uncompiled Flag is true
			}
		}catch(LocalizableRuntimeException e1){
			// Return codes are 0 when the device is down (the only LocalizableRuntimeException
			// thrown here), 1 for any other failure while reading or parsing, and 2 or 3 from the
			// comparison above.
			return 0; /*if these is a hardware issue...*/
		}catch(Exception e){
			return 1;
		}

	}

	public IControllerSpecificInfo getXL10NextGenParserObject(){
		return controllerInfo;
	}

	/******************************************************************************************/

	public BString getToolVersion(){
		return toolVersion;
	}


	public BString doGetToolVersionAction(BString versionNum){
		BString ver = null;
		try {
			readToolVersion(versionNum.getString());
			ver = getToolVersion();

		}catch (Exception e) {

			BUtilityClass.LOG.trace(messageTable[180]);
		}
		return ver;
	}
	private static final String[] messageTable;
	private boolean active;

	public String readEnumValueFromNVField(String FbName, String nvName)
	{
		//Not implemented
		return null;
	}

	public String readFromNVField(String NciName, String NCIPropertyName) {
		//Not implemented
		return null;
	}

	public void updateNCIField(BComponent nci, String blockName, BIOPointInterface ioPoint,Map aioObjIdMap) {
		applyNciValue(nci,blockName,ioPoint,aioObjIdMap,false);
	}

	private final void applyNciValue(final BComponent nci, final String blockName, final BIOPointInterface ioPoint,
			final Map aioObjIdMap,final boolean isLinked) {
		try {
			// The returned value is discarded. A missing block name does not stop the update.
			nci.get(blockName);
			//NCI is pointing to AIO
			final BValue aioData = nci.get(messageTable[102]);
			if (aioData != null) {
				String locValue;
				BFacets locrngFacet;
				BFacets ioPointRngFacet;
				BUnit locUnit;
				BUnit rangeUnit;
				if(aioData instanceof BFloat)
				{
					locValue=Float.toString(((BFloat)aioData).getFloat());
					locrngFacet = (BFacets)nci.get(messageTable[100]);
					ioPointRngFacet=ioPoint.getFacets();
					locUnit = (BUnit)locrngFacet.get(messageTable[101]);
					rangeUnit = (BUnit)ioPointRngFacet.get(messageTable[101]);
					// Float values are converted into the I/O point's unit unless that unit is
					// unitless. Binary and enum values are passed as their ordinal.
					if(!BUtilityClass.isUnitless(rangeUnit.getUnitName()))
						locValue = Double.toString(BUtilityClass.convertTo(locUnit, rangeUnit, Double.parseDouble(locValue)));
				}
				else if(aioData instanceof BBacnetBinaryPv)
				{
					locValue= Integer.toString(((BBacnetBinaryPv)aioData).getEnum().getOrdinal());
				}
				else if(aioData instanceof BEnum)
				{
					locValue= Integer.toString(((BEnum)aioData).getEnum().getOrdinal());
				}
				else{
					// Any other value type leaves the point unchanged.
					return;
				}

				BFacets ioPointFacets = ioPoint.getFacets();
				String val= ioPointFacets.get(messageTable[99]).toString();
				ioPoint.setInternalFacets(BFacets.make(ioPointFacets,BFacets.make(messageTable[99],locValue)));
				// Offsets and the revision flag are touched only when the value actually changed.
				// String comparison means "1.0" and "1" count as different.
				if(!val.equalsIgnoreCase(locValue) && aioObjIdMap!=null){
					INetworkObject network = (INetworkObject)aioObjIdMap.get(nci.getName());
					if(network!=null && !isLinked)
						getSpyderDataManager().updateNSOrAIOffsetList(ioPoint, network, Float.parseFloat(locValue));
					// The NCI revision flag is set once and is not set again while it is already
					// marked.
					if(!isLinked && !(BUtilityClass.isNciValuesModified(this)))
						BUtilityClass.setDeviceRevisionFlag(this, BUtilityClass.NCI_VALUES);
				}
			}
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}



	public void writeToNVField(String FbName, String nvName, int value)
	{
		//Not implemented
	}

	public void writeToNVField(String FbName, String nvName, String value)
	{
		//Not implemented
	}


	private String firmwareVersion ;

	public String getStrFirmwareVerion() {
		return firmwareVersion ;
	}

	public void setStringFirmwareVersion(String str) {
		firmwareVersion = str ;
	}

	// Every known model name maps to the same code.
	int getModelCodeFromString(String modelName){

		// Every known model name yields 12, and so does any unknown name.
		int modelCode=12;
		if(modelName.compareToIgnoreCase(messageTable[227]) == 0){
			modelCode = 12;
		}else if(modelName.compareToIgnoreCase(messageTable[226]) == 0){
			modelCode = 12;
		}else if(modelName.compareToIgnoreCase(messageTable[225]) == 0){
			modelCode = 12;
		}else if(modelName.equalsIgnoreCase(messageTable[228])){
			modelCode = 12;
		}
		return modelCode;
	}

	public void preSpyderDownload() {
		/************************************************/
		if(!isValidInstanceNumber(getConfig().getObjectId().getInstanceNumber())){
			// The configured instance must be valid before the online device is contacted.
			throw new LocalizableRuntimeException(messageTable[19], getName()+messageTable[55]+ lx.getText(messageTable[56], new Object[] { "0", messageTable[54] }));
		}
		BInteger dInstance = getOnlineDeviceInstanceNumber();
		if(dInstance==null){
			throw new LocalizableRuntimeException(messageTable[19],getName()+messageTable[55]+ lx.getText(messageTable[51]));
		}
		if(!confirmOnlineDeviceIsSpyder(BInteger.make(dInstance.getInt())).getBoolean()){
			throw new LocalizableRuntimeException(messageTable[19],getName()+messageTable[55]+ lx.getText(messageTable[52]));
		}
		/*********************************************/
		BSpyderDownloadUtility downloadUtility = null;
		downloadUtility = new BSpyderDownloadUtility(this);
		downloadUtility.preSpyderDownload();
		// A faulted device still at instance -1 after the pre-download step cannot be downloaded
		// to.
		if (getStatus().isFault() && -1 == getConfig().getDeviceObject().getObjectId().getInstanceNumber()){
			//Yes, a fault problem
			throw new LocalizableRuntimeException(messageTable[19],getName()+messageTable[53]);
		}
	}

	public void preSpyderUpload() {
		BSpyderUploadUtility uploadUtility = null;
		uploadUtility = new BSpyderUploadUtility(this);

		uploadUtility.preSpyderUpload();

	}

	public BInteger checkDeviceOnline()
	{
		BInteger deviceInstance=null;
		try{
			// Any read failure, including no response, is reported as null.
			deviceInstance = getOnlineDeviceInstanceNumber();
		}catch (Exception e) {
			deviceInstance = null;
		}
		return deviceInstance;
	}

	/**
	 * This method is used to check whether Device Instance number
	 * of the device of this driver is same as access object id
	 * of discovered device.
	 * If The instance number is same return true else false;
	 */
	public boolean checkInstanceNumberMatches(int accessObjinst){
		// Any failure to read the online instance is thrown to the caller rather than returning
		// false.
		if(getOnlineDeviceInstanceNumber().getInt() != accessObjinst){
			return false;
		}else{
			return true;
		}


	}

	public BInteger doGetOnlineDeviceInstanceNumber() throws Exception, AsnException {
		// The wildcard instance 0x3fffff addresses whichever device answers, so the real instance
		// number can be learned without knowing it first.
		byte[] data = readProperty(8, 0x3fffff, 75);
		// asnInput is a single static stream shared by every instance. It is reset before each
		// decode so that leftover state from an earlier read is dropped.
		asnInput.reset();
		asnInput.setBuffer(data);
		// The object identifier packs a 10-bit type above a 22-bit instance. The mask keeps only
		// the instance part, which runs from 0 to 4194303.
		int instanceNumber = asnInput.readObjectIdentifier().getId()&0x3fffff;
		BUtilityClass.LOG.trace(new StringBuffer(messageTable[40]).append(instanceNumber).toString());
		return BInteger.make(instanceNumber);
	}

	public BBoolean doConfirmOnlineDeviceIsSpyder(BInteger deviceNumber) throws Exception, AsnException
	{
		int deviceOfString = deviceNumber.getInt();
		byte[] byteArr = null;
		int brandIdentifier;

		/* Read in the Brand Identifier */
		byteArr = readProperty(8, deviceOfString, 120);
		asnInput.reset();
		asnInput.setBuffer(byteArr);
		brandIdentifier = asnInput.readUnsignedInt();
		BUtilityClass.LOG.trace(new StringBuffer(messageTable[250]).append(brandIdentifier).toString());

		/* Read in the Model Name */
		byteArr = readProperty(8, deviceOfString, 70);
		asnInput.reset();
		asnInput.setBuffer(byteArr);
		String modelName = asnInput.readCharacterString();
		BUtilityClass.LOG.trace(new StringBuffer(messageTable[251]).append(modelName).append('\'').toString());

		// The device counts as this controller type only if both the vendor identifier and the
		// model name match. Model names are compared exactly, with case significant.
		if (BacnetSpyderConfigObjectSettings.getVendorIdentifier(getControllerModel()) == brandIdentifier && isKnownBrandModel(modelName))
		{
			return BBoolean.TRUE;
		}

		else
		{
			return BBoolean.FALSE;
		}
	}

	private final boolean isKnownBrandModel(String model)
	{
		for (int i = 0; i < BacnetSpyderConfigObjectSettings.BRAND_MODEL_STR.length; i++)
		{
			if (BacnetSpyderConfigObjectSettings.BRAND_MODEL_STR[i].equals(model))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * It updates device instance as per the device instance present
	 * in configuration.
	 *
	**/

	public void doWriteDeviceInstance() throws AsnException{
		try {
			int deviceInst = getConfig().getDeviceObject().getObjectId().getInstanceNumber();
			// asnOutput is also a shared static buffer, so it is reset before the new identifier
			// is encoded.
			asnOutput.reset();
			asnOutput.writeObjectIdentifier(8, deviceInst);
			byte[] byteArr = asnOutput.toByteArray();
			// The write goes to the instance number currently reported online, not to the
			// configured one. The device is then renumbered to match the configuration.
			writeProperty(8, getOnlineDeviceInstanceNumber().getInt(), 75, byteArr);
		} catch (BacnetException e) {
			e.printStackTrace();
			throw new LocalizableRuntimeException(messageTable[19],e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			// While the download-in-progress property exists, the failure is recorded for retry
			// and rethrown. Otherwise the user is only shown a notification and nothing is thrown.
			if(this.get(messageTable[43]) != null){
				checkAndAddRetryDownloadProp(e);
				throw new LocalizableRuntimeException(messageTable[19],e.getMessage());
			}else{
				BHoneywellNotification notify = new BHoneywellNotification();
				notify.setDetails(new BLabel(BUtilityClass.lx.getText(messageTable[42])+BUtilityClass.lx.getText(messageTable[41])));
				notify.setNotificationType(0);
				notify.raise(null);
			}
		}
	}
	public BInteger doClearBindings() {
		int state = clearBindingsInternal(true);

		// Code 2 means the device is already in use and code 4 means it is not commissioned. Both
		// are turned into exceptions here; every other code is returned to the caller.
		switch (state) {
		case 2:
			throw new LocalizableRuntimeException(messageTable[19],messageTable[23] );
		case 4:
			throw new LocalizableRuntimeException(messageTable[19], messageTable[24]);
		default:
		return BInteger.make(state);

		}
	}

	public BInteger doClearAllBindings() {
		// Codes are returned as they are, so callers must interpret 1 to 7 themselves.
		int state = clearBindingsInternal(false);
		return BInteger.make(state);

	}
	/**
	 * Result codes are 0 for success, 1 for any exception, 2 when in use, 3 when the device is not
	 * online, 4 when not commissioned, 5 when the device is not this controller type, 6 for a
	 * wrong device, and 7 for a license failure. With validateDeviceInProp set to true, the
	 * online, type and license checks are skipped.
	 */
	private final int clearBindingsInternal(boolean validateDeviceInProp) {

		boolean inUse = false;
		try {

			applicationLogic = (BApplicationLogic) get(messageTable[1]);
			if(applicationLogic != null) {
				applicationLogic.componentInUse();
			}

			if(!validateDeviceInProp){
				if(checkDeviceState().getBoolean()){
					BSpyderOnlineUtil spyderUtil = new BSpyderOnlineUtil(this);
					if(spyderUtil.checkIfDeviceIsSpyder()){
						try{
							String modelName = null;
							modelName = readControllerModelFromDevice();
							try{
								// A failed model check is ignored here, so clearing does not
								// depend on the model matching.
								new BSpyderDownloadUtility(this).checkModel();
							}catch(Exception e){
							}
							doLicenseCheck(BString.make(modelName));
						}catch(Exception e){
							// Only these two messages map to result codes. Any other failure from
							// the model or license check falls through, and clearing continues.
							if(e.getMessage().equalsIgnoreCase(lx.getText(messageTable[52]))){
								return 6;
							} else if(e.getMessage().equalsIgnoreCase(lx.getText(messageTable[77]))){
								return 7;
							}
						}
					}else{
						return 5;
					}
				}else{
					return 3;
				}
			}

			/*******TO CHECK DEVICE IS NOT COMMISSIONED, for Unsolicited bindings***********************/
			if(2 == getDeviceCommissionedState()) {
				return 4;
			}
			/*******************************************************/
			inUse=checkAndSetDeviceInUse(BUtilityClass.PIRANHA_IN_USE_NUMBER);//Clear Binding of Unsolicited Bindings

			if(inUse==true) {
				// This property marks an operation in progress. If it is already present, another
				// download or clear is running, so this call is refused before the marker is
				// added.
				if(get(messageTable[43]) != null){
					throw new LocalizableRuntimeException(messageTable[19], messageTable[247]);
				}
				add(messageTable[43],new BVector(),4);
				BBacnetFileWriter writer = new BBacnetFileWriter(this);
				/*******Unsolicited Binding*******/
				BBacnetBindingsHeaderFile binHeader = new BBacnetBindingsHeaderFile();
				BVector fileVector = new BVector();
				fileVector.add(messageTable[37], binHeader);
				BBacnetFileWriter.state = 0;
				BBacnetFileWriter.event = 6;
				// The program object must be halted before the empty bindings file is written and
				// restarted afterwards. A failure in either step aborts with the same message.
				boolean stopProgram = BBacnetFileUtil.haltTheProgramObject(263, this);
				boolean writeSts = false;
				if(stopProgram)
					writeSts = writer.writeBindingsFile(fileVector);/*dummy binding write*/
				if(!writeSts || !stopProgram){
					throw new LocalizableRuntimeException(messageTable[19], messageTable[35]);
				}
				boolean reRunProgram = BBacnetFileUtil.reRunProgramObject(263, this);
				if(!reRunProgram)
					throw new LocalizableRuntimeException(messageTable[19], messageTable[35]);

				LinkUtil.updateLinkStatus(this);
				enableDisableAlarms();
				checkAndSetDeviceStatus();
				if(validateDeviceInProp)
				{
					BBacnetLinkManagerUtil linkMgr = LinkUtil.getLinkManager(this);

					if(null != linkMgr)
					{
						linkMgr.updateUIWithObsoleteLinkAlso((BBacnetNetwork)(Object)linkMgr.getParent());
					}
				}

			}else{
				return 2;

			}
		} catch (Exception e) {
			return 1;

		}finally
		{
			// Cleanup runs on every exit, including the early returns of codes 3 to 7.
			if(applicationLogic != null) {
				applicationLogic.componentNotInUse();
			}
			try{
				// The 3-second pause gives the controller time before its revision number is read
				// back.
				Thread.sleep(3000);
			}catch (InterruptedException ine) {
			}
			readRevNumberFromControllerAndSetInDevice();
			// The in-use marker and the progress property are released only if this call set them.
			// This avoids releasing a lock held by another operation.
			if(inUse){
				BUtilityClass.LOG.trace(new StringBuffer(messageTable[248]).append(this).toString());
				resetDeviceInUse();
				if(get(messageTable[43]) != null){
					remove(messageTable[43]);
				}
			}
		}
		return 0;
	}

	public BInteger doLearnLinks() {
		// This uses validateDevice with the same code meanings as clearing: 2 and 4 throw, and
		// other codes are returned.
		int state = validateDevice(true);
		switch (state) {
		case 2:
			throw new LocalizableRuntimeException(messageTable[19],messageTable[23] );
		case 4:
			throw new LocalizableRuntimeException(messageTable[19], messageTable[24]);
		default:
			return BInteger.make(state);
		}

	}

}
