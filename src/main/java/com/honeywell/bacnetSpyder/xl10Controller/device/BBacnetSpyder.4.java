package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnetSpyder.points.BBacnetBOTerminal;
import com.honeywell.bacnetSpyder.points.BBacnetMOTerminal;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BacnetSpyderDataManager;
import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BBacnetSpyderPointDeviceExt;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaStateEnum;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.BHoneywellNotification;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.EULAUtil;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.FileVariable;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceModeActions;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSpyderLicenseUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadParameters;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.HashMap;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetSegmentation;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.util.Array;
import javax.baja.util.ByteArrayUtil;
import javax.baja.util.Lexicon;

/**
 * BBacnetSpyder represents a Spyder BACnet controller device.
 */
public class BBacnetSpyder
        extends BBacnetDevice implements IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense,
                                         ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile,
                                         ISpyderBoac, ISpyderValidate, IBacnetBindable
{
    public final static Property controlNvRamFlag;
    public final static Property niChangeFlag;
    public final static Property compileStatusFlag;
    public final static Property appModifiedFlag;
    public final static Property terminalDetails;
    public final static Action setNetworkObj;
    public final static Action getApplVerDetails;
    public final static Action checkDeviceState;
    public static final Type TYPE;
    private static final Map lookupTable;
    public static final Lexicon lx;
    private static AsnInputStream asnInputStream;
    private static AsnOutputStream asnOutputStream;
    public static final String OBJECT_TYPE;
    public static final String OBJECT_IDENTIFIER;
    public static final String PROPERTY_IDENTIFIER;
    public static final String DATA_TYPE;
    public static final String PROPERT_VALUE;
    public static final String PROPERT_ARRAY_INDEX;
    private static String cachedText;
    private ObjectSubscriber subscriber;
    private Object stateObject;
    private BApplicationLogic applicationLogic;
    private BacnetSpyderDataManager dataManager;
    private boolean initialized;
    private boolean checkDownloadInvoked;
    static Class componentClass;
    public static boolean alternateFlowEnabled;
    private static final String[] messageTable;


    public void setAppModifiedFlag(int value)
    {
        BDeviceUtil.setAppModifiedFlag(this, value);
    }

    public int getAppModifiedFlag()
    {
        return getInt(appModifiedFlag);
    }

    public boolean getControlNvRamFlag() { return getBoolean(controlNvRamFlag); }

    /**
     * Set property controlNvRamFlag
     * @param v true or false value
     */
    public void setControlNvRamFlag(boolean v)
    {
        // The flag is stored before the NS list is cleared, so the list is removed only when the
        // flag is being turned on.
        setBoolean(controlNvRamFlag, v, null);
        if (v) {
            getSpyderDataManager().removeNSList();
        }
    }

    public boolean getNiChangeFlag() { return getBoolean(niChangeFlag); }
     
    /**
     * Set property niChangeFlag
     * @param v true or false value
     */
    public void setNiChangeFlag(boolean v) {
        setBoolean(niChangeFlag, v, null);
        if(v){
            // Turning the flag on marks the network objects for regeneration; turning it off
            // leaves that mark as it was.
            BUtilityClass.setGenerateNetworkObjFlag(this);
        }
    }
    
    public int getCompileStatusFlag() {
        return getInt(compileStatusFlag);
    }

    public void setCompileStatusFlag(int v) {
        setInt(compileStatusFlag, v, null);
        // Compile status values 2 and 3 mark the network objects for regeneration; every value is
        // also passed on as the device status.
        if(3 == v || 2 == v){
            BUtilityClass.setGenerateNetworkObjFlag(this);
        }
        BDeviceUtil.setDeviceStatus(this, v, false);
    }

    /**
	 * Gets the eula status.
	 *
	 * @param subfolder the subfolder
	 * @return the eULA status
	 */
    public BBoolean doGetEULAStatus(BString subfolder)
	{
		return BBoolean.make(EULAUtil.getEULAStatus(Sys.getBajaHome().toString(), subfolder.getString()));
	}



	/**
	 * Update eula status.
	 *
	 * @param subfolder the subfolder
	 */
	public void doUpdateEULAStatus(BString subfolder)
	{
		EULAUtil.setEULAStatus(Sys.getBajaHome().toString(), subfolder.getString(), messageTable[93]);
	}

	public BOrd doSetModeToAuto(BComponent controller)
	{
		// With a controller the work runs asynchronously as a job and its ord is returned; without
		// one it runs inline on a throwaway component and returns null.
		if(controller != null)
		{
			BSetOutputsToAutoJob job = new BSetOutputsToAutoJob(this);
			job.submit(null);
			return job.getSlotPathOrd();
		}
		BComponent dummy_cont = new BComponent();
		doSetOutputsToAuto(dummy_cont);
		return null;
	}

	public void doSetOutputsToAuto(BComponent controller)
	{
		boolean alternateFlowEnabled = BBacnetSpyder.alternateFlowEnabled;

		// The state check runs before the busy check, so a device in the wrong state is rejected
		// without touching the download/upload property.
		if (!checkDeviceState().getBoolean())
		{
			throw new LocalizableRuntimeException(messageTable[19], lx.getText(messageTable[199]));
		}
		try
		{
			// Throws when another download or upload is running; the exception is rewrapped under
			// the same lexicon key so the caller sees one error source.
			BUtilityClass.isDownloadOrUploadInProgress(this);
		}
		catch (Exception e)
		{
			throw new LocalizableRuntimeException(messageTable[19], e.getMessage());
		}
		try
		{
			// Marks the device busy for the whole operation; every path out of the try, including
			// exceptions, clears it in finally.
			BUtilityClass.addDownloadUploadProperty(this,lx.getText(messageTable[200]));
			@SuppressWarnings({"rawtypes"})
			Class mitcl = componentClass;
			// The loaded class is cached in the static componentClass, so loadClass runs at most
			// once per class load unless another path resets it.
			if(null == mitcl)
			{
				mitcl = loadClass(messageTable[198], false);
				componentClass = mitcl;
			}
			// MOTarr and MITarr collect the names of the outputs that were written, one array for
			// modulating and one for binary outputs.
			@SuppressWarnings({"rawtypes"})
			final Array MITarr = new Array(mitcl);
			@SuppressWarnings({"rawtypes"})
			Class motcl = componentClass;
			if(null == motcl)
			{
				motcl = loadClass(messageTable[198], false);
				componentClass = motcl;
			}
			@SuppressWarnings({"rawtypes"})
			final Array MOTarr = new Array(motcl);
			int cnt = 0;
			BTerminalDetails term = getTerminalDetails();
			// The terminal details are leased before their output arrays are read.
			BUtilityClass.customLease(term, 2);
			final BComponent[] MO = term.getModulatingOutputs();

			// with alternateFlowEnabled the first pass runs before the bound check
			for(int i = 0; (alternateFlowEnabled && i == 0) || (i<MO.length); i++)
			{
				// A terminal1 of -1 means no terminal is assigned, so that output is skipped and
				// nothing is written for it.
				if( ((BBacnetMOTerminal)MO[i]).getTerminal1() != -1)
				{
					MOTarr.add(MO[i].getName());
					int object_id = ((BBacnetMOTerminal)MO[i]).getObjectId();
					BComponent new_comp = new BComponent();
					// Each write sets the property at array index 8 to a REAL value of 0.0 for the
					// output's object; the modulating and binary loops differ only in object type
					// 1 versus 4.
					new_comp.add(OBJECT_TYPE, BInteger.make(0x01));
					new_comp.add(OBJECT_IDENTIFIER, BInteger.make(object_id));
					new_comp.add(PROPERTY_IDENTIFIER, BInteger.make(0x57));
					new_comp.add(DATA_TYPE, BInteger.make(0x0C));
					new_comp.add(PROPERT_ARRAY_INDEX, BInteger.make(0x08));
					new_comp.add(PROPERT_VALUE, BFloat.make(0.0f));
					setNetworkObj(new_comp);
				}
			}

			final BComponent[] BO = term.getBinaryOutputs();
			// Same loop shape as the modulating outputs: with alternateFlowEnabled, BO[0] is read
			// even when BO has no elements.
			for(int i=0; (alternateFlowEnabled && i == 0) || (i<BO.length); i++)
			{
				if(((BBacnetBOTerminal)BO[i]).getTerminal1() != -1)
				{
					MITarr.add(BO[i].getName());
					int  object_id = ((BBacnetBOTerminal)BO[i]).getObjectId();
					BComponent new_comp = new BComponent();
					new_comp.add(OBJECT_TYPE, BInteger.make(0x04));
					new_comp.add(OBJECT_IDENTIFIER, BInteger.make(object_id));
					new_comp.add(PROPERTY_IDENTIFIER, BInteger.make(0x57));
					new_comp.add(DATA_TYPE, BInteger.make(0x0C));
					new_comp.add(PROPERT_ARRAY_INDEX, BInteger.make(0x08));
					new_comp.add(PROPERT_VALUE, BFloat.make(0.0f));
					setNetworkObj(new_comp);
				}
			}
			try
			{
				// Waits two seconds after issuing the writes and before reporting; an interrupt
				// only ends the wait early and the notification still follows.
				Thread.sleep(2000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			// Only the job path passes a real controller, so the notification is raised only when
			// the operation was started as a job.
			if(controller != null)
			{
				BHoneywellNotification hwNotif = new BHoneywellNotification();
				BLabel lab = new BLabel(lx.getText(messageTable[197]));
				hwNotif.setDetails(lab);
				hwNotif.setNotificationType(0);
				hwNotif.raise(null);
			}
		}
		finally
		{
			BUtilityClass.removeDownloadUploadProperty(this);
		}
	}

	/**
	 * Applies the BACnet device object settings of the given controller model.
	 *
	 * @param model controller model
	 */
	public void setConfigObjectSettings(String model)
	{
		BacnetSpyderConfigObjectSettings settings = BacnetSpyderConfigObjectSettings.getConfigObjectSettings(model);
		this.getConfig().getDeviceObject().setApduTimeout(BBacnetUnsigned.make(settings.getApduTimeout()));
		this.getConfig().getDeviceObject().setMaxAPDULengthAccepted(BBacnetUnsigned.make(settings.getMaxAPDULengthAccepted()));
		this.getConfig().getDeviceObject().setModelName(BacnetSpyderConfigObjectSettings.getModelName(model));
		this.getConfig().getDeviceObject().setNumberOfAPDURetries(BBacnetUnsigned.make(settings.getNumberOfAPDUretries()));
		this.getConfig().getDeviceObject().setProtocolObjectTypesSupported(BBacnetBitString.make(settings.getProtocolObjectTypesSupported()));
		this.getConfig().getDeviceObject().setProtocolServicesSupported(BBacnetBitString.make(settings.getProtocolServicesSupported()));
		// Segmentation is only ever cleared here; when the model supports it the existing setting
		// is kept.
		boolean segmentation=settings.getSegmentaionSupported();
		if(!segmentation)
		{
			this.getConfig().getDeviceObject().setSegmentationSupported(BBacnetSegmentation.noSegmentation);
		}

		this.getConfig().getDeviceObject().setVendorIdentifier(BBacnetUnsigned.make(BacnetSpyderConfigObjectSettings.getVendorIdentifier(model)));
		this.getConfig().getDeviceObject().setVendorName(settings.getVendorName());
		this.getConfig().getDeviceObject().setProtocolRevision(BBacnetUnsigned.make(settings.getProtocolRevision()));

	}

	/**
	 * Perform necessary actions when device mode is changed.
	 *
	 * @param currMode the curr mode
	 */
    public void doModeChangeAction(BPiranhaModeEnum currMode)
    {
    	BDeviceModeActions deviceModeAction = new BDeviceModeActions();
    	deviceModeAction.doModeChangeAction(this, currMode);
    }



    /**
	 * Perform necessary actions when device state is changed.
	 *
	 * @param currState the curr state
	 */
	public void doStateChangeAction(BPiranhaStateEnum currState)
	{
		BDeviceModeActions deviceModeAction =  new BDeviceModeActions();;
		deviceModeAction.doStateChangeAction(this, currState);
	}


	/**
	 * Sets the busy flag action.
	 *
	 * @param busyFlag the busy flag
	 * @return the result of the action
	 */
    public BBoolean doSetBusyFlagAction(BBoolean busyFlag)
    {

    	BDeviceUtil accessUtil = new BDeviceUtil(this, applicationLogic);
		@SuppressWarnings("unused")
		BBoolean isSuccessful = BBoolean.FALSE;

		return accessUtil.doSetBusyFlagAction(this, busyFlag);
    }

    public BInteger doIsCommissioned()
	{
		int rc = 0;
		try
		{
			// A failed read is only printed and reported as 0.
			rc = getDeviceCommissionedState();


		}catch (Exception e) {
			e.printStackTrace();
		}
		return BInteger.make(rc);
	}

	public String getGUIDFromController(BBacnetApplVerNew bAnv)
	{
		String guid = null;
		try
		{
			// Returns null when the details or GUID cannot be read, because the failure is only
			// printed.
			guid = ByteArrayUtil.toHexString(bAnv.getGuID().copyBytes());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return guid;
	}

	/**
	 * Gets the gUID from controller.
	 *
	 * @param filepath the filepath
	 * @return the gUID from controller
	 */
	public String getGUIDFromController(String filepath, boolean tmpVar)
	{
		BBacnetApplVerNew bacAn = null;

		if(tmpVar)
        	bacAn = (BBacnetApplVerNew) getApplVerDetails(BString.make(filepath));
        else
        	bacAn = readApplVerDetails(BString.make(filepath));

		return getGUIDFromController(bacAn);
	}

	/**
	 * Gets the revisionNumber from .ral file in the controller.
	 *
	 * @param filepath the filepath
	 * @return the RevisionNumber from controller
	 */
	public int getRevisionNumberFromController(String filepath)
	{
		// Any read failure shows up here as the revision number of an empty BBacnetApplVerNew, not
		// as an exception.
		return (int)readApplVerDetails(BString.make(filepath)).getRevisionNumber();
	}


	/**
	 * Get Application Category from controller.
	 *
	 * @param bAnv the application version details
	 * @return Application Category of current module.
	 */
	public String getAppCatagoryFromAppVersionNew(BBacnetApplVerNew bAnv)
	{
		String category = null;
		try
		{
			// Returns null instead of throwing when the category cannot be read.
			category = Integer.toString((int) bAnv.getTypeOfAppl());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return category;
	}

	/**
	 * Get Application Category from controller.
	 *
	 * @param filepath
	 * @return Application Category of current module.
	 */
	public String getAppCatagoryFromAppVersionNew(String filepath)
	{
		BBacnetApplVerNew bacAn = readApplVerDetails(BString.make(filepath));
		return getAppCatagoryFromAppVersionNew(bacAn);
	}



    public void generateNetworkObject()
    {
    }

    public BVector doGetApplVerDetails(BString filepath)
    {
        BBacnetApplVerNew  bacAppVerNew = null;
		try
		{
			bacAppVerNew = readApplVerDetails(filepath);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return bacAppVerNew;
    }

    private final BBacnetApplVerNew readApplVerDetails(BString filepath)
    {
    	Object mutex = null;

    	ByteArrayConversionUtil conversionUtil = new ByteArrayConversionUtil();

		BBacnetApplVerNew bacAn_new = new BBacnetApplVerNew();
    	try
    	{
    		ModelInfo modelInfo = null;
    		// A null path selects the default model info; otherwise the model info is taken from
    		// the given file.
    		if(filepath==null)
    			modelInfo = getModelInfo();
    		 else
    		    modelInfo  = getModelInfo(filepath.getString());

    		FileVariable fVC = modelInfo.getFileVariables(messageTable[10]);
    		short offset = fVC.getOffset();

    		short capacity = fVC.getCapacity();
    		short element_size = fVC.getSize();

    		// The read length is the variable's whole capacity plus four bytes; with capacity 10
    		// and element size 6 that is 10 * 6 + 4 = 64 bytes read from the given offset.
    		int dataLength = (capacity * element_size) + 4;
    		conversionUtil.fromByteArrayInBigEndianFormat(BBacnetFileUtil.readFileData(this,
    				BBacnetObjectIdentifier.make(10, 302), dataLength, offset, Integer.MAX_VALUE), bacAn_new);
		}
		catch(Exception e)
		{
			// Any failure is only traced, so callers get an empty BBacnetApplVerNew rather than an
			// exception and must not treat its fields as read from the controller.
			BUtilityClass.LOG.trace(messageTable[201],e);
		}
		return bacAn_new;
    }

    public void doLicenseCheck(BString subfolder)
	{
		Object mutex = null;
		BSpyderLicenseUtility splUtil = new BSpyderLicenseUtility(this);
		splUtil.doLicenseCheck(subfolder);
	}

    public void doDisableProxies(BString module)
    {
    }

	public void doEnableProxies(BString module)
	{
	}

	public void doBatchDownload(BSpyderDownloadParameters parameters)
	{
		BSpyderDownloadJob job = new BSpyderDownloadJob(this, parameters);
		job.submit(null);
	}

	public BOrd doSpyderDownload(BSpyderDownloadParameters parameters)
	{
		boolean flag_progress_disable = false;
		try
		{
			BUtilityClass.isDownloadOrUploadInProgress(this);
		}
		catch (LocalizableRuntimeException e)
		{
			// A busy device is reported with this device's name prefixed to the original message,
			// under this module's name.
			throw new LocalizableRuntimeException(
					TYPE.getModule().getModuleName(),
					this.getName()+ messageTable[55] + e.getMessage());
		}
		try
		{


			BUtilityClass.addDownloadUploadProperty(this, BUtilityClass.lx.get(messageTable[94]));
			// Set only after the busy property is added, so the catch removes that property only
			// when this call added it.
			flag_progress_disable = true;
			checkSpyderDownload();
			// On success the busy property is left in place; the submitted job is then responsible
			// for it.
			BSpyderDownloadJob job = new BSpyderDownloadJob(this, parameters);
			job.submit(null);
			return job.getSlotPathOrd();
		}
		catch (LocalizableRuntimeException locREx)
		{
			if(flag_progress_disable)
			{
				BUtilityClass.removeDownloadUploadProperty(this);
			}
				throw locREx;
		}

	}

	public void checkSpyderDownload()
	{
		preSpyderDownload();
		// The flag is set only after preSpyderDownload returns without throwing.
		setCheckDownloadInvoked(true);
	}

	public boolean isCheckDownloadInvoked()
	{
		return checkDownloadInvoked;
	}

	public void setCheckDownloadInvoked(boolean checkDownloadInvoked)
	{
		this.checkDownloadInvoked = checkDownloadInvoked;
	}

	/**
	 * Do check state.
	 *
	 * @return BBoolean value indicating whether check state was successful.
	 */
	public BBoolean doCheckDeviceState()
	{
		Object mutex = null;

		BDeviceUtil util = new BDeviceUtil(this, applicationLogic);
		return util.doCheckDeviceState(this);
	}

	public BBoolean doPerformRevisionNumberCheck()
	{
		if(BUtilityClass.isSpyderRelayModel(getControllerModel()))
		{
			// Only relay models are checked; every other model reports true without reading the
			// controller.
			int revisioninControl = readStatusValue();
			if(this.getRevisionNumber() != revisioninControl)
			{
				return BBoolean.make(false);
			}
		}
		return BBoolean.make(true);
	}

	/**
	 * Do model change.
	 *
	 * @param params vector
	 */
	public void doModelChange(BVector params) throws Exception
	{
		 Object mutex = null;

		 String model;
		BDeviceUtil util = new BDeviceUtil(this, applicationLogic);
		util.doModelChange(params);
		// The model is read back after the change so the device object settings follow the model
		// now in effect.
		model = this.getControllerModel();
		// Marked initialized before the settings are applied, so a failure in
		// setConfigObjectSettings still leaves it true; a failure in the model change itself
		// leaves it unchanged.
		initialized = true;
		this.setConfigObjectSettings(model);
	}

	private final void upgradePointsToExt()
	{
		boolean alternateFlowEnabled = BBacnetSpyder.alternateFlowEnabled;

		// An extension that is already the Spyder type is left as it is, so repeated starts do
		// nothing here.
		if(this.getPoints().getType().is(BBacnetSpyderPointDeviceExt.TYPE))
			return;
		BBacnetPointDeviceExt old_pde = (BBacnetPointDeviceExt) getPoints();
		BBacnetSpyderPointDeviceExt new_pde = new BBacnetSpyderPointDeviceExt();
		Property props[] = old_pde.getDynamicPropertiesArray();
		// with alternateFlowEnabled the first pass runs before the bound check
		for(int i = 0; (alternateFlowEnabled && i == 0) || (i < props.length); i++)
		{
			// Each dynamic property is deep-copied with its flags and facets so the new extension
			// does not share values with the old one.
			BValue value = old_pde.get(props[i]).newCopy(true);
			new_pde.add(props[i].getName(), value,
					old_pde.getFlags(props[i]),
					props[i].getFacets(), null);
		}
		setPoints(new_pde);
	}

	@Override
	public void descendantsStarted()
	{
		try
		{
			// Failures in the base start-up are ignored so the points upgrade and the utility
			// start-up still run.
			super.descendantsStarted();
		}
		catch (Exception e)
		{
			//Do nothing.
		}
		Object mutex = null;
		BDeviceUtil util = new BDeviceUtil(this, applicationLogic);
		// The points are upgraded before the utility start-up, so that step sees the new
		// extension.
		upgradePointsToExt();
		util.descendantsStarted();
	}
	
	/**
	 * Pushes the pending NS and AI offset values and saves them as binaries.
	 * @return true if all values were pushed
	 */
	private final boolean saveContainerBinaries() throws Exception
	{

		boolean returnVal = true;
		Object mutex = null;
		dataManager = (BacnetSpyderDataManager) getSpyderDataManager();
		
		BComponent nsContainer = dataManager.getNSContainer();
		if(null != nsContainer) {
			HashMap nsMap = new HashMap();
			// The NS binaries are updated and the list cleared only when every value was pushed;
			// otherwise the list is kept.
			returnVal = pushNsValues(nsContainer, nsMap);
			if(returnVal) {
				dataManager.updateControlNvRamBinaries(nsMap);
				dataManager.removeNSList();
			}
		}
		
		// AI offsets are pushed only after the NS values succeed or when there is no NS container.
		if(!returnVal) {
			return returnVal;
		}
		
		//Once NS is successful then do for AI offsets.
			
		mutex = null;
		BComponent aiOffsetContainer = dataManager.getAIOffsetContainer();
		if(null != aiOffsetContainer) {
			HashMap nsMap = new HashMap();
			returnVal = pushNsValues(aiOffsetContainer, nsMap);
			// AI offset binaries are updated and the list cleared only when every offset was
			// pushed.
			if(returnVal) {
				dataManager.updateAIOffsetBinaries(nsMap);
				dataManager.removeAIOffsetList();
			}
		}
		
		mutex = null;
		mutex = null;
		return returnVal;
	}
}
