package com.honeywell.bacnetSpyder.xl10Controller.device;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnetSpyder.points.BBacnetTerminalDetails;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.BPiranhaMode;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaStateEnum;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFolder;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.SpyderRegistry;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BDayLightSavings;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadParameters;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BSpyderValidationParameters;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BBlob;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BBitSet;
import javax.baja.util.BUuid;

public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode,ISpyderDevice,ISpyderDownload,
	ISpyderLicense,ISpyderUpload , IOnlineNetworkInterfaceHandler ,ISpyderCompile,ISpyderBoac,ISpyderValidate, IBacnetBindable
{
	/**
	 * Plain field mirror of the revisionNumber property; setRevisionNumber keeps the two in step,
	 * but setting the property by any other path leaves this field stale.
	 */
	public int nRevisionNumber = 0;



	/**
	 * Revision flag; setting it also updates the device status.
	 */
	public static final Property revisionFlag;

	public static final Property controllerModel;
	public static final Property appLogicCategory;
	public static final Property appLogicFeatures;

	public String getControllerModel() {
		// The application logic child is looked up through messageTable[1]; it may be absent, so
		// every accessor below falls back to this device's own property when it is null.
		BApplicationLogic appLogic = (BApplicationLogic) get(messageTable[1]);

		// Prefer the model held by the application logic when it is available
		if (appLogic != null
				&& (Sys.getStation() != null || SpyderRegistry.isDeviceInEnggMode(this)
				|| BUtilityClass.isPaletteComponentSpace(this) || isLoaded())) {
			return appLogic.getControllerModel();
		}

		return getString(controllerModel);
	}

	/**
	 * Writes the model to this device first and then mirrors it onto the application logic child,
	 * so both copies agree after the call. If the child is missing, only the local property
	 * changes.
	 */
	public void setControllerModel(String val) {
		setString(controllerModel, val, null);

		BApplicationLogic appLogic = (BApplicationLogic) get(messageTable[1]);

		if (appLogic != null) {

			// The logic's slot is addressed by messageTable[71] and given a BString, so the value
			// passed here must be a String the logic accepts as its model.
			appLogic.set(messageTable[71], (BString.make(val)));
		}
	}

	/**
	 * Returns the logic's category whenever the child exists, with no station or mode checks,
	 * unlike getControllerModel; the local appLogicCategory property is read only when the child
	 * is null.
	 */
	public int getAppLogicCategory() {
		BApplicationLogic appLogic = (BApplicationLogic) get(messageTable[1]);

		if (appLogic != null) {
			return appLogic.getLogicCategory();
		}

		return getInt(appLogicCategory);
	}

	/**
	 * Keeps the local property and the logic child in step; the local value is written even when
	 * no logic child exists, so it serves as the fallback for getAppLogicCategory.
	 */
	public void setAppLogicCategory(int val) {
		setInt(appLogicCategory, val, null);

		BApplicationLogic appLogic = (BApplicationLogic) get(messageTable[1]);

		if (appLogic != null) {
			appLogic.setLogicCategory(val);
		}

	}

	/**
	 * @return the appLogicFeatures
	 */
	public int getAppLogicFeatures() {
		BApplicationLogic appLogic = (BApplicationLogic) get(messageTable[1]);

		if (appLogic != null) {
			return appLogic.getAppFeatures();
		}

		return getInt(appLogicFeatures);
	}

	/**
	 * @param appLogicFeatures
	 *            the appLogicFeatures to set
	 */
	public void setAppLogicFeatures(int appLogicFeatures) {
		// Local copy is written first; the logic child, if any, is updated afterwards so both hold
		// the same feature value.
		setInt(BBacnetSpyder.appLogicFeatures, appLogicFeatures, null);
		BApplicationLogic appLogic = (BApplicationLogic) get(messageTable[1]);

		if (appLogic != null) {
			appLogic.setAppFeatures(appLogicFeatures);
		}
	}

	/**
	 * Unload Action.
	 */
	public static final Action unloadControlProgram;

	/**
	 * Invoke Unload Action.
	 */
	public void unloadControlProgram(BBoolean parameter) {
		// Actions are run through invoke, so the work is done by the action handler and follows
		// the framework's action dispatch rather than running inline here.
		invoke(unloadControlProgram, parameter, null);
	}

	/* ------------------------------------------------------------
	 *  PROPERTY : TEMP_SUBSCRIPTION
	 * ------------------------------------------------------------
	 */

	/**
	 * Acquire Temp Subscription Action.
	 */
	public static final Action acquireTempSubscription;

	/**
	 * Invokes the acquire Temp Subscription Action.
	 */
	public void acquireTempSubscription(BApplicationLogic parameter) {
		invoke(acquireTempSubscription, parameter, null);
	}

	/**
	 * Release Temp Subscription Action.
	 */
	public static final Action releaseTempSubscription;

	/**
	 * Invokes the release Temp Subscription Action.
	 */
	public void releaseTempSubscription() {
		invoke(releaseTempSubscription, null, null);
	}

	/* ------------------------------------------------------------
	 *  PROPERTY : CLEAR_BINDING_FLAG
	 * ------------------------------------------------------------
	 */

	/**
	 * Name of a property used to store the clear binding allowed flag.
	 */
	public static final Property clearBindingFlag;

	/**
	 * Get the value of the <code>clearBindingFlag</code> property.
	 */
	public boolean getClearBindingFlag() {
		return getBoolean(clearBindingFlag);
	}

	/**
	 * Set the value of the <code>clearBindingFlag</code> property.
	 */
	public void setClearBindingFlag(boolean value) {
		setBoolean(clearBindingFlag, value, null);
	}

	/**
	 * Name of the property that stores the last guid.
	 */
	public static final Property lastGUID;

	/**
	 * Get the value of the <code>lastGUID</code> property.
	 */
	public String getLastGUID() { return getString(lastGUID); }

	/**
	 * Set the value of the <code>lastGUID</code> property.
	 */
	public void setLastGUID(String value) { setString(lastGUID, value); }

	/**
	 * Property to store the time zone.
	 */
	public static final Property timeZone;

	/**
	 * Get the value of the <code>timeZone</code> property.
	 */
	public BTimeZone getTimeZone() { return (BTimeZone)get(timeZone); }

	/**
	 * Set the value of the <code>timeZone</code> property.
	 */
	public void setTimeZone(BTimeZone value) { set(timeZone, value); }


	/**
	 * Property to store the binary modified bits.
	 */
	public static final Property  binaryModified;


	/**
	 * Get the value of the <code>binary modified</code> property.
	 */
	public BBitSet getBinaryModified() { return (BBitSet)get(binaryModified); }

	/**
	 * Set the value of the <code>binary modified</code> property.
	 */
	public void setBinaryModified(BBitSet value) { set(binaryModified, value); }


	/**
	 * Property to store the NV modified bits.
	 */
	public static final Property  nvModifiedFlag;

	/**
	 * Get the value of the <code>NV MODIFIED</code> property.
	 */
	public BBitSet getNvModifiedFlag() { return (BBitSet)get(nvModifiedFlag); }

	/**
	 * Set the value of the <code>NV MODIFIED</code> property.
	 */
	public void setNvModifiedFlag(BBitSet value) { set(nvModifiedFlag, value); }

	/**
	 * Property to store the Revision Number of the Online Device.
	 */
	public static final Property revisionNumber;

	/**
	 * @return the value of the <code>revisionNumber</code> property
	 */
	public int getRevisionNumber(){
		return getInt(revisionNumber);
	}

	/**
	 * Sets the device revision number on the property and on the nRevisionNumber field.
	 */
	public void setRevisionNumber(int nRevisionNumber) {
		setInt(revisionNumber, nRevisionNumber,null);
		this.nRevisionNumber = nRevisionNumber;
	}

	/**
	 * Property to store the validation status.
	 */
	public static final Property validateStatus;

	/**
	 * @return the value of the <code>validateStatus</code> property
	 */
	public int getValidateStatus(){
		return getInt(validateStatus);
	}

	/**
	 * Set the value of the <code>validateStatus</code> property.
	 */
	public void setValidateStatus(int nStatus) {
		setInt(validateStatus, nStatus, null);
	}

	public static final Property daylightSavings;

	/**
	 * @return the daylight savings settings
	 */
	public BDayLightSavings getDaylightSavings() {
		return (BDayLightSavings)get(daylightSavings);
	}

	/**
	 * Sets the daylight savings settings.
	 */
	public void setDaylightSavings(BDayLightSavings sDayLightSavings) {
		set(daylightSavings, sDayLightSavings, null);
	}

	public static final Property flowCalibrationFlag;

	/**
	 * @return the value of the <code>flowCalibrationFlag</code> property
	 */
	public int getFlowCalibrationFlag(){
		return getInt(flowCalibrationFlag);
	}

	/**
	 * The stored value is an int flag, not a boolean.
	 */
	public void setFlowCalibrationFlag(int noBackupFlowCalibrationFlag) {
		setInt(flowCalibrationFlag, noBackupFlowCalibrationFlag ,null);
	}

	/**
	 * Name of property to store EffectiveMode of Piranha.
	 */
	public static final Property EffectiveMode;

	/**
	 * Get the value of the <code>EffectiveMode</code> property.
	 */
	public BPiranhaModeEnum getEffectiveMode() { return (BPiranhaModeEnum)get(EffectiveMode); }

	/**
	 * Set the value of the <code>EffectiveMode</code> property.
	 */
	public void setEffectiveMode(BPiranhaModeEnum value){
		set(EffectiveMode, value, null);
	}

	/**
	 * Name of property to store RequestedMode of Piranha.
	 */
	public static final Property RequestedMode;

	/**
	 * Get the value of the <code>requestedMode</code> property.
	 */
	public BPiranhaModeEnum getRequestedMode() { return (BPiranhaModeEnum)get(RequestedMode); }

	/**
	 * Set the value of the <code>requestedMode</code> property.
	 */
	public void setRequestedMode(BPiranhaModeEnum value){
		set(RequestedMode, value, null);
	}

	/**
	 * Name of property to store EffectiveState of Piranha.
	 */
	public static final Property EffectiveState;

	/**
	 * Get the value of the <code>effectiveState</code> property.
	 */
	public BPiranhaStateEnum getEffectiveState() { return (BPiranhaStateEnum)get(EffectiveState); }

	/**
	 * Set the value of the <code>effectiveState</code> property.
	 */
	public void setEffectiveState(BPiranhaStateEnum value){
		set(EffectiveState, value, null);
	}

	/**
	 * Name of property to store RequestedState of Piranha.
	 */
	public static final Property RequestedState;

	/**
	 * Get the value of the <code>requestedState</code> property.
	 */
	public BPiranhaStateEnum getRequestedState() { return (BPiranhaStateEnum)get(RequestedState); }

	/**
	 * Set the value of the <code>requestedState</code> property.
	 */
	public void setRequestedState(BPiranhaStateEnum value){
		set(RequestedState, value, null);
	}

	/**
	 * Property to store the error status string.
	 */
	public static final Property sErrorStatus;

	/**
	 * @return the value of the <code>sErrorStatus</code> property
	 */
	public String getSErrorStatus(){
		return getString(sErrorStatus);
	}

	/**
	 * Set the value of the <code>sErrorStatus</code> property.
	 */
	public void setSErrorStatus(String sStatus) {
		setString(sErrorStatus, sStatus,null);
	}

	/**
	 * Property to indicate the Controller Busy Flag.
	 */
	public static final Property busyFlag;

	/**
	 * Get the value of the <code>BUSY FLAG</code> property.
	 */
	public boolean getBusyFlag() { return getBoolean(busyFlag); }

	/**
	 * Set the value of the <code>busyFlag</code> property.
	 */
	public void setBusyFlag(boolean state) { setBoolean(busyFlag, state, null); }

	/**
	 * Name of property to store current mode of piranha.
	 */
	public static final Property objPiranhaMode;

	/**
	 * Get the value of the <code>piranhaMode</code> property.
	 */
	public BPiranhaMode getObjPiranhaMode() { return (BPiranhaMode)get(objPiranhaMode); }

	/**
	 * Set the value of the <code>piranhaMode</code> property.
	 */
	public void setObjPiranhaMode(BPiranhaMode mode){
		set(objPiranhaMode, mode, null);
	}

	/**
	 * Name of property to store major version of spyder.
	 */
	public static final Property majorVersion;

	/**
	 * Get the value of the <code>majorVersion</code> property.
	 */
	public int getMajorVersion() { return getInt(majorVersion); }

	/**
	 * Set the value of the <code>majorVersion</code> property.
	 */
	public void setMajorVersion(int nMajorVersion){ setInt(majorVersion, nMajorVersion,null);	}

	/**
	 * Name of property to store minor version of spyder.
	 */
	public static final Property minorVersion;

	/**
	 * Get the value of the <code>minorVersion</code> property.
	 */
	public int getMinorVersion() {return getInt(minorVersion); }

	/**
	 * Set the value of the <code>minorVersion</code> property.
	 */
	public void setMinorVersion(int nMinorVersion){	setInt(minorVersion, nMinorVersion,null);	}

	/**
	 * Name of property to store point changed value of Spyder.
	 */
	public static final Property PointsChanged;

	/**
	 * Get the value of the <code>pointsChanged</code> property.
	 */
	public String getPointsChanged() { return getString(PointsChanged); }

	/**
	 * Set the value of the <code>pointsChanged</code> property.
	 */
	public void setPointsChanged(String sPointsChanged){	setString(PointsChanged, sPointsChanged,null);	}

	/**
	 * Name of property to store the UUID of Spyder.
	 */
	public static final Property UUID;

	/**
	 * Get the value of the <code>uuid</code> property.
	 */
	public String getUUID() { return getString(UUID); }

	/**
	 * Set the value of the <code>uuid</code> property.
	 */
	public void setUUID(String sUUID){	setString(UUID, sUUID,null);	}

	/**
	 * Name of property to store the version of Spyder.
	 */
	public static final Property version;

	/**
	 * Get the value of the <code>version</code> property.
	 */
	public String getVersion() { return getString(version); }

	/**
	 * Set the value of the <code>version</code> property.
	 */
	public void setVersion(String sversion){	setString(version, sversion,null);	}

	/**
	 * Name of property to store the modified flag.
	 */
	public static final Property ModifiedFlag;

	/**
	 * Get the value of the <code>ModifiedFlag</code> property.
	 */
	public int getModifiedFlag() { return getInt(ModifiedFlag); }

	/**
	 * Set the value of the <code>ModifiedFlag</code> property.
	 */
	public void setModifiedFlag(int device_type){ setInt(ModifiedFlag, device_type,null);	}

	public static final Property attachment;

	/**
	 * Property to store boolean flag, if the device is loaded.
	 */
	public static final Property loaded;

	/**
	 * Get the value of the <code>LOADED</code> property.
	 */
	public boolean getLoaded() { return getBoolean(loaded); }

	/**
	 * Set the value of the <code>LOADED</code> property.
	 */
	public void setLoaded(boolean state) { setBoolean(loaded, state, null); }


	/**
	 * Stores the given component in the attachment slot.
	 */
	public void setAttachment( BComponent tmInstance )
	{
		set( attachment, tmInstance, null );
	}

	/**
	 * Cast to BComponent; the slot is expected to hold only what setAttachment stored.
	 */
	public BComponent getAttachment()
	{
		return ( BComponent  )get( attachment );
	}

	public static final Property description;

	public String getDescription() { return getString(description); }

	public void setDescription(String desc) {
		setString(BBacnetSpyder.description, desc, null);
	}

	/**
	 * Store virtual file name.
	 */
	public static final Property virtualFileName;

	/**
	 * Get the value of the <code>virtualFileName</code> property.
	 */
	public BUuid getVirtualFileName() { return (BUuid)get(virtualFileName); }

	/**
	 * Set the value of the <code>virtualFileName</code> property.
	 */
	public void setVirtualFileName(BUuid v) { set(virtualFileName, v, null); }


	/**
	 * Flag that enables the firmware check.
	 */
	public static final Property firmwareCheckEnabled;

	/**
	 * Get the value of the <code>firmwareCheckEnabled</code> property.
	 */
	public boolean getFirmwareCheckEnabled() { return getBoolean(firmwareCheckEnabled); }

	/**
	 * Set the value of the <code>firmwareCheckEnabled</code> property.
	 */
	public void setFirmwareCheckEnabled(boolean v) { setBoolean(firmwareCheckEnabled, v, null); }

	/**
	 * Boolean flag for virtual load.
	 */
	public static final Property virtualLoad;

	/**
	 * Get the value of the <code>virtualLoad</code> property.
	 */
	public boolean getVirtualLoad() { return getBoolean(virtualLoad); }

	/**
	 * Set the value of the <code>virtualLoad</code> property.
	 */
	public void setVirtualLoad(boolean v) { setBoolean(virtualLoad, v, null); }


	/**
	 * Name of property to store MaxInfoFrames Value of Spyder.
	 */
	public static final Property maxInfoFrames;

	/**
	 * Get the value of the <code>maxInfoFrames</code> property.
	 */
	public int getMaxInfoFrames() { return getInt(maxInfoFrames); }

	/**
	 * Set the value of the <code>maxInfoFrames</code> property.
	 */
	public void setMaxInfoFrames(int value){ setInt(maxInfoFrames, value,null); }

	public static final Property deviceStatus;

	/**
	 * Raw integer status; setRevisionFlag also changes it indirectly through BDeviceUtil.
	 */
	public int getDeviceStatus() {
		return getInt(deviceStatus);
	}

	public void setDeviceStatus(int value) {
		setInt(deviceStatus, value, null);
	}

	public static final Property macInstanceChanged;

	public boolean getMacInstanceChanged() {
		return getBoolean(macInstanceChanged);
	}

	public void setMacInstanceChanged(boolean value) {
		setBoolean(macInstanceChanged, value, null);
	}

	public static final Property bacFile;

	public BOrd getBacFile() { return (BOrd) get(bacFile); }

	public void setBacFile(BOrd value) { set(bacFile, value, null); }


	public static final Property autoAlarmRefreshFlag;

	public boolean getAutoAlarmRefreshFlag() { return getBoolean(autoAlarmRefreshFlag); }

	public void setAutoAlarmRefreshFlag(boolean value) { setBoolean(autoAlarmRefreshFlag, value, null);}

	public static final Property autoAlarmRefreshRate;

	public int getAutoAlarmRefreshRate() { return getInt(autoAlarmRefreshRate); }

	public void setAutoAlarmRefreshRate(int value) { setInt(autoAlarmRefreshRate, value, null);}

	public static final Property appUUID;

	/**
	 * Get method to fetch application UUID
	 *
	 * @return the application UUID
	 */
	public String getAppUUID() { return getString(appUUID); }

	/**
	 * Set the value of app UUID
	 */
	public void setAppUUID(String value) { setString(appUUID, value, null); }

	public static final Property terminalDetails;

	/**
	 * The stored value is cast to BBacnetTerminalDetails, although the setter accepts any
	 * BTerminalDetails; storing a BTerminalDetails of another subtype makes this getter throw
	 * ClassCastException.
	 */
	public BTerminalDetails getTerminalDetails() { return (BBacnetTerminalDetails) get(terminalDetails); }

	public void setTerminalDetails(BTerminalDetails value) { set(terminalDetails, value, null); }

	public static final Property sylkTIFolder;

	public BSylkTIFolder getSylkTIFolder() { return (BSylkTIFolder) get(sylkTIFolder); }

	public void setSylkTIFolder(BSylkTIFolder value) { set(sylkTIFolder, value, null); }


	public static final Property logicLoaded;

	public boolean getLogicLoaded() { return getBoolean(logicLoaded); }

	/**
	 * Alias of getLogicLoaded for callers that use the is-prefix form.
	 */
	public boolean isLogicLoaded() { return getLogicLoaded(); }

	public void setLogicLoaded(boolean value) { setBoolean(logicLoaded, value, null); }


	public static final Property debugList;

	public BComponent getDebugList() { return (BComponent) get(debugList); }

	public void setDebugList(BComponent value) { set(debugList, value, null); }

	public static final Property compiledFwModel;

	public int getCompiledFwModel() {
		return getInt(compiledFwModel);
	}

	public void setCompiledFwModel(int value) {
		setInt(compiledFwModel, value, null);
	}

	public static final Property modeChangeInProgress;

	public boolean getModeChangeInProgress() {
		return getBoolean(modeChangeInProgress);
	}

	public void setModeChangeInProgress(boolean value) {
		setBoolean(modeChangeInProgress, value, null);
	}

	public static final Property sylkIoExtensionModified;

	public boolean getSylkIoExtensionModified() {
		return getBoolean(sylkIoExtensionModified);
	}
	public void setSylkIoExtensionModified(boolean value) { setBoolean(sylkIoExtensionModified, value, null); }


	/**
	 * Every instance reports the shared static TYPE.
	 */
	public Type getType ()
	{
		return TYPE;
	}


	public int getRevisionFlag() {
		return getInt(revisionFlag);
	}

	/**
	 * Any change to the revision flag also recomputes the device status through BDeviceUtil;
	 * writing the revisionFlag property directly bypasses that status update.
	 */
	public void setRevisionFlag(int value) {
		setInt(revisionFlag, value, null);
		// The value is passed to BDeviceUtil.setDeviceStatus with the third argument set to true.
		BDeviceUtil.setDeviceStatus(this, value, true);
	}




	/**
	 * Concrete Actions.
	 */

	public static final Action upload;
	public static final Action getStationName;
	public static final Action getStationTimeZone;
	public static final Action compile;
	public static final Action getToolVersionAction;

	public static final Action batchDownload;
	public static final Action spyderDownload;
	public static final Action cancelValidate;
	public static final Action validate;
	public static final Action pingDevice;
	public static final Action generateNetworkObjects;
	public static final Action clearSlots;
	public static final Action fetchObjectNames;
	public static final Action getNetworkObject;
	public static final Action getMultipleNetworkObjects;
	public static final Action setMultipleNetworkObjects;

	// Action to invoke a mode change.
	public static final Action modeChangeAction;

	// Action to invoke a state change.
	public static final Action stateChangeAction;

	public static final Action setBusyFlagAction;

	public static final Action setNetworkObj;

	public static final Action isCommissioned;

	public static final Action getApplVerDetails;

	public static final Action licenseCheck;

	public static final Action disableProxies;

	public static final Action enableProxies;

	public static final Action checkDeviceState;

	public static final Action disableAuthentication;
	
	public static final Action modelChange;

	public static final Action timeSync;

	public static final Action getOnlineDeviceInstanceNumber;

	public static final Action confirmOnlineDeviceIsSpyder;

	public static final Action writeDeviceInstance;


	public static final Action clearBindings;
	public static final Action clearAllBindings;
	public static final Action learnLinks;

	public static final Action readFileData;
	public static final Action getEULAStatus;
	public static final Action updateEULAStatus;

	public static final Action loadControlProgram;
	public static final Action learnLogic;

	public static final Action syncFromFieldDeviceToWiresheet;
	public static final Action syncFromDatabaseDeviceToWiresheet;
	public static final Action addObjReference;
	public static final Action removeObsoleteLinks;
	public static final Action readRevNumberFromControllerAndSetInDevice;
	public static final Action initializeResource;
	public static final Action setModeToAuto;
	public static final Action setOutputsToAuto;
	public static final Action handleCut;
	public static final Action checkIfItsJace;
	public static final Action getDownloadStatus;
	public static final Action isDeviceOk;
	public static final Action performRevisionNumberCheck;

	public void upload(BUploadParameters parameters) {
		invoke(upload, parameters, null);
	}

	public BString getStationName() {
		// Each action wrapper below casts the invoke result to the declared return type, so the
		// handler must return a value of that type or the cast throws.
		return (BString) invoke(getStationName, null, null);
	}

	public BTimeZone getStationTimeZone() {
		return (BTimeZone) invoke(getStationTimeZone, null, null);
	}

	public BOrd compile(BBoolean parameter) {
		return (BOrd) invoke(compile, parameter, null);
	}

	public BString getToolVersionAction(BString parameter) {
		return (BString) invoke(getToolVersionAction, parameter, null);
	}

	public void batchDownload(BSpyderDownloadParameters parameters) {
		invoke(batchDownload, parameters, null);
	}

	public BOrd spyderDownload(BSpyderDownloadParameters parameters) {
		return (BOrd) invoke(spyderDownload, parameters, null);
	}

	public void cancelValidate(BOrd ord) {
		invoke(cancelValidate, ord, null);
	}

	public BOrd validate(BSpyderValidationParameters parameters) {
		return (BOrd) invoke(validate, parameters, null);
	}

	public void pingDevice() {
		invoke(pingDevice, null, null);
	}

	public void generateNetworkObjects() {
		invoke(generateNetworkObjects, null, null);
	}

	public void clearSlots() {
		invoke(clearSlots, null, null);
	}

	public void fetchObjectNames() {
		invoke(fetchObjectNames, null, null);
	}

	public BValue getNetworkObject(BComponent component) {
		// Returned uncast as a BValue, so callers must check the concrete type themselves.
		return invoke(getNetworkObject, component, null);
	}

	public BComponent getMultipleNetworkObjects(BComponent component) {
		return (BComponent) invoke(getMultipleNetworkObjects, component, null);
	}

	public void setMultipleNetworkObjects(BComponent component) {
		invoke(setMultipleNetworkObjects, component, null);
	}

	public void modeChangeAction(BPiranhaModeEnum mode) {
		invoke(modeChangeAction, mode, null);
	}

	public void stateChangeAction(BPiranhaStateEnum state) {
		invoke(stateChangeAction, state, null);
	}

	public BBoolean setBusyFlagAction(BBoolean parameter) {
		// Sets the busy flag through the action path and returns the handler's result.
		return (BBoolean) invoke(setBusyFlagAction, parameter, null);
	}

	public void setNetworkObj(BComponent component) {
		invoke(setNetworkObj, component, null);
	}

	public BInteger isCommissioned() {
		return (BInteger) invoke(isCommissioned, null, null);
	}

	public BVector getApplVerDetails(BString parameter) {
		return (BVector) invoke(getApplVerDetails, parameter, null);
	}

	public void licenseCheck(BString parameter) {
		invoke(licenseCheck, parameter, null);
	}

	public void disableProxies(BString parameter) {
		invoke(disableProxies, parameter, null);
	}

	public void enableProxies(BString parameter) {
		invoke(enableProxies, parameter, null);
	}

	public BBoolean checkDeviceState() {
		return (BBoolean) invoke(checkDeviceState, null, null);
	}

	public void disableAuthentication() {
		invoke(disableAuthentication, null, null);
	}

	public void modelChange(BVector vector) {
		invoke(modelChange, vector, null);
	}

	public void timeSync(BBoolean parameter) {
		invoke(timeSync, parameter, null);
	}

	public BInteger getOnlineDeviceInstanceNumber() {
		return (BInteger) invoke(getOnlineDeviceInstanceNumber, null, null);
	}

	public BBoolean confirmOnlineDeviceIsSpyder(BInteger instanceNumber) {
		return (BBoolean) invoke(confirmOnlineDeviceIsSpyder, instanceNumber, null);
	}

	public void writeDeviceInstance() {
		invoke(writeDeviceInstance, null, null);
	}

	public BInteger clearBindings() {
		return (BInteger) invoke(clearBindings, null, null);
	}

	public BInteger clearAllBindings() {
		return (BInteger) invoke(clearAllBindings, null, null);
	}

	public BInteger learnLinks() {
		return (BInteger) invoke(learnLinks, null, null);
	}

	public BBlob readFileData(BComponent component) {
		return (BBlob) invoke(readFileData, component, null);
	}

	public BBoolean getEULAStatus(BString parameter) {
		return (BBoolean) invoke(getEULAStatus, parameter, null);
	}

	public void updateEULAStatus(BString parameter) {
		invoke(updateEULAStatus, parameter, null);
	}

	public BOrd loadControlProgram() {
		return (BOrd) invoke(loadControlProgram, null, null);
	}

	public BOrd learnLogic() {
		return (BOrd) invoke(learnLogic, null, null);
	}

	public BOrd syncFromFieldDeviceToWiresheet() {
		return (BOrd) invoke(syncFromFieldDeviceToWiresheet, null, null);
	}

	public BOrd syncFromDatabaseDeviceToWiresheet() {
		return (BOrd) invoke(syncFromDatabaseDeviceToWiresheet, null, null);
	}

	public void addObjReference(BComponent component) {
		invoke(addObjReference, component, null);
	}

	/**
	 * Takes another BACnet device as the action argument.
	 */
	public void removeObsoleteLinks(BBacnetDevice device) {
		invoke(removeObsoleteLinks, device, null);
	}

	public void readRevNumberFromControllerAndSetInDevice() {
		invoke(readRevNumberFromControllerAndSetInDevice, null, null);
	}

	public void initializeResource() {
		invoke(initializeResource, null, null);
	}

	public BOrd setModeToAuto(BComponent component) {
		return (BOrd) invoke(setModeToAuto, component, null);
	}

	public void setOutputsToAuto(BComponent component) {
		invoke(setOutputsToAuto, component, null);
	}

	public BBoolean checkIfItsJace() {
		return (BBoolean) invoke(checkIfItsJace, null, null);
	}

	public BString getDownloadStatus() {
		return (BString) invoke(getDownloadStatus, null, null);
	}

	public BBoolean isDeviceOk() {
		return (BBoolean) invoke(isDeviceOk, null, null);
	}

	public void handleCut() {
		invoke(handleCut, null, null);
	}

	public BBoolean performRevisionNumberCheck() {
		return (BBoolean) invoke(performRevisionNumberCheck, null, null);
	}

	public static final Type TYPE;

	/**
	 * Slot-name table used to look up child components by name, for example index 1 for the
	 * application logic and index 71 for its controller model slot.
	 */
	private static final String[] messageTable;
}
