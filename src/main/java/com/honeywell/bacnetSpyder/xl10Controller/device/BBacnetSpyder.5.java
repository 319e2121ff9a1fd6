package com.honeywell.bacnetSpyder.xl10Controller.device;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLinksList;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BBacnetNsStruct;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BacnetSpyderDataManager;
import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BBacnetSpyderVirtualGateway;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time.BacnetTimeSetUtility;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderCompileUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ICompiler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.INetworkCompilationInterface;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ConfigError;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.ISpyderDataManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetBinaryPv;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BModule;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.ModuleIncompatibleException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.Array;
import javax.baja.util.BNameMap;
import javax.baja.util.BUuid;
import javax.baja.util.Lexicon;
import javax.baja.util.Version;

/**
 * This class represents an instance of the BACnet Spyder device
 *
 */
public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac, ISpyderValidate, IBacnetBindable
{

	public static final Property loaded;

	public static final Action getStationTimeZone;
	public static final Action getNetworkObject;
	public static final Action handleCut;

	public static final Type TYPE;

	private static final Map configMap;
	public static final Lexicon lx;
	private static AsnInputStream asnInput;
	private static AsnOutputStream asnOutput;

	public static final String OBJECT_TYPE;
	public static final String OBJECT_IDENTIFIER;
	public static final String PROPERTY_IDENTIFIER;
	public static final String DATA_TYPE;

	private static final Lexicon moduleLexicon;

	private static String cachedValue;
	private int cachedCount;
	private Object lock;

	private BApplicationLogic applicationLogic;
	private BIResourceManager resourceManager;

	private boolean active;

	private ICompiler compiler;
	private IValidator validator;
	private BacnetSpyderDataManager dataManager;
	
	private int instanceNumber;
	private String controllerId;
	private int networkNumber;
	private BSpyderCompileUtility compileUtility;

	static Class cachedClass;
	public static boolean alternateFlowEnabled;
	private static final String[] messageTable;

	/**
	 * Writes the value of every BBacnetNsStruct among the dynamic properties of the component to the device
	 * and collects the values by offset in the given map.
	 * 
	 * @return false if a value could not be verified after the retries
	 */
	private final boolean writeNsValues(BComponent component, Map nsValues) throws Exception
	{
		boolean success = true;
		Property[] properties = component.getDynamicPropertiesArray();
		for (int index = 0; index < properties.length; index++)
		{
			BValue value = component.get(properties[index]);
			if (value instanceof BBacnetNsStruct)
			{
				BBacnetNsStruct nsStruct = (BBacnetNsStruct) value;
				BBacnetObjectIdentifier objId = nsStruct.getObjID();
				int objectInstance = objId.getId();
				int objectType = objId.getObjectType();
				float nsValue = nsStruct.getNsValue();
				int offset = nsStruct.getOffset();
				// The value is recorded by offset before any write is tried, so the map holds
				// every struct's value even when the write fails or throws; a later struct with
				// the same offset replaces the earlier entry.
				nsValues.put(new Integer(offset), new Float(nsValue));
				// Both start at 0.0, so for an object type none of the branches handles the loop
				// condition is false at once and the struct is only recorded, never written.
				double written = 0.0;
				double readBack = 0.0;
				// The retry count is reset for each struct, so one value that never verifies does
				// not shorten the attempts for the ones after it.
				int retries = 5;
				// Write the value and read it back until both agree or the retries run out
				do
				{
					if (objectType == 2)
					{
						// The encoder and decoder are shared static streams, so each write and
						// read must reset them first, and calls from two devices at once would
						// interleave their buffers.
						asnOutput.reset();
						written = nsValue;
						asnOutput.writeReal(written);
						writeProperty(2, objectInstance, 85, asnOutput.toByteArray());
						byte[] response = readProperty(2, objectInstance, 85);
						asnInput.reset();
						asnInput.setBuffer(response);
						readBack = asnInput.readReal();
					}
					else if (objectType == 5)
					{
						asnOutput.reset();
						written = nsValue;
						// Any non-zero value is sent as 1, so for example 0.5 or -3 is written and
						// compared as 1.0; comparing against the raw value would never match the
						// read-back.
						if (0.0 != written)
						{
							written = 1.0;
						}
						asnOutput.writeEnumerated(BBacnetBinaryPv.make((int) written));
						writeProperty(5, objectInstance, 85, asnOutput.toByteArray());
						byte[] response = readProperty(5, objectInstance, 85);
						asnInput.reset();
						asnInput.setBuffer(response);
						readBack = asnInput.readEnumerated();
					}
					else if (objectType == 19)
					{
						asnOutput.reset();
						written = nsValue;
						// The cast truncates toward zero, so 2.7 is written as 2, while written
						// still holds 2.7 and can never equal the integer read back; such a value
						// uses all retries and makes the method return false.
						asnOutput.writeUnsigned(BBacnetUnsigned.make((int) written));
						writeProperty(19, objectInstance, 85, asnOutput.toByteArray());
						byte[] response = readProperty(19, objectInstance, 85);
						asnInput.reset();
						asnInput.setBuffer(response);
						readBack = asnInput.readUnsigned().getInt();
					}
					else if (objectType == 1)
					{
						written = nsValue;
						asnOutput.reset();
						asnOutput.writeReal(written);
						writeProperty(1, objectInstance, 104, asnOutput.toByteArray());
						byte[] response = readProperty(1, objectInstance, 104);
						asnInput.reset();
						asnInput.setBuffer(response);
						readBack = asnInput.readReal();
					}
					else if (objectType == 4)
					{
						written = nsValue;
						asnOutput.reset();
						// Unlike type 5, the raw value is cast directly, so only 0.0 and 1.0 can
						// verify; anything else keeps written different from the read-back until
						// the retries run out.
						asnOutput.writeEnumerated(BBacnetBinaryPv.make((int) nsValue));
						writeProperty(4, objectInstance, 104, asnOutput.toByteArray());
						byte[] response = readProperty(4, objectInstance, 104);
						asnInput.reset();
						asnInput.setBuffer(response);
						readBack = asnInput.readEnumerated();
					}
				}
				while (written != readBack && retries-- > 0);
				// Every branch of the retry loop leaves retries at -1 only when all six attempts
				// gave a read-back that differed from the written value; a match on the last
				// attempt leaves it at 0, so only the -1 case marks the whole pass as failed.
				if (retries < 0)
				{
					success = false;
				}
			}
		}
		return success;
	}

    public void setItemComponents(BComponent[] components)
	{

	}

	public BComponent[] getItemComponents()
	{
		BComponent comps[];
		comps = null;
		comps = getChildComponents();

		return comps;
	}

	public void setLoadedAbs(boolean old)
	{
		this.setBoolean(loaded, old, null);

	}

	/**
	 * 
	 */
	public void initialize()
	{
		// An empty UUID means none was ever set, so a new one is made once and kept on later
		// starts.
		if (this.getUUID().compareToIgnoreCase("") == 0)
		{
			// Sets UUID if not set previously
			this.setUUID(BUuid.make().toString());
		}

	}

	/**
	 * 
	 */
	public void cleanUp()
	{
		applicationLogic = null;
		resourceManager = null;
		validator = null;
		compiler = null;
	}
	
	public void initializeLogic(BApplicationLogic logic) {
		this.applicationLogic = logic;
	}


	public String getItemName()
	{
		// The lease loads the configuration before the device object name is read.
		if (!isLoaded())
		{
			BUtilityClass.customLease(this.getConfig(), 2);
		}
		String name = this.getConfig().getDeviceObject().getObjectName();
		if (name == null)
		{
			name = this.getName();
		}
		return name;

	}

	/**
	 * This method sets the object name in the device object of the BACnet Spyder device, if that name is set and
	 * differs from the given one.
	 * 
	 * @param name
	 */
	public void setItemName(String name)
	{
		String objName = null;
		objName = this.getConfig().getDeviceObject().getObjectName();
		FunctionalBlockUIUtil.LOG.trace(messageTable[3] + objName);
		if (objName != null)
		{
			// An equal name returns early, and a null object name is left alone, so no name is
			// written in either case.
			if (objName.equals(name))
			{
				return;
			}
			else
			{
				this.getConfig().getDeviceObject().setObjectName(name);
				FunctionalBlockUIUtil.LOG.trace(messageTable[4] + name);
			}
		}
	}

	public void updateItemName()
	{
		this.setItemName(this.getName());
	}

	public int getItemType()
	{
		return 2;
	}

	public void setItemType(int type)
	{

	}

	public String getVendor()
	{
		return messageTable[89];
	}

	public void setVendor(String string)
	{

	}

	public BILibItem copyFromLibItem(BILibItem libitem)
	{
		BDeviceUtil ideviceutil = null;
		BILibItem ilibitem = null;
		try
		{
			ideviceutil = new BDeviceUtil(this, this.applicationLogic);
			ilibitem = ideviceutil.copyFromLibItem(libitem);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
		return ilibitem;
	}

	public BOrd[] getAttachments()
	{
		BDeviceUtil ideviceutil = null;
		BOrd bord[] = null;
		try
		{
			ideviceutil = new BDeviceUtil(this, this.applicationLogic);
			bord = ideviceutil.getAttachments();
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
		return bord;
	}

	public void setAttachments(BOrd bord[])
	{
		BDeviceUtil ideviceutil = null;
		try
		{
			ideviceutil = new BDeviceUtil(this, this.applicationLogic);
			ideviceutil.setAttachments(bord);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * This method is called when the device is started
	 * 
	 */
	public void itemStarted()
	{
		BDeviceUtil deviceutil = null;
		deviceutil = new BDeviceUtil(this, this.applicationLogic);
		deviceutil.itemStarted();
	}

	public boolean isLoaded()
	{
		BDeviceUtil deviceutil = null;
		deviceutil = new BDeviceUtil(this, this.applicationLogic);
		return deviceutil.isLoaded();
	}

	public boolean updateItemState()
	{
		BDeviceUtil deviceutil = null;
		deviceutil = new BDeviceUtil(this, this.applicationLogic);
		boolean flag = deviceutil.updateItemState();
		return flag;
	}
	
	public int getCustomAttr()
	{
		return 6;
	}
	
	public void setCustomAttr(int i)
	{
		BDeviceUtil deviceutil = null;
		deviceutil = new BDeviceUtil(this, this.applicationLogic);
		deviceutil.setCustomAttr(i);
	
	}
	
	public void resetDeviceInUse()
	{
		this.setDeviceInUse(0.0F);
		}

	private final void checkModuleVersion()
	{
		BModule newBajaBacnetModule = Sys.loadModule(messageTable[261]);
		// Check the baja version
		Version newVersionBaja = Sys.getBajaModule().getVendorVersion();
		Version refVersionBaja = null;
		String refVersionString = null;
		// Baja versions below 3.3 are refused outright; from 3.5 on only a vendor check is made,
		// and from 4.0 on nothing is checked at all.
		if (newVersionBaja.major() < 3 || (newVersionBaja.major() == 3 && newVersionBaja.minor() < 3))
		{

			throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), messageTable[263]);

		}
		else if (newVersionBaja.major() == 3 && newVersionBaja.minor() == 3)
		{

			refVersionBaja = new Version(messageTable[260]);
			refVersionString = messageTable[255];
		}
		else if (newVersionBaja.major() == 3 && newVersionBaja.minor() == 4)
		{
			refVersionBaja = new Version(messageTable[262]);
			refVersionString = messageTable[259];
		}
		else if (newVersionBaja.major() == 3 && newVersionBaja.minor() >= 5)
		{

				refVersionBaja = new Version(messageTable[257]);
				newBajaBacnetModule.checkVendor(messageTable[256], refVersionBaja);

			return;
		}

		else if (newVersionBaja.major() >= 4)
		{
			return;
		}
		
		// Only the 3.3 and 3.4 branches reach here; both need the BACnet module to pass the vendor
		// check and to be no newer than the upper version for that branch.
		try
		{
			newBajaBacnetModule.checkVendor(messageTable[256], refVersionBaja);
			if (newBajaBacnetModule.getVendorVersion().compareTo(new Version(refVersionString)) > 0)
			{
				throw new ModuleIncompatibleException(messageTable[254]);
			}

		}

		catch (ModuleIncompatibleException e)
		{
			throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), messageTable[258],
					new Object[] { newBajaBacnetModule.getVendorVersion(), refVersionBaja.toString(),
							refVersionString });
		}
	}

	@Override
	public boolean isParentLegal(BComponent parent)
	{	
		// The version check runs before the parent test, so an incompatible module throws even for
		// a legal parent.
		checkModuleVersion();
		if (parent instanceof BBacnetNetwork || parent instanceof BBacnetDeviceFolder)
		{
            return true;
		}
		else
        {
        	return false;
        }
		
	}

	public void setPendingMove(boolean cut) 
	{
		// The superclass is told of the move first; the cut handling only runs when the device is
		// being cut.
		super.setPendingMove(cut);
		if (cut)
		{
			this.handleCut();
		}
	}

	public void doHandleCut()
	{
		BDeviceUtil deviceutil = null;
		deviceutil = new BDeviceUtil(this, this.applicationLogic);
		deviceutil.doHandleCut();
	}
	
	/**
	 *  Sync up the device time zone while it is still the default one, based on the following rules:
	 *  1. In station start up mode: no sync
	 *  2. If loaded:
	 *  2.a   If system time zone is supported by the device, then sync up with the system time zone;
	 *  2.b   Otherwise, do not sync time zone
	 *  3. If not loaded:
	 *  3.a   If station time zone is supported by the device, then sync up with the station time zone;
	 *  3.b   Otherwise, do not sync time zone
	 */
	private final void syncTimeZone()
	{	
		if (BDeviceUtil.isStationStartup())
		{
			return;
		}
		// Only a device still on the default time zone is synced; a zone the user has already
		// chosen is never overwritten.
		if (getTimeZone().equivalent(BTimeZone.DEFAULT))
		{
			if (isLoaded())
			{
    	        // A loaded device follows the local system zone and returns here, so it never
    	        // falls through to the station zone.
    	        if (BacnetTimeSetUtility.isTimeZoneSupported(BTimeZone.getLocal()))
    	        {
    	        	setTimeZone(BTimeZone.getLocal());
    	        	return;
    	        } else
    	        {
    	        	return;
    	        }
			}
			if (BacnetTimeSetUtility.isTimeZoneSupported(getStationTimeZone()))
            {
    	        setTimeZone(getStationTimeZone());
    	    } else
    	    {
    	        return;
    	    }
		}
	}

	public void started()
	{
		this.initialize();
		Slot p = this.getSlot(messageTable[59]);
		this.setFlags(p, 4);
		
		p = this.getSlot(messageTable[66]);
		this.setFlags(p, 4);

		final ScheduleSkipSubscriber subscriber = new ScheduleSkipSubscriber(this, this);
		subscriber.subscribe(this.getSchedules());
		if (this.get(messageTable[60]) == null)
		{
			this.add(messageTable[60], BNameMap.make(BNameMap.DEFAULT, messageTable[58], lx.getText(messageTable[64])), 4);
		}

		try
		{
			String uniqueDeviceName = this.getName();
			BDeviceUtil deviceutil = null;
			deviceutil = new BDeviceUtil(this, this.applicationLogic);
			if (!BDeviceUtil.isStationStartup())
			{
				uniqueDeviceName = deviceutil.getUniqueDeviceName(uniqueDeviceName,
						((BComponent) getParent()).getSlotsArray(), 30);
			}
			syncTimeZone();
			deviceutil.deviceStarted(uniqueDeviceName);
			if (this.get(messageTable[65]) != null)
			{
				this.remove(messageTable[65]);
			}

			this.setDeviceTemplate(getAppLogicCategory(), getAppLogicFeatures());			

			// Load the application logic
			this.applicationLogic = (BApplicationLogic) this.get(messageTable[1]);
			
			// Unique instance numbers are only assigned while the station is running, not during
			// startup, so saved instance numbers are kept as they are when a station loads.
			if (!isLoaded() && !BDeviceUtil.isStationStartup())
				this.assignUniqueInstance();

			try
			{
				if (isRunning() && !isLoaded())
				{
					//if there is no obsolete link list add it
					if (this.get(IBacnetBindable.OBSOLETE_LINK_LIST) == null)
					{
						this.add(IBacnetBindable.OBSOLETE_LINK_LIST, new BObsoleteLinksList(), 
								4);
					}
					// Remember the current instance number, controller id and network number
					instanceNumber = this.getConfig().getObjectId().getInstanceNumber();
					controllerId = this.getControllerID();
					networkNumber = this.getAddress().getNetworkNumber();
				}
			}
			catch (RuntimeException r)
			{
				BUtilityClass.LOG.trace(messageTable[62], r);
				
			}

				// The device state captured just above must be read before the superclass start
				// runs.
				super.started();
				
			
			try
			{
				// A device that is not loaded is given status 4 when it has no MAC address yet or
				// its status is still 0; a loaded device is always reset to status 0.
				if (isRunning() && !isLoaded() && (getAddress().getMacAddress().toString().equals(BBacnetOctetString.DEFAULT.toString()) || getDeviceStatus() == 0))
				{
					this.setDeviceStatus(4);
					this.setMacInstanceChanged(false);
				}
				if (isLoaded())
				{
					this.setDeviceStatus(0);
					this.setMacInstanceChanged(false);
				}
			}
			catch (RuntimeException c)
			{}
			
			try
            {
                if(this.getProperty(messageTable[63]) != null)
                {
                    this.set(this.getProperty(messageTable[63]), new BBacnetSpyderVirtualGateway());
                }
            }
            catch(Exception e)
            {}
			if (this.get(messageTable[61]) == null)
			{
				BITerminalAssignmentHandler itAssignmentHandler = BUtilityClass.getModelFactoryReference(this.getControllerModel()).getTerminalAssignmentHandler();
				this.storeTerminalAssignmentHandler(itAssignmentHandler);
			}
		}
		catch (Exception e)
		{
            e.printStackTrace();
		}

	}

	public BITerminalAssignmentHandler getTerminalAssignmentHandler()
	{
		if (this.get(messageTable[61]) != null)
		{
			// The container is set again each time the handler is fetched, so a stored handler
			// always refers to this device.
			BITerminalAssignmentHandler tAssignment = (BITerminalAssignmentHandler) this.get(messageTable[61]);
			tAssignment.setContainer(this);
			return tAssignment;
		}
		BITerminalAssignmentHandler itAssignmentHandler = BUtilityClass.getModelFactoryReference(this.getControllerModel()).getTerminalAssignmentHandler();
		this.storeTerminalAssignmentHandler(itAssignmentHandler);
		BITerminalAssignmentHandler tAssignment = (BITerminalAssignmentHandler) this.get(messageTable[61]);
		tAssignment.setContainer(this);
		return tAssignment;

	}
	
	private final void storeTerminalAssignmentHandler(BITerminalAssignmentHandler tAssignmentHandler)
    {
		// The lease is taken before the slot is read so the check below sees the current children.
		BUtilityClass.customLease(this, 1);
        if (this.get(messageTable[61]) != null)
        {
			this.set(messageTable[61], (BValue) tAssignmentHandler);
			return;
        }
        this.add(messageTable[61], (BValue) tAssignmentHandler, 4);
    }
	
	public void assignUniqueInstance()
	{
		Class spyderClass = cachedClass;
		if (spyderClass == null)
		{
			spyderClass = loadClass(messageTable[50], false);
			cachedClass = spyderClass;
		}
		Array csIamBacnetSpyders = new Array(spyderClass);
		int uniqueInstance = this.getConfig().getObjectId().getInstanceNumber();
		Map instanceNumbers = getDeviceInstanceMap();
		// An instance number of -1 means none has been assigned yet, so a new number is allocated
		// without running the uniqueness and range checks.
		if (-1 == uniqueInstance)
		{
			uniqueInstance = this.allocateInstanceNumber(null,csIamBacnetSpyders,instanceNumbers);
			this.setObjectId(BBacnetObjectIdentifier.make(8,uniqueInstance),null);
			return;
		}
		if (!isInstanceNumberUnique(uniqueInstance, instanceNumbers)
				|| !isValidInstanceNumber(uniqueInstance))
		{
			int bnUniqueInstance = this.allocateInstanceNumber(BInteger.make(uniqueInstance), csIamBacnetSpyders,
					instanceNumbers);
			if (csIamBacnetSpyders.size() > 0)
			{
				String str = csIamBacnetSpyders.get(0).toString();
				BUtilityClass.LOG.error(str);
			}

			this.setObjectId(BBacnetObjectIdentifier.make(8, bnUniqueInstance), null);

			// A device whose instance number had to be changed is given status 4 so its new number
			// is treated like an unconfigured device.
			this.setDeviceStatus(4);
		}
	}
	
	public boolean isInstanceNumberUnique(int instance, Map instanceNumbers) {
        // A null map is replaced by the current device instance map, so callers may pass null to
        // get a fresh lookup.
        if (instanceNumbers == null) {
            instanceNumbers = getDeviceInstanceMap();
        }
        if (instanceNumbers.containsKey(new Integer(instance))) {
            return false;
        }
        return true;
    }
	

	/**
	 * This method gets the Bacnet network of the network the bacnet spyder device is on
	 * @return BBacnetComm  get the communication channel of the device
	 */
	private final BBacnetComm getBacnetComm2()
	{
		BBacnetNetwork network = (BBacnetNetwork) this.getNetwork();
		return network.getBacnetComm();
		

	}

	//  This method is called when the device is stopped
	public void descendantsStopped()
	{
		try
		{
			//Declare Device util
			BDeviceUtil deviceutil = null;
		
			deviceutil = new BDeviceUtil(this, this.applicationLogic);
			deviceutil.deviceStopped();
			super.descendantsStopped();
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}

	}

	public void generateGUID(BIApplication bIApplication)
	{
		BSpyderCompileUtility compileUtil = getSpyderCompileUtility();
		compileUtil.generateGUID(bIApplication);
	}

	public void doGenerateNetworkObject()
	{

	}
	
	// The device is programmable when bit 0x80 of its status is set and bit 0x40 is not
	public boolean isProgrammable(String deviceType)
	{
		int statusDevice;
		int mask128 = 0x80;
		int mask64 = 0x40;
		boolean mask128Success ;
		boolean  mask64Success;
		boolean isProgrammableSpyder ;
		BComponent refBComponent = new BComponent();
		refBComponent.add(OBJECT_TYPE, BInteger.make(2));
		refBComponent.add(OBJECT_IDENTIFIER, BInteger.make(1));
		refBComponent.add(PROPERTY_IDENTIFIER, BInteger.make(85));
		refBComponent.add(DATA_TYPE, BInteger.make(5));
		BFloat refBool = (BFloat) this.getNetworkObject(refBComponent);
		statusDevice = refBool.getInt();
		// The sentinel is the unsigned 16-bit value 65535; a status read back as exactly that is
		// rejected as an error instead of being tested for the programmable bits.
		char statusDeviceLoaded = 0xFFFF;
		
		if (statusDeviceLoaded == statusDevice)
		{
			throw new LocalizableRuntimeException(messageTable[19], messageTable[46]);
		}
		// Example: a status of 0x80 gives true (programmable), 0xC0 gives false because bit 0x40
		// is also set, and 0x40 alone gives false.
		mask128Success = ((statusDevice & mask128) != 0);
		mask64Success = ((statusDevice & mask64) != 0);
		BUtilityClass.LOG.trace(messageTable[48] + mask128Success);
		BUtilityClass.LOG.trace(messageTable[47] + mask64Success);
		isProgrammableSpyder = false;
		if ((mask128Success) && (!mask64Success))
		{
			isProgrammableSpyder = true;
		}
		else
		{
			isProgrammableSpyder = false;
		}
		
		return isProgrammableSpyder;
	}
	
	public ConfigError getConfigError() 
	{
	
		BFloat res = null;
		BFloat res1 = null;
		BFloat res2 = null;
		boolean isFixedHex = alternateFlowEnabled;

		ConfigError configErrBean = new ConfigError();
		try
		{
			// Up to ten reads are made one second apart, so a device that never answers blocks the
			// caller for about ten seconds.
			for(int sleeptimes = 0; sleeptimes < 10; sleeptimes++)
			{
				try
				{
					BComponent configError = new BComponent();
					
					configError.add(OBJECT_TYPE, BInteger.make(2));
					configError.add(OBJECT_IDENTIFIER, BInteger.make(24));
					configError.add(PROPERTY_IDENTIFIER, BInteger.make(85));
					configError.add(DATA_TYPE, BInteger.make(5));
				
					res = (BFloat) getNetworkObject(configError);
								
					BComponent configErrorNature = new BComponent();
				
					configErrorNature.add(OBJECT_TYPE, BInteger.make(2));
					configErrorNature.add(OBJECT_IDENTIFIER, BInteger.make(25));
					configErrorNature.add(PROPERTY_IDENTIFIER, BInteger.make(85));
					configErrorNature.add(DATA_TYPE, BInteger.make(5));
		
					res1 = (BFloat) getNetworkObject(configErrorNature);
				
					BComponent ErrorRecordNumber = new BComponent();
					
					ErrorRecordNumber.add(OBJECT_TYPE, BInteger.make(2));
					ErrorRecordNumber.add(OBJECT_IDENTIFIER, BInteger.make(26));
					ErrorRecordNumber.add(PROPERTY_IDENTIFIER, BInteger.make(85));
					ErrorRecordNumber.add(DATA_TYPE, BInteger.make(5));
		
					res2 = (BFloat) getNetworkObject(ErrorRecordNumber);
		
					
					// When alternateFlowEnabled is set the loop never breaks early, so all ten
					// reads and sleeps run and the last successful set of values is the one used.
					if ((res != null) && (res1 != null) && (res2 != null) && !isFixedHex )
					{
						break;
					}
				}
				catch (Exception e)
				{
					BUtilityClass.LOG.trace(messageTable[231], e);
				}
				// The sleep also follows a failed attempt, so errors from getNetworkObject are
				// retried rather than ending the loop.
				Thread.sleep(1000);
			}

			// If any of the three reads never succeeded an empty ConfigError is returned, which
			// differs from the null returned when the device reports no error.
			if ((res != null) && (res1 != null) && (res2 != null) )
			{
                 
                int configErr =  (int) res.getInt();
                int configErrNature = (int) res1.getInt();
                int recNum =  (int) res2.getInt();
                
                // The three values 0xff, 0xff and record 0 together mean the device reports no
                // configuration error, and the caller then gets null.
                if ((0xff == configErr) && (0xff == configErrNature) && (recNum == 0))
                {
                	BUtilityClass.LOG.trace(messageTable[232]);
                	configErrBean = null;
                }
                else
                {
                	configErrBean.setConfigErrorId(configErr);
                	configErrBean.setConfigErrorNature(configErrNature);
                	configErrBean.setRecordNumber(recNum);
                	BUtilityClass.LOG.trace(messageTable[230] +  configErr + messageTable[229] + configErrNature + messageTable[229] + recNum); 
                }
			}
			else
			{
				BUtilityClass.LOG.trace(messageTable[233]);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return configErrBean;

	}
	
	public ISpyderDataManager getSpyderDataManager() {
		if (dataManager == null) {
			dataManager = new BacnetSpyderDataManager(this);
		}
		return dataManager;
	}
	
	public void beginCompile(BJob job, int blockRevNo, boolean forceCompile) throws Exception {
		

		// Without forceCompile, compiling is skipped when checkCompile reports that nothing needs
		// compiling.
		boolean bCompile = false;
		BSpyderCompileUtility compileUtility = getSpyderCompileUtility();

		bCompile = compileUtility.checkCompile();
		if (!bCompile) {
			if (forceCompile == false) {
				return;
			}
		}
		

		try{
			blockRevNo = compileUtility.checkAndGetFwModel(this, blockRevNo);
			compiler = BUtilityClass.getCompiler(getModelInfo(getControllerModel(), blockRevNo));
			if (compiler == null) {
				throw new LocalizableRuntimeException(messageTable[19], messageTable[170]);
			
			}
			compiler.setJob(job);
			INetworkCompilationInterface networkCompilation = BUtilityClass.getModelFactoryReference(this.getControllerModel()).getNetworkCompiler();
			compiler.setNetworkCompiler(networkCompilation);
			// This uses the field compileUtility, not the local fetched above; the two are the
			// same only if getSpyderCompileUtility stores its result in that field.
			this.compileUtility.compile(compiler, blockRevNo ,forceCompile);
		} catch(Exception e){
			e.printStackTrace();
			throw e;
		} finally {
			// The compiler is cleared even when compiling fails, so no job-specific compiler
			// outlives this call.
			compiler = null;
		}
	
	}
}
