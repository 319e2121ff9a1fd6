package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.BBacnetLearnJob;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.datatypes.BindingInfo;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnet.datasharing.util.ListAndString;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.restorer.BBacnetDeviceRestorer;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.bacnetSpyder.xl10Controller.compilation.BBacnetSpyderCompilation;
import com.honeywell.bacnetSpyder.xl10Controller.controllerInfo.BacnetSpyderModels;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew;
import com.honeywell.bacnetSpyder.xl10Controller.device.templates.BBacnetSpyderVavSingleDuctTemplate;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BacnetSpyderDataManager;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.IBITerminal;
import com.honeywell.honeywellXL10NextGen.points.IMITerminal;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.SpyderRegistry;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BCompilationJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderCompileUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.SpyderModels;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceModeActions;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BLearnLogicJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSpyderUploadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BSpyderValidateUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BSpyderValidationParameters;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BValidationJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BBlob;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.ModuleException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.sys.TypeException;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BTypeSpec;
import javax.baja.util.ByteArrayUtil;
import javax.baja.util.Lexicon;

public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode,
        ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac
        , ISpyderValidate, IBacnetBindable {
    public static final Action generateNetworkObjects;
    public static final Action getApplVerDetails;
    public static final Action removeObsoleteLinks;
    public static final Type TYPE;
    private static final Map configMap;
    private static AsnInputStream asnInput;
    private Object lock;
    public int nRevisionNumber;
    private BApplicationLogic applicationLogic;
    private short configFileNumber;
    private short paramFileNumber;
    private short bindingsCount;
    private short fileOffsetFileNumber;
    public static boolean alternateFlowEnabled;
    private static final String[] messageTable;

    /**
     * When the controller type is 2 and capability bit 2 is set, the two template slots are added
     * if absent or replaced if present, and the method returns so they are kept. Any other type or
     * capability removes both slots, so a device that stops reporting the capability loses its
     * templates. Type lookup failures are swallowed, leaving the slots as they were.
     */
    public void setDeviceTemplate(int controllerType, int controllerCapabilities) {
        boolean alternateFlow = alternateFlowEnabled;
        try {
            if (controllerType == 2) {
                if ((controllerCapabilities & 2) != 0) {
                    BComponent comp = (BComponent) BTypeSpec.make(
                            messageTable[9], messageTable[8]).getInstance();
                    BBacnetSpyderVavSingleDuctTemplate vavTemp = new BBacnetSpyderVavSingleDuctTemplate();
                    // The child is added with slot flags 7 on first use. After that it is only
                    // replaced, so the slot keeps its original flags.
                    if (get(messageTable[7]) == null) {
                        add(messageTable[7], comp, 7);
                        if (alternateFlow) {
                            set(messageTable[7], comp);
                        }
                    } else {
                        set(messageTable[7], comp);
                    }
                    if (get(messageTable[6]) == null) {
                        add(messageTable[6], vavTemp, 7);
                        if (alternateFlow) {
                            set(messageTable[6], vavTemp);
                        }
                    } else {
                        set(messageTable[6], vavTemp);
                    }
                    if (!alternateFlow) {
                        return;
                    }
                }
            }
            // Both removals are guarded by a lookup, so calling this on a device that never had
            // the templates does nothing.
            if (get(messageTable[7]) != null) {
                remove(messageTable[7]);
            }
            if (get(messageTable[6]) != null) {
                remove(messageTable[6]);
            }
        } catch (ModuleException e) {
        } catch (TypeException e) {
        }
    }

    /**
     * Creates a bacnet link for each binding and collects the links that were added.
     */
    private final ListAndString createBindingLinks(BindingInfo info[],
                                                   BBacnetDevice targetDevice) {

        ArrayList links = new ArrayList();
        ListAndString linkList = new ListAndString();
        HashMap svIndexToObjRefMap = null;
        Map serialNoToSvIndexMap = null;
        BBacnetObjReference objRef = null;
        if (info != null && info.length > 0) {
            svIndexToObjRefMap = new HashMap();
            serialNoToSvIndexMap = new BSpyderOnlineUtil(this).formSvIndexToObjRefMap(svIndexToObjRefMap);
        }
        try {
            // The loop has no guard against a null info array of its own; it relies on the
            // surrounding catch of RuntimeException, which then returns an empty link list.
            // Bindings are skipped silently while the component is not running.
            for (int i = 0; i < info.length; i++) {
                if (isRunning()) {
                    BBacnetDevice sourceDevice = BBacnetLearnJob.getDevice(info[i], targetDevice);
                    BComponent component = null;
                    if (sourceDevice != null) {

                        objRef = BBacnetLearnJob.getObjectReferenceOnDevice(sourceDevice, info[i]);

                        // When the source device has no matching object reference, a default
                        // reference is made and registered on the source device (if it is
                        // bindable). This lets the link below still be created against an object
                        // the source will expose.
                        if (objRef == null) {
                            objRef = BBacnetLearnJob.getDefaultObjReference(info[i], 1);
                            component = new BComponent();
                            component.add(SOURCE_OBJECT_REF, objRef.newCopy());
                            component.add(SOURCE_DEVICE, sourceDevice.getHandleOrd());
                            IBacnetBindable ibacnetBindable = LinkUtil
                                    .getBacnetBindableDevice(sourceDevice);
                            if (ibacnetBindable != null) {
                                ibacnetBindable.addObjReference(component);
                            }
                        }

                        BBacnetObjReference sourceObjRef = BacnetBindableUtil.getObjectReferenceFromSVIndex(targetDevice, info[i], false, serialNoToSvIndexMap, svIndexToObjRefMap);

                        // A link is only added when both the target reference, resolved from the
                        // SV index, and the source reference exist. Otherwise the binding is
                        // dropped without an error.
                        if (sourceObjRef != null && objRef != null) {
                            component = new BComponent();
                            component.add(TARGET_OBJECT_REF, sourceObjRef.newCopy());
                            component.add(SOURCE_OBJECT_REF, objRef.newCopy());
                            component.add(SOURCE_DEVICE, sourceDevice.getHandleOrd());
                            component.add(TARGET_DEVICE, targetDevice.getHandleOrd());
                            BBacnetLink link = BBacnetLearnJob.getNewBacnetLink(1);
                            component.add(BACNET_LINK, link);
                            // sError is overwritten for every binding, so after the loop it holds
                            // only the result of the last link added.
                            linkList.sError = BBacnetLearnJob.linkMgr.addNewLinks(component)
                                    .get(messageTable[97]).toString();
                            // Only links the link manager actually reports as added are collected.
                            // A rejected addNewLinks leaves the list unchanged for that binding.
                            BBacnetLink l = BBacnetLearnJob.getAddedLink(targetDevice, sourceObjRef.getObjName(), objRef.getObjName());
                            if (l != null) {
                                links.add(l);
                            }
                        }
                    }

                }
            }

        } catch (RuntimeException e) {
            BUtilityClass.LOG.trace(messageTable[96], e);
        }
        linkList.lLinks = links;
        return linkList;
    }

    public void loadNetworkObjects() {
        generateNetworkObjects();
    }

    /**
     * Resets the MAC address and device object id to defaults so a library copy is not tied to a
     * real controller. Failures are ignored.
     */
    public void resetDeviceAddressForLibrary() {
        try {
            getAddress().setMacAddress(BBacnetOctetString.DEFAULT);
            getConfig().getDeviceObject().setObjectId(BBacnetObjectIdentifier.DEFAULT_DEVICE);
        } catch (Exception e) {
        }
    }

    public void removeObsoleteLinksForLibrary() {
        try {
            removeObsoleteLinks(this);
        } catch (Exception e) {
        }
    }

    /**
     * Pings first so the down state reflects a fresh check rather than the last poll.
     */
    public boolean isDeviceOnline() {
        ping();
        if (this.isDown())
            return false;
        return true;
    }

    public void enableDisablePolling(boolean flag) {
    }

    /**
     * Polling is not changed while the device is in fault status.
     */
    public void enableDisablePollingOnNetworkobjs(boolean pollStatus) {
        BStatus devStatus = this.getStatus();
        if (!BStatus.fault.equals(devStatus)) {
            this.setEnabled(pollStatus);
        }
    }

    public int getMaxDeviceNameLength() {
        return 30;
    }

    public int readToolBrand() {
        return 0;
    }

    private boolean initialized;

    public boolean getModelChange() {
        return initialized;
    }

    public void setModelChange(boolean model) {
        this.initialized = model;
    }

    public Lexicon getDeviceLexicon() {
        return moduleLexicon;
    }

    private static final Lexicon moduleLexicon;

    public void restore() {
        try {
            BBacnetDeviceRestorer restorer = new BBacnetDeviceRestorer();
            restorer.restore(this);
            restorer = null;
        } catch (Exception e) {
            BUtilityClass.LOG.trace(messageTable[76], e);
        }
    }

    /**
     * Object references are named as the network object name plus an underscore suffix. The text
     * after the last underscore is stripped before comparing, for example "Temp_Out_3" is matched
     * against network object "Temp_Out".
     */
    public void restoreGeneratedObjReferences() {
        boolean alternateFlow = alternateFlowEnabled;
        BBacnetObjReference[] objRefs = null;
        objRefs = (BBacnetObjReference[]) getChildren(BBacnetObjReference.class);
        if (objRefs != null && objRefs.length > 0) {
            try {
                BSpyderOnlineUtil spyderOnlineUtil = new BSpyderOnlineUtil(this);
                Map svIndexToSerialNoMap = spyderOnlineUtil.formObjRefToSvIndexMap();
                BIApplication iapplication = (BIApplication) this.get(messageTable[1]);
                BComponent[] networkObjects = iapplication.getListOfNetworkObjects(null, 1);
                for (int i = 0; (alternateFlow && i == 0) || i < objRefs.length; i++) {
                    for (int j = 0; (alternateFlow && j == 0) || j < networkObjects.length; j++) {
                        String tempName = objRefs[i].getObjName();
                        // A name with no underscore makes lastIndexOf return -1 and substring
                        // throw. The outer catch then stops restoring all remaining references for
                        // this device and only logs the device name.
                        tempName = tempName.substring(0, tempName.lastIndexOf("_"));

                        if (tempName.equals(((IBACnetNwObject) networkObjects[j])
                                .getObjectName())) {
                            spyderOnlineUtil.populateNwObjDetails(this, objRefs[i], svIndexToSerialNoMap, (IBACnetNwObject) networkObjects[j]);

                        }
                    }
                }
            } catch (Exception e) {
                BUtilityClass.LOG.trace(new StringBuffer(messageTable[252]).append(this
                        .getName()).toString());
            }
        }

    }

    public ModelInfo getModelInfo() {
        return getModelInfo(this.getControllerModel());
    }

    public ModelInfo getModelInfo(String modelName) {
        BDeviceUtil dvcUtil = new BDeviceUtil(this, applicationLogic);
        return dvcUtil
                .getModelInfo(modelName, getSpyderModels().getModels());
    }

    public ModelInfo getModelInfo(String modelName, int portMap) {
        BDeviceUtil dvcUtil = new BDeviceUtil(this, applicationLogic);
        return dvcUtil.getModelInfo(modelName, getSpyderModels().getModels(),
                portMap);
    }

    public ModelInfo getModelInfoByDispName(String dispName) {
        return BacnetSpyderModels.getInstance().getModelInfoByDispName(dispName);
    }

    public SpyderModels getSpyderModels() {
        return BacnetSpyderModels.getInstance();
    }

    public void handleUploadFailure() {

    }

    /**
     * Loading and unloading are serialized on the device load lock, which getDeviceLoadLock also
     * exposes to other callers.
     */
    public BOrd doLoadControlProgram() {
        BOrd loadOrd = null;
        synchronized (lock) {
            loadOrd = BDeviceModeActions.loadControlProgram(this, true);
        }
        return loadOrd;
    }

    public void doUnloadControlProgram(BBoolean runLocker) {
        synchronized (lock) {
            BDeviceModeActions bDeviceModeActions = new BDeviceModeActions();
            bDeviceModeActions.unloadControlProgram(this,
                    runLocker.getBoolean());
            // Clears the data manager under the same lock so a later load rebuilds it.
            dataManager = null;
        }
    }

    public void syncDeviceDetails(ISpyderDevice tempSpyder,
                                  BApplicationLogic application) {
        application.syncDeviceDetails(tempSpyder, application);
    }

    /**
     * This method is used check if device is loaded then it will return
     * children otherwise it will avoid giving app object to tree.
     */
    public BINavNode[] getNavChildren() {
        boolean alternateFlow = alternateFlowEnabled;
        // Hides the application logic child from the nav tree while the device is not loaded,
        // except in palette space or engineering mode.
        BINavNode[] children = super.getNavChildren();
        // added to check if its palette.
        if (!isLoaded() && !BUtilityClass.isPaletteComponentSpace(this)
                && !(SpyderRegistry.isDeviceInEnggMode(this))
                && get(messageTable[1]) != null) {
            // The array is sized one smaller on the assumption that exactly one child is a
            // BApplicationLogic. The guard on the slot lookup above is what makes that hold.
            BINavNode[] temp = new BINavNode[children.length - 1];
            int copyIndex = 0;
            for (int index = 0; (alternateFlow && index == 0) || children != null
                    && index < children.length; index++) {
                if (!(children[index] instanceof BApplicationLogic)) {
                    temp[copyIndex] = children[index];
                    copyIndex++;
                }
            }
            children = temp;
        }
        return children;
    }

    public BOrd doValidate(BSpyderValidationParameters parameters) {
        BSpyderValidateUtility validateUtility = new BSpyderValidateUtility(this);


        BOrd validateJobSlotPath = validateUtility.doValidate(this, parameters);
        return validateJobSlotPath;
    }

    /**
     * If the Validation job was running, it has to cancelled which is how
     * the invocation is done.
     */
    public void doCancelValidate(BOrd ord) {
        BValidationJob validationJob = (BValidationJob) ord.get(this);
        validationJob.cancel();
    }

    /**
     * sets the instance of the Spyder Validate Utility Class to this member
     * variable.
     */
    private BSpyderValidateUtility validateUtility;
    /**
     * Created lazily and then reused for the life of this device instance.
     */
    public BSpyderValidateUtility getSpyderValidateUtility() {
        if (validateUtility == null)
            validateUtility = new BSpyderValidateUtility(this);
        return validateUtility;
    }

    /**
     * This method is responsible for returning the TimeZone of Supervisor.
     * @return - Supervisor TimeZone
     */
    public BTimeZone doGetStationTimeZone() {
        return BTimeZone.getLocal();
    }


    /**
     * This method is used to trigger compile job.
     */
    public BOrd doCompile(BBoolean runLocker) {

        // The compile job runs asynchronously. A loaded device gets the job's nav ord and an
        // unloaded one gets its slot path ord, so callers must not assume either form.
        BCompilationJob compilationJob = new BCompilationJob(this, runLocker.getBoolean());
        compilationJob.submit(null);

        return (this.isLoaded() ? compilationJob.getNavOrd() : compilationJob
                .getSlotPathOrd());
    }

    /**
     * This flag is to check whether device needs to be compiled or not.
     */
    public boolean isCompileRequired() {
        BSpyderCompileUtility compileUtility = new BSpyderCompileUtility(this);
        try {
            return compileUtility.checkCompile();
        } catch (Exception e) {
        }
        return false;
    }

    private BSpyderCompileUtility compileUtility;
    public BSpyderCompileUtility getSpyderCompileUtility() {
        if (compileUtility == null)
            compileUtility = new BSpyderCompileUtility(this);
        return compileUtility;
    }

    public String readGUIDFromController() {
        BBlob guIDBlob = null;
        BBacnetApplVerNew bacnetApplVer = new BBacnetApplVerNew();
        bacnetApplVer = (BBacnetApplVerNew) getApplVerDetails(BString
                .make(getControllerModel()));
        guIDBlob = bacnetApplVer.getGuID();
        nRevisionNumber = (int) bacnetApplVer.getRevisionNumber();
        FunctionalBlockUIUtil.LOG.trace(new StringBuffer(messageTable[14]).append(guIDBlob).toString());
        // The GUID blob bytes are returned as a hex string. The revision number read with it is
        // stored in nRevisionNumber as a side effect.
        String guIDStr = ByteArrayUtil.toHexString(guIDBlob.copyBytes());
        FunctionalBlockUIUtil.LOG.trace(new StringBuffer(messageTable[15]).append(guIDStr)
                .toString());
        return guIDStr;
    }

    /**
     * The version is cut to its major.minor part before parsing, for example "27.16.3" becomes
     * 27.16. A version with one dot such as "27.16" gives tempDotCount -1 and parses "27". Parse
     * failures are only logged, so validation passes.
     */
    public void validateFirmware(String fwVersion) {
        BComponent[] tempTerminal = this.getTerminalDetails()
                .getListOfInputsAndOutputs();
        int dotIndex;
        double fwDouble = 0;
        try {
            dotIndex = fwVersion.indexOf(".");
            int tempDotCount = fwVersion.substring(dotIndex + 1).indexOf(".");
            fwDouble = Double.parseDouble(fwVersion.substring(0, tempDotCount + dotIndex + 1));

            for (int index = 0; index < tempTerminal.length; index++) {
                BIOTerminal tempSyLKIO = (BIOTerminal) tempTerminal[index];
                if (tempSyLKIO.isSylkIO()
                        && tempSyLKIO.getSylkAdvancedProperties().getCOV() != -1.0F) {
                    if ((tempSyLKIO instanceof IMITerminal || tempSyLKIO instanceof IBITerminal)) {
                        // SylkIO inputs and outputs with COV configured (COV other than -1) need
                        // firmware 27.16 or later. Any one such terminal on older firmware aborts
                        // with a localized error.
                        if (fwDouble < 27.16) {
                            throw new LocalizableRuntimeException(TYPE.getModule()
                                    .getModuleName(), BUtilityClass.lx.getText(messageTable[28]));
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            BUtilityClass.LOG.trace(messageTable[27], e);
        }
    }

    private BacnetSpyderDataManager dataManager;

    public int modeCleanup() {
        return getCommonViewToolBarObject().modeCleanUp(true, BPiranhaModeEnum.EngineeringMode);

    }

    /**
     * Gets the download status
     */
    public BString doGetDownloadStatus() {
        BSpyderDownloadUtility dwnLdUtility = new BSpyderDownloadUtility(this);

       return BString.make(dwnLdUtility.getDownloadStatus());
    }

    public BString doGetStationName() {
        return BString.make(Sys.getStation().getStationName());
    }

    public void restoreClearBindingFlag(boolean flag) {
        setClearBindingFlag(flag);
    }

    /**
     * Gives the user option to directly learn Logic by bypassing discover and learn process.
     */
    public BOrd doLearnLogic() throws Exception {
        BLearnLogicJob learnJob = new BLearnLogicJob();
        learnJob.setDevice(this);
        learnJob.submit(null);
        return learnJob.getSlotPathOrd();

    }

    /**
     * This method handles the action to synchronize the logic from field device to wiresheet.
     */
    public BOrd doSyncFromFieldDeviceToWiresheet() {
        BSpyderUploadUtility uploadUtility = new BSpyderUploadUtility(this);
        return uploadUtility.doSyncFromFieldDeviceToWiresheet();
    }

    /**
     * This method handles the action to synchronize the logic from database device to wiresheet.
     */
    public BOrd doSyncFromDatabaseDeviceToWiresheet() {
        BSpyderUploadUtility uploadUtility = new BSpyderUploadUtility(this);
        return uploadUtility.doSyncFromDatabaseDeviceToWiresheet();

    }

    public void handleBindingsDuringUpload() {
    }

    public void setLnmlFile(String lnmlFile) {

    }

    /**
     * Walks up the parent chain to the enclosing BBacnetNetwork. A device not under a network
     * reaches a null parent and fails with a cast or null error.
     */
    public BComponent getNetworkComponent() {
        boolean b = alternateFlowEnabled;
        BComponent deviceComp = this;
        do {
            deviceComp = (BComponent) deviceComp.getParent();
        } while (!(deviceComp instanceof BBacnetNetwork) && !b);
        return deviceComp;
    }

    /**
     * This actions checks jace platform.
     */
    public BBoolean doCheckIfItsJace() {
        return BBoolean.make(BDeviceUtil.isJacePlatform());
    }

    public BBoolean doIsDeviceOk() {
        BStatus deviceStatus = this.getStatus();
        boolean statusOk = true;
        // Any one of down, disabled, fatal fault or fault counts as not OK.
        if (deviceStatus.isDown() || deviceStatus.isDisabled() || this.isFatalFault() || this.isFault()) {
            statusOk = false;
        }
        return BBoolean.make(statusOk);
    }

    /**
     * The argument must be a BBacnetSpyder; any other ISpyderDevice throws ClassCastException.
     */
    public void copyFromSpyder(ISpyderDevice device) {
        this.copyFrom((BBacnetSpyder) device);
    }

    public ISpyderDevice backUpSpyder() {
        BBacnetSpyder backUpDevice = new BBacnetSpyder();
        backUpDevice.copyFrom(this);
        return backUpDevice;
    }

    public String getJobRunnigStatus() {
        return getSErrorStatus();
    }

    public int getTimeForUnconfiguredScheduleEvent() {
        return BBacnetSpyderCompilation.TIME_FOR_UNCONFIG_SCHEDULE_EVENT;
    }

    public Object getDeviceLoadLock() {
        return lock;
    }

    /**
     * A retry download property is added only for BACnet communication failures; other exceptions
     * leave the device unchanged.
     */
    public void checkAndAddRetryDownloadProp(Exception connectionFailureException) {
        if ((connectionFailureException instanceof BacnetException))
            BSpyderDownloadUtility.addRetryDownloadProp(this);
    }

    public void removeRetryDownloadProp() {
        BSpyderDownloadUtility.removeRetryDownloadProp(this);
    }

    public void doInitializeResource() {
        ISpyderDevice device = this;
        BDeviceUtil.doInitializeResource(device, null, null);
    }

    /**
     * Only relay models re-read the revision number from the controller; other models keep the
     * stored value.
     */
    public void doReadRevNumberFromControllerAndSetInDevice() {
        if (BUtilityClass.isSpyderRelayModel(getControllerModel())) {

            //FETCH THE REVISION NUMBER FROM THE CONTROLLER.
            BUtilityClass.LOG.trace(new StringBuffer(messageTable[163]).append(
                    getRevisionNumber()).toString());

            // The value read from the controller is stored directly as the device revision number.
            int retryCount = readRevisionNumberFromController();
            BUtilityClass.LOG.trace(new StringBuffer(messageTable[164]).append(retryCount)
                    .toString());
            setRevisionNumber(retryCount);
        }

    }

    /**
     * Returns the firmware model last set here, held per instance and not persisted as a property.
     */
    public int getFwModelReadFromDevice() {
        return cachedCount;
    }

    public void setFwModelReadFromDevice(int fwModelRed) {
        cachedCount = fwModelRed;
    }

    private static String cachedValue;
    private int cachedCount;

    public void updateNSValueFromExternalTool(BInputPoint input, float value) throws Exception {
        BDeviceUtil dvcUtil = new BDeviceUtil(this, null);
        dvcUtil.updateNSValueFromExternalTool(input,value);


    }
    public void updateContantValueFromExternalTool(BInputPoint input, float value) throws Exception {
        BDeviceUtil dvcUtil = new BDeviceUtil(this, null);
        dvcUtil.updateContantValueFromExternalTool(input,value);
    }

    public short getConfigFileNumber() {
        return configFileNumber;
    }

    public short getParamFileNumber() {
        return paramFileNumber;
    }

    /**
     * Returns the bindings count field, which serves as the proxy file number.
     */
    public short getProxyFileNumber() {
        return bindingsCount;
    }

    public short getFileOffsetFileNumber() {
        return fileOffsetFileNumber;
    }

    public String getOldDefaultModel() {

        return messageTable[227];
    }

    public short getZioWriteOnlyFlag() {
        return 0;
    }

    public boolean isFixedNetworkObjectEditable() {
        return false;
    }

    public Map getListOfFixedNetworkObjects(Map fixedNwObjects) {
        return null;
    }

    public boolean isSylkIoExtensionModified() {
        return getSylkIoExtensionModified();
    }

    public boolean stopDownloadOnValidationError() {
        return true;
    }

    public void setItemAddScenario(boolean isItemBeingAdded) {

    }

    private ObjectSubscriber objectSubscriber;
    /**
     * One subscriber is reused across calls until released, so repeated acquires add to the same
     * subscription set.
     */
    public void doAcquireTempSubscription(BApplicationLogic applicationLogic) {
        if(objectSubscriber == null){
            objectSubscriber = new ObjectSubscriber();
        }
        objectSubscriber.subscribe(applicationLogic);
    }
    /**
     * Releasing unsubscribes everything acquired so far and drops the subscriber; releasing again
     * does nothing.
     */
    public void doReleaseTempSubscription(){
        if(objectSubscriber != null){
            objectSubscriber.unsubscribeAll();
            objectSubscriber = null;
        }

    }
}
