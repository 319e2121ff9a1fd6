package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileWriter;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.restorer.BAppLogicRestorer;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ICompiler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.AlarmDisableStore;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.SpyderDataStruct;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceModeActions;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSpyderUploadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ConfigError;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.IDeviceFileWriter;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BIUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.IllegalNameException;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.timezone.TimeZoneDatabase;
import javax.baja.util.Lexicon;

/**
 * The BBacnetSpyder class is used to represent a Bacnet
 * device in Bacnet network.
 *
 */
public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload, 
IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac,
ISpyderValidate, IBacnetBindable
{  	
  public static final Property timeZone;

  public static final Action generateNetworkObjects;

  public static final Action getNetworkObject;

  public static final Action setBusyFlagAction;

  public static final Action setNetworkObj;

  public static final Action timeSync;

	public static final Type TYPE;
	
	private static final Map configMap;
	
	public static final Lexicon lx;

	private static AsnInputStream asnInput;
	
	public static final String OBJECT_TYPE;
	
	public static final String OBJECT_IDENTIFIER;
	
	public static final String PROPERTY_IDENTIFIER;

	public static final String DATA_TYPE;
	
	public static final String PROPERT_VALUE;
	
	private static String cachedValue;
	
	private String applicationUUID;

	private ObjectSubscriber objectSubscriber;
	
	private Object lock;

	private BApplicationLogic applicationLogic;

	private boolean active;

	private ICompiler compiler;

	private BString toolVersion;

	protected IDeviceFileWriter deviceFileWriter;
	
	public static boolean alternateFlowEnabled;
	
	private static final String[] messageTable;

	public void beginSpyderDownload() {
		new BSpyderDownloadUtility(this).beginDownload();
	}

	/**
	 * Sets the clear binding flag on the network interface folder of the device's
	 * application logic, or on the device itself when there is no application logic.
	 */
	public static void setClearBindingFlag(BBacnetSpyder spyder, boolean clear) {
		BApplicationLogic logic = (BApplicationLogic) ((BComponent) spyder).get(messageTable[1]);
		// Without application logic, the flag is set on the device. With logic, the flag goes on
		// the logic's network interface folder, and on the device too only in the alternate flow.
		if (logic != null) {
			((BBacnetNIFolder) logic.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())).setClearBindingFlag(clear);
			if (!alternateFlowEnabled) {
				return;
			}
		}
		spyder.setClearBindingFlag(clear);
	}
	
	/**
	 * Always reports that no network objects have to be generated before a download.
	 * @return downloadCompleted
	 */
	public boolean checkGenerateNetObjFlagForDownload(){
		// Always false, so no network objects are ever generated before a download.
		boolean downloadCompleted = false;
		return downloadCompleted;
	}

	/**
	 * Finishes a download: waits for the controller to report completion, checks for
	 * configuration errors and resets the download state of the device.
	 */
	public void endSpyderDownload(){		
		// The flag is read once so that all steps of this download follow the same flow, even if
		// another call toggles it meanwhile.
		boolean alternateFlow = alternateFlowEnabled;
		try{
			deviceFileWriter.endDownload();
			
			BComponent networkObj1 = new BComponent();
			BComponent networkObj2;

			networkObj1.add(OBJECT_TYPE, BInteger.make(2));
			networkObj1.add(OBJECT_IDENTIFIER, BInteger.make(5));
			networkObj1.add(PROPERTY_IDENTIFIER, BInteger.make(85));
			networkObj1.add(PROPERT_VALUE, BFloat.make(0));
			networkObj1.add(DATA_TYPE, BInteger.make(5));
			
			setNetworkObj(networkObj1);


			networkObj2 = new BComponent();
			networkObj2.add(OBJECT_TYPE, BInteger.make(2));
			networkObj2.add(OBJECT_IDENTIFIER, BInteger.make(5));
			networkObj2.add(PROPERTY_IDENTIFIER, BInteger.make(85));
			networkObj2.add(DATA_TYPE, BInteger.make(5));

			BFloat responseValue = null;
			
			// The initial value is always overwritten by the loop header.
			int counter = Byte.MIN_VALUE;
			// Polls at most 30 times, 3 seconds apart, so the wait for completion is bounded at
			// about 90 seconds. A read that throws uses up one attempt and the loop goes on.
			for (counter = 1; counter <= 30; counter++) {
				try {
					Thread.sleep(3 * 1000);
					responseValue = (BFloat) getNetworkObject(networkObj2);

					// The controller reports download completion by this value reaching zero, read
					// back through the same object the previous step wrote zero to; the fractional
					// part is cut off, so a reading of 0.7 also counts as done.
					if ((int) responseValue.getFloat() == 0) {
						break;
					} else {
						BUtilityClass.LOG.trace(new StringBuffer(messageTable[109]).append(responseValue).append(messageTable[110]).append(counter).toString());
					}
				} catch (Exception e) {
					BUtilityClass.LOG.trace(new StringBuffer(messageTable[108]).append(counter).toString());
					continue;
				}
				// In the alternate flow only one successful read is made, whatever value it
				// returns.
				if (alternateFlow) {
					break;
				}
			}
			// If every read threw, responseValue is still null here and this line throws. The
			// outer catch then turns that into a failed download.
			BUtilityClass.LOG.trace(new StringBuffer(messageTable[103]).append((int) responseValue.getFloat()).toString());
			// A nonzero value after the last attempt means the controller never confirmed
			// completion, so the download is failed.
			if ((int) responseValue.getFloat() != 0) {
				throw new LocalizableRuntimeException(messageTable[19], BUtilityClass.lx.getText(messageTable[107]));
			}

			ConfigError configError = getConfigError();

			// On a configuration error the flags are set before throwing, so the next attempt
			// recompiles and writes everything again. The error id, nature and record number are
			// passed as message arguments.
			if (configError != null) {
				setCompileStatusFlag(3);
				setControlNvRamFlag(true);
				setNiChangeFlag(true);
				throw new LocalizableRuntimeException(messageTable[19], BUtilityClass.lx.getText(messageTable[106],
						new String[] { configError.getConfigErrorId() + "", configError.getConfigErrorNature() + "",
								configError.getRecordNumber() + "" }));
			}
			checkAndSetDeviceInUse(BUtilityClass.PIRANHA_IN_USE_NUMBER);
			
			// The fixed pauses here and below give the controller time between the download,
			// saving the binaries and the reset.
			java.lang.Thread.sleep(3000L);
			
			FunctionalBlockUIUtil.LOG.message(messageTable[104]);

			saveContainerBinaries();

			FunctionalBlockUIUtil.LOG.message(messageTable[113]);
			timeSyncQuietly();
			
			resetDeviceInUse();

			int revisionNumber;
			java.lang.Thread.sleep(5000);
			// Relay models take the revision number from the status value; all other models read
			// it directly. The alternate flow resets a second time with the directly read number.
			if (BUtilityClass.isSpyderRelayModel(getControllerModel())) {
				revisionNumber = readStatusValue();
				resetAfterDownload(revisionNumber);
				if (alternateFlow) {
					revisionNumber = getRevisionNumber();
					resetAfterDownload(revisionNumber);
				}
			} else {
				revisionNumber = getRevisionNumber();
				resetAfterDownload(revisionNumber);
			}
			
			setLastGUID(getAppUUID());
			
			enableDisablePollingOnNetworkobjs(true);
			
			if(getSpyderCompiler()!=null){
				getSpyderCompiler().cleanup();
				compiler = null;
			}
			
			deviceFileWriter = null;
			setBusyFlagAction(BBoolean.FALSE);
			if(get(messageTable[43])!=null){
				remove(messageTable[43]);
			}
			setSErrorStatus("");
			setDeviceStatus(1);
			setMacInstanceChanged(false);
			checkAndSetDeviceStatus();
			BUtilityClass.LOG.message(messageTable[112]);
		} 
  	  catch (Exception e) {
  		  resetDeviceInUse();
  		  setBusyFlagAction(BBoolean.FALSE);
  		  if(get(messageTable[43])!=null){
  			remove(messageTable[43]);
  		  }
  		  setSErrorStatus("");
  		  FunctionalBlockUIUtil.LOG.trace(messageTable[111]);
  		  FunctionalBlockUIUtil.LOG.error(messageTable[105]);
  		  // Status 4 marks a failed download. The compile status is set to 4 only when no earlier
  		  // step has set it, so the 3 set for a configuration error is kept.
  		  setDeviceStatus(4);  		  
  		if(getCompileStatusFlag()==0){
  			setCompileStatusFlag(4);
  		}
  		  throw new LocalizableRuntimeException(messageTable[19], getName()+messageTable[55]+e.getMessage());
  	  }
  	  finally{
  		  deviceFileWriter = null;
  		  compiler = null;
  		  setToolVersion(null);
  		  if(get(messageTable[43])!=null)
  			remove(messageTable[43]);
  		  setSErrorStatus("");
  		  setSpyderCompiler(null);
  		  setFullDownloadFlag(false);
  		  setQuickDownloadFlag(false);
  		  setCheckDownloadInvoked(false);
  	  }
		// The alternate-flow switch flips only after the whole method has run, because each method
		// reads alternateFlowEnabled once at its start. A download that throws leaves the switch
		// unchanged.
		if (BNetworkObject.toggleEnabled) {
			alternateFlowEnabled = !alternateFlow;
		}
	}

	private final void resetAfterDownload(int revisionNumber) {
		setClearBindingFlag(this, false);/* clear bindings and reset revision number */
		BSpyderDownloadUtility.resetFlagsAndSetRevisionNumber(this, revisionNumber);
  	}
	
	/**
	 * Synchronizes the device time, logging a failure instead of throwing it.
	 */
	private final void timeSyncQuietly() {
		try {
			timeSync(BBoolean.TRUE);
		} catch (final Exception e) {
			BUtilityClass.LOG.trace(messageTable[214]);
		}
	}

	/**
	 * Updates the alarm disable store from the alarm status properties and writes it to the controller.
	 */
	public void enableDisableAlarms() {
		boolean alternateFlow = alternateFlowEnabled;
		AlarmDisableStore store = new AlarmDisableStore(this, getModelInfo());
		try {
			BComponent alarmComponent = (BComponent) get(messageTable[29]);
			Property[] alarmPropertyArray = alarmComponent.getPropertiesArray();
			boolean isValidObject = true;
			int status = 1;
			int alarmBitEntity;
			int alarmBitEntityData;
			// in the alternate flow the first entry is processed without the bounds check
			for (int i = 0; (alternateFlow && i == 0) || i < alarmPropertyArray.length; i++) {
				String alarmPropertyName = alarmPropertyArray[i].getName();
				status = (int) ((BStatusNumeric) alarmComponent.get(alarmPropertyArray[i])).getNumeric();
				String propertyName = stripTrailingIndex(alarmPropertyName);
				int propertyType = getPropertyTypeCode(alarmPropertyName);
				int propertyInstance = parseTrailingNumber(alarmPropertyName, propertyType);
				isValidObject = new BBACnetObjectManager().checkObjectForBindings(propertyName, null, this, propertyType, propertyInstance);
				// Each status value picks one bit in the store: byte status / 8, bit status % 8.
				// For example, status 19 gives byte 2 and mask 1 << 3 = 8.
				alarmBitEntity = status / 8;
				alarmBitEntityData = 1 << (status % 8);
				int alarmStoredValue = ((BFloat) ((SpyderDataStruct) store.getDataItem(alarmBitEntity)).getValue()).getInt();
				// An object that has bindings has its bit cleared; one without bindings has its
				// bit set. In the alternate flow the bit always ends up set.
				if (isValidObject) {
					if ((alarmStoredValue & alarmBitEntityData) != 0)
						alarmStoredValue = alarmStoredValue ^ alarmBitEntityData;
				}
				if (!isValidObject || alternateFlow) {
					if ((alarmStoredValue & alarmBitEntityData) == 0)
						alarmStoredValue = alarmStoredValue ^ alarmBitEntityData;
				}
				store.setValue(alarmBitEntity, BFloat.make(alarmStoredValue));
			}
			BBacnetFileWriter bacnetFileWriter = new BBacnetFileWriter(this);
			BBacnetFileWriter.state = 0;
			BBacnetFileWriter.event = 6;
			// The program object is halted before the store is written and run again afterwards. A
			// failure at either step raises the same error.
			boolean isOpened = BBacnetFileUtil.haltTheProgramObject(302, this);
			boolean isWritten = false;
			if (isOpened)
				isWritten = bacnetFileWriter.writeAlarmDisableStore(store);
			if (!isWritten || !isOpened) {
				throw new LocalizableRuntimeException(messageTable[19], messageTable[35]);
			}
			isOpened = BBacnetFileUtil.reRunProgramObject(302, this);
			if (!isOpened) {
				throw new LocalizableRuntimeException(messageTable[19], messageTable[35]);
			}
		} catch (LocalizableRuntimeException lre) {
			throw new LocalizableRuntimeException(messageTable[19], lre.getMessage());
		} catch (Exception e) {
		} finally {
			setBusyFlagAction(BBoolean.FALSE);
			setSErrorStatus("");
		}
	}

	private final int parseTrailingNumber(String propertyName, int typeCode) {
		
		  // Type 85 names carry no instance number, so -1 is returned. Other names must end in
		  // exactly two digits; for example "x_07" gives 7, and any other ending throws
		  // NumberFormatException.
		  if (85 == typeCode) return -1;
		  return Integer.parseInt(propertyName.substring(propertyName.length()-2, propertyName.length()));
		}

	private final int getPropertyTypeCode(String propertyName) {
		int typeCode;
		// The suffix taken from the last underscore, with the underscore included, decides the
		// type code. A name with no underscore throws StringIndexOutOfBoundsException here.
		if(propertyName.substring(propertyName.lastIndexOf('_') , propertyName.length()).equals(messageTable[33])) {
			typeCode = 85;
		}
		else{
			typeCode = 86;
		}
		return typeCode;
	}

	private final String stripTrailingIndex(String propertyName) {

		// Requires an underscore in the name; everything before the last one is kept.
		return propertyName.substring(0, propertyName.lastIndexOf('_'));
	}
	  
	  /**
	   * Runs the upload check with default upload parameters and a check context.
	   *
	   * @param subscriber Provides access to information being uploaded.
	   */
	  public void checkSpyderUpload(ObjectSubscriber subscriber) {
	    BasicContext uploadContext = new BasicContext(BFacets.make(messageTable[67], true));
	    try {
	      checkSpyderUpload(new BUploadParameters(),subscriber,uploadContext);
	    } catch (Exception e) {
	      throw new LocalizableRuntimeException(messageTable[19], e.getMessage());
	    }
	  }
	  
	  /**
	   * Prepares the information needed by the Spyder
	   * before initiating upload using BBacnetDevice.doUpload.
	   * @param uploadParam Information for uploading activity
	   * @param subscriber Provides access to information being uploaded.
	   * @param Parameter Upload context; nothing is done when it is null.
	   * @throws Exception
	   */
	  public void checkSpyderUpload(BUploadParameters uploadParam,ObjectSubscriber subscriber, Context Parameter) throws Exception
	  {		  
		  boolean alternateFlow = alternateFlowEnabled;
		  // A null context means no upload is done at all, not even the pre-upload step.
		  if(Parameter == null){
			  return;
		  }
		  preSpyderUpload();
		  boolean skipUploadCheck = false;
		  // When this marker slot exists, it is consumed and the quick/full upload check is
		  // skipped, except in the alternate flow. The finally block removes the marker again if
		  // the check added it.
		  if(get(messageTable[166]) != null){
			  remove(messageTable[166]);
			  skipUploadCheck = !alternateFlow;
		  }
		  if(!skipUploadCheck){
			  try{
				  BSpyderUploadUtility uploadUtility = new BSpyderUploadUtility(this);
				  uploadUtility.checkForQuickOrFullUpload(null);
			  }finally{
				  if(get(messageTable[166]) != null){
					  remove(messageTable[166]);
				  }
			  }
		  }
		  // Logic is only created when none is held. If the quick-upload marker is present, the
		  // stored control program is loaded; otherwise fresh logic is added. Either way the
		  // subscriber is attached to the new logic.
		  if(applicationLogic == null) {
			  if(get(messageTable[167])!=null) {
				  BUtilityClass.LOG.trace(messageTable[168]);
				  
				  try {
					  BDeviceModeActions.loadControlProgram(this, false);
				  } catch (LocalizableRuntimeException lre) {
					  String msg = lre.getLocalizedMessage();
					  throw new LocalizableRuntimeException(messageTable[19], msg);
				  }
				applicationLogic = (BApplicationLogic) get(messageTable[1]);
				subscriber.subscribe(applicationLogic);
				if (alternateFlow) {
					add(messageTable[1], BDeviceUtil.getFreshLogic(this), 2);
					applicationLogic =(BApplicationLogic) get(messageTable[1]);
					subscriber.subscribe(applicationLogic);
				}
			  }
			  else {
				add(messageTable[1], BDeviceUtil.getFreshLogic(this), 2);
				applicationLogic = (BApplicationLogic) get(messageTable[1]);
				subscriber.subscribe(applicationLogic);
			  }
		  }
		  // The quick-upload marker is read into the flag and then removed before the upload
		  // starts, so it applies to one upload only.
		  boolean isQuickUpload = false;
		  if(get(messageTable[167]) != null)
			  isQuickUpload = true;
		  setQuickUploadFlag(isQuickUpload);
		  if(get(messageTable[167]) != null)
			  remove(messageTable[167]);
		  super.doUpload(uploadParam,Parameter);
	  }
	  
	  /**
	   * Uploads the configuration from the controller with the uploader of its model.
	   * @param subscriber
	   */
	  public void beginSpyderUpload(ObjectSubscriber subscriber)
	  {
		  validateUpload();
		  try {
			  FunctionalBlockUIUtil.LOG.message(messageTable[177]);
			  BBoolean isUploadInProgress = setBusyFlagAction(BBoolean.TRUE);
			  // The upload runs only when setting the busy flag succeeds. Otherwise the method
			  // returns without doing anything.
			  if(BBoolean.TRUE == isUploadInProgress) {
				  setSErrorStatus(lx.getText(messageTable[178]));
				  BIUpload uploader = null;
				  String model = BUtilityClass.readControllerModelFromDevice(this);
                                uploader = BUtilityClass.getUploader(getModelInfo(model));
				  if (uploader == null) {
					  throw new LocalizableRuntimeException(messageTable[19], messageTable[172]);
				  }
                  if (uploader != null) {
                	  if (get(messageTable[67]) == null)
                		  add(messageTable[67], (BValue) uploader, 4);
                	  uploader.setNetworkUpload(BUtilityClass.getModelFactoryReference(model).getNetworkUploadObject());
                  }
				  int devicePresent = uploader.uploadCnfg(this, subscriber);

				  // A nonzero result from uploadCnfg clears the busy flag at once; the rest of the
				  // post-upload work still runs.
				  if(devicePresent != 0){
					  setBusyFlagAction(BBoolean.FALSE);
				  }
  
				  if (get(messageTable[67]) != null)
					  remove(messageTable[67]);
                                BIApplication app = (BIApplication)this.get(messageTable[1]);
                                try {
                                      // Uploading into this controller model, or while not in
                                      // engineering mode, is rejected. Other exceptions from
                                      // generating network objects are ignored.
                                      if (app.getControllerModel().compareToIgnoreCase(messageTable[179]) == 0) {
                                          throw new LocalizableRuntimeException(messageTable[19], messageTable[176]);
                                      }
	  				if(!isCurrentModeEngineering())
	  					throw new LocalizableRuntimeException(messageTable[19], messageTable[175]);
					  setFullDownloadFlag(true);
					  setQuickDownloadFlag(true);
		  			  generateNetworkObjects();
	  				}
	  				catch(LocalizableRuntimeException e) {
	  					throw new LocalizableRuntimeException(messageTable[19], e.getMessage());	
			
					}catch(Exception e) {
					}
					  if(get(messageTable[174]) != null)
						  	remove(messageTable[174]);
				  	BSpyderUploadUtility uploadUtility = new BSpyderUploadUtility(this);
				  	uploadUtility.postSpyderUpload();
				  }
		  		} 
		  catch(Exception e) {
			e.printStackTrace();
			resetDeviceInUse();
			setBusyFlagAction(BBoolean.FALSE);
			if(get(messageTable[43])!=null) {
				remove(messageTable[43]);
			}
			if(get(messageTable[67])!=null) {
				remove(messageTable[67]);
			}
			FunctionalBlockUIUtil.LOG.trace(messageTable[173]);
			FunctionalBlockUIUtil.LOG.error(messageTable[171]);
			throw new LocalizableRuntimeException(messageTable[19], e.getMessage());
		  }
	  }
	  
	  /**
	   * Perform cleanup after upload.
	   */
	  public void endSpyderUpload() {
		  try {
			  // A full upload drops every link and knob held by the network's link manager and
			  // then restores the bindings. A quick upload only updates the network objects.
			  if (!getQuickUploadFlag()) {
				  BBacnetNetwork network = LinkUtil.getNetworkForDevice(this);
				  if (network.get(IBacnetBindable.LINK_MANAGER) != null) {
					  final BBacnetLinkManagerUtil bindutil = (BBacnetLinkManagerUtil) (Object) network
							.get(IBacnetBindable.LINK_MANAGER);
					  bindutil.removeAllLinksAndKnobs(this);
				  }
				  restoreBindings();
			  }
			  if (getQuickUploadFlag()) {
				  FunctionalBlockUIUtil.LOG.trace(messageTable[266]);
				  updateNetworkObjectsForQuickUpload();
			  }
			  // A failure to read the time zone is only logged, so it never stops the upload
			  // cleanup.
			  try {
				  readAndUpdateTimeZoneFromController();
			  } catch (Exception e) {
				  BUtilityClass.LOG.trace(messageTable[214]);
			  }

			  int revisionNumber;
			  if (BUtilityClass.isSpyderRelayModel(getControllerModel())) {
				  revisionNumber = readStatusValue();
				  if (alternateFlowEnabled) {
					  revisionNumber = getRevisionNumberFromController(getControllerModel());
				  }
			  } else {
				  revisionNumber = getRevisionNumberFromController(getControllerModel());
			  }
			  setRevisionNumber(revisionNumber);

			  resetDeviceInUse();
			  setBusyFlagAction(BBoolean.FALSE);
			  if (get(messageTable[43]) != null) {
				  remove(messageTable[43]);
			  }
			  setSErrorStatus("");

			  String name = getItemName();
			  BComponent parent = (BComponent) this.getParent();
			  // The device is renamed to the unescaped item name. An illegal or duplicate name is
			  // only logged, and the old name is kept.
			  try {
					Property fromType = parent.getProperty(getName());
					parent.rename(fromType , SlotPath.unescape(name));			} 
			  catch (IllegalNameException ine) {
				  BUtilityClass.LOG.trace(messageTable[265]);
			  } catch (DuplicateSlotException dse){
				  BUtilityClass.LOG.trace(messageTable[267],dse);
			  }
			  
				  if (!getQuickUploadFlag()) {
					  try {
						  BApplicationLogic applogic = (BApplicationLogic)get(messageTable[1]);
						  BAppLogicRestorer restorer = new BAppLogicRestorer(); 
						  restorer.restore(applogic);
						  restorer = null;
						  applogic = null;
					  } catch (Exception ex) {
						  BUtilityClass.LOG.trace(messageTable[76], ex);
					  }
				  } 
		  } catch (Exception ex) {
			  resetDeviceInUse();
			  setBusyFlagAction(BBoolean.FALSE);
			  if (get(messageTable[43]) != null) {
					remove(messageTable[43]);
			  }
				setSErrorStatus("");
			  FunctionalBlockUIUtil.LOG.error(messageTable[264]);
			  // An exception with no message is swallowed after cleanup, so the caller sees no
			  // error.
			  if (ex.getMessage() != null) {
				  throw new LocalizableRuntimeException(messageTable[19], ex.getMessage());
			  }
		  } finally {
			  toolVersion = null;
			}
	  }
	  
	  public void readAndUpdateTimeZoneFromController()
	  {
	      boolean alternateFlow = alternateFlowEnabled;
		  // Reads the controller's UTC offset from its device object; the value is in minutes.
		  int deviceInstance = getConfig().getDeviceObject().getObjectId().getId();

		  BInteger objectType = BInteger.make(8);
		  BInteger objectIdentifier = BInteger.make((int)deviceInstance);
		  BInteger propertyIdentifier = BInteger.make(119);
		  BInteger dataType = BInteger.make(7);
		  BComponent networkObj = new BComponent();
		  networkObj.add(OBJECT_TYPE,objectType);
		  networkObj.add(OBJECT_IDENTIFIER,objectIdentifier);
		  networkObj.add(PROPERTY_IDENTIFIER,propertyIdentifier);
		  networkObj.add(DATA_TYPE, dataType);
		  BInteger controllerTimeOffset = (BInteger)getNetworkObject(networkObj);

		  BUtilityClass.LOG.trace(new StringBuffer(messageTable[270]).append(controllerTimeOffset.getInt()).toString());

		  /* the controller's offset has the opposite sign of the station's; flip it before comparing */

		  controllerTimeOffset = BInteger.make(controllerTimeOffset.getInt() * -1);
		  // The station offset is in milliseconds; dividing by 60000 gives minutes, so 3600000
		  // becomes 60.
		  int stationTimeOffset = (int)(getTimeZone().getUtcOffset() / (1000*60));   /* convert UTC offset into minutes */
		  BUtilityClass.LOG.trace(new StringBuffer(messageTable[271]).append(stationTimeOffset).toString());

		  /* when the offsets differ, take the first supported time zone with the controller's offset */
		  if(controllerTimeOffset.getInt() != stationTimeOffset)
		  {
		      String [] zones = TimeZoneDatabase.getAllSupportedZoneIds();
              // Normally the first supported zone with a matching offset is taken. In the
              // alternate flow the search goes on, so the last match wins, and zones[0] is read
              // even when the list is empty.
              for(int i = 0; (alternateFlow && i == 0) || i < zones.length; i++) {
                BTimeZone timeZone = TimeZoneDatabase.getTimeZone(zones[i]);
                int timezoneoff = timeZone.getUtcOffset()/(1000*60);
                if(controllerTimeOffset.getInt() == timezoneoff) {
                  setTimeZone(timeZone);
                  if (!alternateFlow)
                    break;
                }
              }
		  }
		}

	public void checkRemove(Property p, Context cx)
	{
		  new BDeviceUtil(this,applicationLogic).checkRemove(p,cx);
	}
	
	public void validateUpload(){
		if(!isProgrammable(BUtilityClass.readControllerModelFromDevice(this))) {
			throw new LocalizableRuntimeException(messageTable[19], messageTable[26]);
		}
		// Errors from reading the firmware or from the configuration check are caught here and
		// only reset the device-in-use state, so they never reach the caller. A model that is not
		// programmable is rejected before this point.
		try {
			readFirmwareVersion();
			if(!checkConfigurationBeforeUpload(getControllerModel())) {
				throw new LocalizableRuntimeException(messageTable[19], messageTable[25]);
			}
		} catch(Exception e) {
			resetDeviceInUse();
		}
	}
	
	
  	public void checkAdd(String name, BValue value, int flags,BFacets facets, Context cx) {
  		new BDeviceUtil(this,applicationLogic).checkAdd(name, value, flags, facets, cx);
    }
  	
	
	
	public void checkReorder(Property[] order, Context cx)
    {
    BDeviceUtil util=new BDeviceUtil(this,applicationLogic);
    // Runtime exceptions from the reorder check are printed and not passed on, so the reorder is
    // not vetoed.
    try{
    util.checkReorder(order,cx);
    }
    catch(RuntimeException rx){
    	rx.printStackTrace();
    }
	}
	
}
