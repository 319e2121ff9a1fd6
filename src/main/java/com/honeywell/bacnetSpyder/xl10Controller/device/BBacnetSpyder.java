package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BacnetSpyderDataManager;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.BWaitObject;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.CommonViewToolBar;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ISpyderLogger;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderCompileUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ICompiler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.IDeviceFileWriter;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BSpyderValidateUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 * One component fills every listed role (device mode, download, upload, license, compile,
 * validate, binding and more), so changing a shared member can affect several of these interface
 * contracts at once.
 */
public class BBacnetSpyder
        extends BBacnetDevice
        implements IDeviceMode,
                   ISpyderDevice,
                   ISpyderDownload,
                   ISpyderLicense,
                   ISpyderUpload,
                   IOnlineNetworkInterfaceHandler,
                   ISpyderCompile,
                   ISpyderBoac,
                   ISpyderValidate,
                   IBacnetBindable
{

    public static final Property revisionFlag;
    public static final Property controlNvRamFlag;
    public static final Property niChangeFlag;
    public static final Property compileStatusFlag;
    public static final Property appModifiedFlag;
    public static final Property controllerModel;
    public static final Property appLogicCategory;
    public static final Property appLogicFeatures;
    public static final Action unloadControlProgram;
    public static final Action acquireTempSubscription;
    public static final Action releaseTempSubscription;
    public static final Property clearBindingFlag;
    public static final Property lastGUID;
    public static final Property timeZone;
    public static final Property binaryModified;
    public static final Property nvModifiedFlag;
    public static final Property revisionNumber;
    public static final Property validateStatus;
    public static final Property daylightSavings;
    public static final Property flowCalibrationFlag;
    public static final Property EffectiveMode;
    public static final Property RequestedMode;
    public static final Property EffectiveState;
    public static final Property RequestedState;
    public static final Property sErrorStatus;
    public static final Property busyFlag;
    public static final Property objPiranhaMode;
    public static final Property majorVersion;
    public static final Property minorVersion;
    public static final Property PointsChanged;
    public static final Property UUID;
    public static final Property version;
    public static final Property ModifiedFlag;
    public static final Property attachment;
    public static final Property loaded;
    public static final Property description;
    public static final Property virtualFileName;
    public static final Property firmwareCheckEnabled;
    public static final Property virtualLoad;
    public static final Property maxInfoFrames;
    public static final Property deviceStatus;
    public static final Property macInstanceChanged;
    public static final Property bacFile;
    public static final Property autoAlarmRefreshFlag;
    public static final Property autoAlarmRefreshRate;
    public static final Property appUUID;
    public static final Property terminalDetails;
    public static final Property sylkTIFolder;
    public static final Property logicLoaded;
    public static final Property debugList;
    public static final Property compiledFwModel;
    public static final Property modeChangeInProgress;
    public static final Property sylkIoExtensionModified;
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
    public static final Action modeChangeAction;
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
    public static final Action initializeResource;
    public static final Action readRevNumberFromControllerAndSetInDevice;
    public static final Action setModeToAuto;
    public static final Action setOutputsToAuto;
    public static final Action handleCut;
    public static final Action checkIfItsJace;
    public static final Action getDownloadStatus;
    public static final Action isDeviceOk;
    public static final Action performRevisionNumberCheck;
    public static final Type TYPE;
    private static final Map configMap;
    public static final Lexicon lx;
    /**
     * These streams are static, so every device instance in the same runtime shares one input and
     * one output stream and its buffer state.
     */
    private static AsnInputStream asnInputStream;
    private static AsnOutputStream asnOutputStream;
    /**
     * The three config error codes are consecutive (24, 25, 26) and public, so callers may depend
     * on their exact values.
     */
    public static final int CONFIG_ERROR_ID = 24;
    public static final int CONFIG_ERROR_NATURE = 25;
    public static final int CONFIG_ERROR_RECORD = 26;
    /**
     * The param, proxy and config file numbers are distinct and consecutive: config is 301, param
     * 302 and proxy 303. Renumbering one changes which file a given number refers to.
     */
    public static final int PARAM_FILE_NUMBER = 302;
    public static final int PROXY_FILE_NUMBER = 303;
    public static final int CONFIG_FILE_NUMBER = 301;
    public static final String OBJECT_TYPE;
    public static final String OBJECT_IDENTIFIER;
    public static final String PROPERTY_IDENTIFIER;
    public static final String DATA_TYPE;
    public static final String PROPERT_VALUE;
    public static final String MODEL;
    public static final String PROPERT_ARRAY_INDEX;
    public static final String DEVICE;
    public static final String OBJECT_ID;
    public static final String FILE_SIZE;
    public static final String FILE_START_POSITION;
    public static final String REQUESTED_OCTET_COUNT;
    /**
     * The data type codes run without gaps from 0 (boolean) to 12 (null). They are public
     * constants, so any stored or exchanged code keeps its meaning only if these values stay the
     * same.
     */
    public static final int DATA_TYPE_BOOLEAN = 0;
    public static final int DATA_TYPE_STRING = 1;
    public static final int DATA_TYPE_DATE = 2;
    public static final int DATA_TYPE_DOUBLE = 3;
    public static final int DATA_TYPE_ENUM = 4;
    public static final int DATA_TYPE_FLOAT = 5;
    public static final int DATA_TYPE_REAL = 6;
    public static final int DATA_TYPE_INTEGER = 7;
    public static final int DATA_TYPE_SIGNED = 8;
    public static final int DATA_TYPE_SIGNED_INTEGER = 9;
    public static final int DATA_TYPE_TIME = 10;
    public static final int DATA_TYPE_UNSIGNED = 11;
    public static final int DATA_TYPE_NULL = 12;
    /**
     * These strings are public, static and mutable. Every instance shares one copy, and a write
     * made for one device is visible to all others.
     */
    public static String sObjectTypes;
    public static String sObjectIDs;
    public static String sPropIDs;
    public static String sWriteValues;
    public static String sPresentValues;
    /**
     * SIZE_INDEX is 0, CAPACITY_INDEX is 1 and OFFSET_INDEX is 3. No constant names index 2, so
     * these slots are not a contiguous run.
     */
    public static final int OFFSET_INDEX = 3;
    public static final int CAPACITY_INDEX = 1;
    public static final int CRC_PLUS_LENGTH = 4;
    public static final int SIZE_INDEX = 0;
    private static final Lexicon moduleLexicon;
    private static String cachedString;
    /**
     * These entry and header sizes are static but not final, so an assignment at runtime changes
     * them for every instance.
     */
    public static int POLL_ENTRY_SIZE;
    public static int BINDINGS_HDR_SIZE;
    public static int PUSH_ENTRY_SIZE;
    private String applicationUUID;
    private ObjectSubscriber objectSubscriber;

    private int cachedCount;
    /**
     * This is a per-instance lock object. Code that synchronizes on it coordinates only with work
     * on the same device, not across devices.
     */
    private Object lock;

    private BComponent[] allComponents;
    private BComponent[] allInputPoints;
    public int nRevisionNumber;
    public int nBrandID;
    private BApplicationLogic applicationLogic;
    private BIResourceManager resourceManager;
    private CommonViewToolBar toolBar;
    private BWaitObject waitObject;
    private IControllerSpecificInfo controllerInfo;
    private boolean connected;
    private boolean fullDownloadFlag;
    private boolean active;
    private boolean compiling;
    private boolean forceFullDownloadFlag;
    private String firmwareVersion;
    private ISpyderLogger errorLogger;
    private ICompiler compiler;
    private BString toolVersion;
    protected IDeviceFileWriter deviceFileWriter;
    private IValidator validator;
    private BacnetSpyderDataManager dataManager;
    private boolean initialized;
    private int instanceNumber;
    private String controllerId;
    private int networkNumber;
    private BSpyderValidateUtility validateUtility;

    private BSpyderCompileUtility compileUtility;
    private boolean checkDownloadInvoked;

    private BComponent backupComponent;
    private Map backupBindingMap;

    /**
     * These file numbers and the bindings count are shorts, so they hold -32768 to 32767. The file
     * number constants 301 to 303 fit within that range.
     */
    private short configFileNumber;
    private short paramFileNumber;
    private short bindingsCount;
    private short fileOffsetFileNumber;
    private BSpyderOnlineUtil onlineUtility;

    static Class typeClass;
    static Class componentClass;
    static Class connectionClass;
    static Class arrayElementClass;
    static Class scheduleObjectClass;
    static Class objRefClass;

    /**
     * This flag is static, so setting it switches the alternate flow for every device instance at
     * once, not just one.
     */
    public static boolean alternateFlowEnabled;
    private static final String[] messageTable;
}
