package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnet.datasharing.util.ListAndString;
import com.honeywell.bacnetSpyder.points.BBacnetBOTerminal;
import com.honeywell.bacnetSpyder.points.BBacnetMOTerminal;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigurationDescriptor;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.CommonViewToolBar;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceModeActions;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.IDeviceFileWriter;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetRecipient;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BBlob;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Knob;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.timezone.BTimeZone;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

// CHECKSTYLE:OFF
/**
 *<code>BBacnetSpyder</code> class File extends {@link BBacnetDevice} class 
 * and implements the {@link IDeviceMode}  
 * interface of <code>XL10NextGen</code>.This class is used to perform all the
 * operation which are required to be perform on a Remote Device.
 */
public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode , ISpyderDevice ,
    ISpyderDownload, ISpyderLicense, ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac,
    ISpyderValidate, IBacnetBindable

{
    public static final Action releaseTempSubscription;
/**
 * The getNetworkObject property returns network object.
 */
    public static final Action getNetworkObject;
/**
 * The set network objects.
 */
    public static final Action setNetworkObj;
/**
 * The check device state.
 */
    public static final Action checkDeviceState;
  
    private static final Map configMap;
    /**
     * Lexicon for messages
     */
    public static final Lexicon lx;
    /**
     * AsnInputStream object
     */
    private static AsnInputStream asnInput;
    public static final String OBJECT_TYPE;
    public static final String OBJECT_IDENTIFIER;
    public static final String PROPERTY_IDENTIFIER;
    public static final String DATA_TYPE;
    public static final String PROPERT_VALUE;
    public static final String PROPERT_ARRAY_INDEX;
    public static final String OBJECT_ID;
    public static final String FILE_SIZE;
    public static final String FILE_START_POSITION;
    public static final String REQUESTED_OCTET_COUNT;
    private static String cachedValue;
    private Object lock; 
    private BComponent[] allComponents;
    private BComponent[] allInputPoints;   
    /**
    * resourceManager instance for the points.
    */
   private BIResourceManager resourceManager;
   private CommonViewToolBar toolBar;
   private boolean active;
   private BString toolVersion;
   /**
    * deviceFileWriter object
    */
   protected IDeviceFileWriter deviceFileWriter;  
   /**
    * flag that switches between alternate and normal flow
    */
   public static boolean alternateFlowEnabled;
   private static final String[] messageTable;
    
   
    
    /**
     * Runs the upload/online checks for this device and rebuilds its BACnet links. Return codes: 0
     * success, 2 when a runtime error carries the messageTable[78] message, 3 device state check
     * failed, 4 device commissioned state is 2, 5 device is not a Spyder, 6 and 7 license/model
     * failures matched by lexicon text, 8 when building push or poll map links reported an error.
     * When isUploadCheck is true the state, model and license checks are skipped.
     */
    private final int validateDevice( boolean isUploadCheck )
    { 
        int returnCode = 0; 
        BSpyderOnlineUtil bSpyderOnlineUtil;
        String model = null;
        ListAndString achAddLinksResult = null ;
        ListAndString achCreateLinksResult = null ;
        ObjectSubscriber objSubscriber = null;
        BApplicationLogic bAppLogic = null;
        List<BBacnetLink> lAllLinks = new ArrayList<BBacnetLink>();
        try
        {
            BDeviceModeActions.loadControlProgram(this, false);
            bAppLogic = (BApplicationLogic)get(messageTable[1]);
            objSubscriber = new ObjectSubscriber();
            objSubscriber.subscribe(bAppLogic);
            if(!isUploadCheck)
            {
                if(!checkDeviceState().getBoolean())
                {
                    return 3;
                }
                bSpyderOnlineUtil = new BSpyderOnlineUtil(this);
                if(!bSpyderOnlineUtil.checkIfDeviceIsSpyder())
                {
                    /*
                     * If the devices model type is some other than SPYDER.
                     */
                   return 5;
                }
                try
                {
                    model = readControllerModelFromDevice();
                    try
                    {
                        // A failed model check is swallowed so that the license check below still
                        // runs with the model read from the device.
                        new BSpyderDownloadUtility(this).checkModel();
                    }
                    catch(Exception exception) // NOPMD
                    {
                        
                    }
                    doLicenseCheck(BString.make(model));
                }
                catch(Exception exception)
                {
                    // Only the two known lexicon messages map to a return code; any other failure
                    // here, including a null message which makes this line throw, falls through
                    // and the link rebuild still runs.
                    if(exception.getMessage().equalsIgnoreCase(lx.getText(messageTable[52])))
                    {
                        return 6;
                    }
                    else if(exception.getMessage().equalsIgnoreCase(lx.getText(messageTable[77])))
                    {
                        return 7;
                    }
                }
            }
            // Checked after the online checks, so a device that fails them reports 3, 5, 6 or 7
            // rather than 4.
            if(2 == this.getDeviceCommissionedState())
            {
                return 4;      
            }
            // read both VMaps
            BVector vPushMapConfiguration = this.readPushMapConfiguration();
            BVector vPollMapConfiguration = this.readPollMapConfiguration();
            // The Push Map links
            if ( vPushMapConfiguration != null )
            {
                BindingInfo [] pushMapBindingInfos = bindingInfosOf( vPushMapConfiguration );
                achAddLinksResult = addBindingLinks( pushMapBindingInfos, this );
            }
            // The Poll Map links
            if ( vPollMapConfiguration != null )
            {
                BindingInfo [] pollMapBindingInfos = bindingInfosOf( vPollMapConfiguration );
                achCreateLinksResult = createBindingLinks( pollMapBindingInfos, this );
            }   
            // all (push + pollmap links)
            if ( achAddLinksResult != null ) 
            {
                // The push map result list is reused and the poll map links are appended to it, so
                // lAllLinks holds both sets before obsolete links are removed.
                lAllLinks = achAddLinksResult.lLinks;
            }
            if ( achCreateLinksResult != null ) 
            {
                lAllLinks.addAll( achCreateLinksResult.lLinks );
            }   
            // obsolete links
            removeMatchingObsoleteLinks( this, lAllLinks );  
            // Update the device status
            checkAndSetDeviceStatus();  
            // update ui
            if( isUploadCheck )
            {
                BBacnetLinkManagerUtil pLinkManager = LinkUtil.getLinkManager( this );
                if( null != pLinkManager )
                {
                    BBacnetNetwork network = (BBacnetNetwork) pLinkManager.getParent();
                    pLinkManager.updateUIWithObsoleteLinkAlso(network);
                }
            }
        }
        catch (RuntimeException runt)
        {
           // Any other RuntimeException is swallowed and the method continues to the error check
           // below and may return 0.
           if ((runt.getMessage() != null) && (runt.getMessage().equals(messageTable[78])))            
           {
               return 2;
           }    
        }
        finally
        {
            // Runs on every return path, including the early returns 3 to 7, so the subscription
            // taken on the application logic is always released.
            if(objSubscriber!=null)
            {
                objSubscriber.unsubscribeAll();
            }
           this.releaseTempSubscription();
        }
        
        // Link-building errors are reported only after cleanup, and only when no earlier return
        // code applied.
        if (( achAddLinksResult != null && achAddLinksResult.sError != null ) 
                || ( achCreateLinksResult != null && achCreateLinksResult.sError != null) ) 
        {
            return 8;
        }     
        return returnCode;    
    } 
    
     /** 
     * Check for active links and set status accordingly
     */
    public void checkAndSetDeviceStatus()
    {
        /*
         * flag that switches between alternate and normal flow
         */
        boolean alternateFlowEnabled = BBacnetSpyder.alternateFlowEnabled; 
        try 
        {
            if ((getDeviceStatus() == 4) 
                || (getDeviceStatus() == 3)) 
            {
              return;
            }

            boolean hasOKLink = false;
            BLink[] bLinkList = null;
            Knob[] kList = null;            
            
            bLinkList = getLinks();
            kList = getKnobs();
            // If there are no links or knobs, update status and return
            if ((bLinkList.length == 0) && (kList.length == 0) ) 
            {
                this.setDeviceStatus(1);
                return;
            }
            // Look at the links of the device
            if (alternateFlowEnabled)
            {
                // The do-while reads bLinkList[0] before testing the length, so it needs at least
                // one link; with knobs but no links it throws and the catch below ends the update.
                int j = 0;
                do
                {
                    // Check link status and bind type and update the device status
                    if (bLinkList[j] instanceof BBacnetLink)
                    {
                        // In this flow the loop does not stop at an OK link; the following
                        // bind-type check then sets status 1 for the same link, so the last
                        // matching link decides the status.
                        if (((BBacnetLink) bLinkList[j]).getLinkStatus() == 0 
                            && ((BBacnetLink) bLinkList[j]).getBindType() == 1) 
                        {
                            hasOKLink = true;
                            this.setDeviceStatus(2);
                        }
                        if (((BBacnetLink) bLinkList[j]).getBindType() == 1)
                        {
                            this.setDeviceStatus(1);
                        }
                    }
                    j++;
                }
                while (j < bLinkList.length);
            }
        else
            {
                for (int j = 0; j < bLinkList.length; j++) 
                {
                    // Check link status and bind type and update the device status
                    if (bLinkList[j] instanceof BBacnetLink)
                    {
                        if (((BBacnetLink) bLinkList[j]).getLinkStatus() == 0) 
                        {
                            if ((((BBacnetLink) bLinkList[j]).getBindType() == 1))
                            {                           
                                hasOKLink = true;
                                this.setDeviceStatus(2);
                                // Stops at the first OK bound link so a later failed link cannot
                                // lower the status back to 1.
                                break;
                            }
                        }
                        else if (((BBacnetLink) bLinkList[j]).getBindType() == 1)
                        {
                            this.setDeviceStatus(1);
                        }
                    }
                }
            }
           
            // If no link of the device matched, look at the links of the knobs
            if (!hasOKLink) 
            {
              BBacnetLinkManagerUtil pLinkManager = LinkUtil.getLinkManager(this);
                if (!alternateFlowEnabled) 
                {
                    for (int i = 0; i < kList.length; i++) 
                    {
                        BBacnetLink link = LinkUtil.getLinkForKnob(kList[i], pLinkManager);                    
                        if (null != link) 
                        {
                            if (link.getLinkStatus() == 0) 
                            {
                                if ((link.getBindType() == 0)) 
                                {                           
                                    this.setDeviceStatus(2);
                                    // First OK knob link with bind type 0 wins; failed ones seen
                                    // earlier set 1 but are overridden.
                                    break;
                                }
                            }
                            else if ((link.getBindType() == 0)) 
                            {                           
                                this.setDeviceStatus(1);
                            }
                        }
                    }  
                }
                else 
                {
                    int i = 0;
                    // Same shape as the link loop: needs at least one knob, and status 2 is
                    // overwritten by 1 for the same link because both checks run.
                    do
                    {
                        BBacnetLink link = LinkUtil.getLinkForKnob(kList[i], pLinkManager);                    
                        if (null != link) 
                        {
                            if (link.getLinkStatus() == 0 && link.getBindType() == 0) 
                            {                           
                                this.setDeviceStatus(2);
                            }
                            if ((link.getBindType() == 0)) 
                            {                           
                                this.setDeviceStatus(1);
                            }
                        }
                        i++;
                    }
                    while (i < kList.length);
                }
            }   
      } 
      catch (RuntimeException re) 
      {
      }    
    }
    
    /**
     * Reads file data from the device
     *
     * @param bComponentValue holds the file object id, size, start position and octet count
     * @return BBlob device data.
     */
    public BBlob doReadFileData(BComponent bComponentValue)
    {
        // Only BacnetException is converted to a LocalizableRuntimeException; missing or wrongly
        // typed entries in bComponentValue surface as ClassCastException or NullPointerException.
        try
        {
           return BBlob.make(BBacnetFileUtil.readFileData(this,
               (BBacnetObjectIdentifier)(bComponentValue.get(OBJECT_ID)),
               ((BInteger)(bComponentValue.get(FILE_SIZE))).getInt(),
               ((BInteger)(bComponentValue.get(FILE_START_POSITION))).getInt(),
               ((BInteger)(bComponentValue.get(REQUESTED_OCTET_COUNT))).getInt()));
        }
        catch(BacnetException bacnetException)
        {
            bacnetException.printStackTrace();
            throw new LocalizableRuntimeException(messageTable[19],messageTable[32]);
        }
    }

    public void setToolVersion(BString toolVersion)
    {
        this.toolVersion = toolVersion;
    }
    /**
     * function returns the unit name of the point's unit facet,
     * or the unit-less name of the point when it has no such facet.
     * @param tempPoint to get unit string
     * @param mode mode used for the unit-less name
     * @return unit string.
     */
    public String getUnitDataTypeNameOfPoint(BInputPoint tempPoint,BPiranhaModeEnum mode)
    {
        BObject facetValue = null;
        String unitDataTypeName = null;
        facetValue = tempPoint.getFacets().getFacet(messageTable[101]);
        if( null!=facetValue ) 
        {
            unitDataTypeName = ((BUnit)facetValue).getUnitName();
            if(BXL10NextGenPointType.xl10_ai == tempPoint.getPointType())
            {
                unitDataTypeName = BUtilityClass.lx.getText(unitDataTypeName);    
            }
        }
        else
        {
           unitDataTypeName = tempPoint.getUnitLessName(mode);
        }
        return unitDataTypeName;
    }
    /**
     * The getControllerID property returns the MAC address of the device.
     */
    public String getControllerID()
    {
        // Throws if the device has no address or MAC address set.
        return getAddress().getMacAddress().toString();
    }
    /**
     * Checks whether the brand model exists; always true for this device.
     * @param isSpyderLicense license to check
     * @return true
     */
    public boolean brandModelExists(ISpyderLicense isSpyderLicense)
    {
        return true;
    }
    /**
     * This method returns a list of possible models for the device
     * @param sDevice device to check
     * @return an empty list
     */
    public List getPossibleModels(ISpyderDevice sDevice)
    {
        return new ArrayList();
    }

    public IDeviceFileWriter getDeviceFileWriter()
    {
        return deviceFileWriter;
    }

    public void setDeviceFileWriter(IDeviceFileWriter deviceFileWriter)
    {
        this.deviceFileWriter = deviceFileWriter;
    }
        /**
     * The method which supports synchronizing the time between the backend time and the device.
     * @param changeTimeZone changeTimeZone
     * @throws LocalizableRuntimeException  exception
     */
    public void doTimeSync( BBoolean changeTimeZone) throws LocalizableRuntimeException
    {
        // Log input timezone
        BUtilityClass.LOG.trace( new StringBuffer( messageTable[86] ).append( this.getTimeZone() ).toString() );

        // A device still on the default time zone gets neither the zone write nor the UTC sync.
        if( BTimeZone.DEFAULT.equivalent(this.getTimeZone()) )
        {
            BUtilityClass.LOG.trace( messageTable[87] );
            return;
        }

        if ((changeTimeZone.getBoolean()))
        {
            // Get UTC offset in minutes.
            int bacnetTimezone = this.getTimeZone().getUtcOffset() / 60000 ;
            int timezoneforDevice = -1 * bacnetTimezone;

            // Get deviceId.
            int deviceId = this.getConfig().getDeviceObject().getObjectId().getId();

            // Written as a property write on the device object: object type 8, property 0x77, data
            // type 7, with the offset sent as the value.
            BInteger objectType = BInteger.make( 0x8 );
            BInteger objectID = BInteger.make( deviceId );
            BInteger propertyIdentifier = BInteger.make( 0x77 );
            BInteger dataType = BInteger.make( 0x07 );
            BInteger nArrayIndex = BInteger.make( timezoneforDevice );

            BComponent writePropertyParam = new BComponent();
            writePropertyParam.add(OBJECT_TYPE,objectType);
            writePropertyParam.add(OBJECT_IDENTIFIER,objectID);
            writePropertyParam.add(PROPERTY_IDENTIFIER, propertyIdentifier);
            writePropertyParam.add(DATA_TYPE,dataType);
            writePropertyParam.add(PROPERT_VALUE,nArrayIndex);

            this.setNetworkObj(writePropertyParam);

            BUtilityClass.LOG.trace( new StringBuffer( messageTable[81]).append(timezoneforDevice).toString());
        }

        try
        {
            // The UTC sync is sent only when the messageTable[43] slot is absent; in the normal
            // flow it returns right after, while the alternate flow also logs messageTable[85].
            if ( get( messageTable[43] ) == null )
            {
                BBacnetRecipient bBacnetRecipient = new BBacnetRecipient(this.getAddress());
                this.getBacnetComm2().utcTimeSynch(bBacnetRecipient);
                BUtilityClass.LOG.trace( messageTable[84] ) ;
                if (!alternateFlowEnabled)
                {
                    return;
                }
            }
            BUtilityClass.LOG.trace( messageTable[85] ) ;
        }
        catch(BacnetException bacnetException)
        {
            String message = new StringBuffer(messageTable[80]).append(this.getName()).append('\'').toString();
            String[] detail = new String[2];
            detail[0] = messageTable[82];
            detail[1] = messageTable[83];

            // Only a BacnetException from the sync becomes a localized error naming this device;
            // the zone write above is not inside this try.
            throw new LocalizableRuntimeException(messageTable[19], message, detail);
        }
    }
    /**
     * This method is used to check whether the root item of the macro is held by a
     * <code>BBacnetSpyder</code> that belongs to a BACnet network.
     * @param componentValue current macro
     * @return <code>true</code> if the holding spyder device has a network
     *         <code>false</code> otherwise or on error.
     */
    public static boolean networkExists(BIMacro componentValue)
    {
        try
        {
            BComponent point = (BComponent)BUtilityClass.getRootMacroItem(componentValue);
            BComplex devcie = point.getParent();
            if(devcie == null)
            {
                return false;
            }
            if(!(devcie instanceof BBacnetSpyder))
            {
               return false;
            }
            BBacnetSpyder bacnetSpyder = null;
            bacnetSpyder = (BBacnetSpyder)(devcie);
            BBacnetNetwork bBacnetNetwork = null;
            bBacnetNetwork = LinkUtil.getNetworkForDevice(bacnetSpyder);
            if(bBacnetNetwork == null)
            {
                return false;
            }
            else
                return true;
        }
        catch (Exception Exception)
        {
            Exception.printStackTrace();
            return false;
        }
    }

    
    

    /**
     * Reports manual mode when any modulating output can be read with object type 1 and data type
     * 5, or any binary output with object type 4 and data type 4. Read failures are ignored and
     * that output is skipped.
     */
    public boolean isDeviceInManualMode(boolean modulatingOutput)
    {
        boolean alternateFlowEnabled = BBacnetSpyder.alternateFlowEnabled;
        if(!modulatingOutput)
        {
            return false;
        }
        BTerminalDetails terminalDetails = this.getTerminalDetails();
        BUtilityClass.customLease(terminalDetails, 2);
        BComponent[] uoList = terminalDetails.getModulatingOutputs();
        BComponent[] boList = null;
        BValue readValue = null;
        for (int i = 0; i < uoList.length; i++)
        {
            try
            {
                readValue = readObjectValue(uoList[i], 1, 5);
            }
            catch (Exception e)
            {
            }
            // readValue is not reset per loop pass, but it only becomes non-null on a successful
            // read, which returns at once.
            if(readValue != null)
            {
                return true;
            }
        }
        boList = terminalDetails.getBinaryOutputs();
        for (int i = 0; i < boList.length; i++)
        {
            try
            {
                readValue = readObjectValue(boList[i], 4, 4);
            }
            catch (Exception e)
            {
            }
            if(readValue != null)
            {
                return true;
            }
        }
        return false;
    }
    /**
     * Reads property 87 at array index 8 for the terminal's object. Types other than 1 or 4 leave
     * the object id at 0.
     */
    private final BValue readObjectValue(BComponent terminal, int objectType, int dataType)
    {
        // Request parameters for reading the terminal's object
        BComponent writePropertyParam = new BComponent();
        int objectID = 0;
        switch (objectType)
        {
            case 1 :    objectID = ((BBacnetMOTerminal)terminal).getObjectId();
                        // In the alternate flow a type 1 terminal is cast to BBacnetBOTerminal as
                        // well, so the terminal must also be of that type there.
                        if(alternateFlowEnabled)
                        {
                            objectID = ((BBacnetBOTerminal)terminal).getObjectId();
                        }
                        break;
            case 4 :
                        objectID = ((BBacnetBOTerminal)terminal).getObjectId();
                        break;
        }
        writePropertyParam.add(OBJECT_TYPE, BInteger.make(objectType));
        writePropertyParam.add(OBJECT_IDENTIFIER, BInteger.make(objectID));
        writePropertyParam.add(PROPERTY_IDENTIFIER, BInteger.make(87));
        writePropertyParam.add(DATA_TYPE, BInteger.make(dataType));
        writePropertyParam.add(PROPERT_ARRAY_INDEX, BInteger.make(8));

        BValue readValueByNetwork = getNetworkObject(writePropertyParam);
        return readValueByNetwork;
    }

    /**
     * This method is used to create alarm map
     * @param ndd configuration descriptor holding the alarm id
     * @param dataModel component that holds the alarm map
     * @param pDevice prefix of the entry name
     * @param index index appended to the entry name
     */
    public static void createAlarmMap(BVector ndd, ISpyderUpload dataModel, String pDevice, int index)
    {
        // Adds one alarm entry named pDevice + messageTable[30] + index, for example "dev" and 3
        // give "dev" + that text + "3". Alarm ID 255 adds nothing. A new map is added with flag 4;
        // an existing one is set back so the change is stored. Errors are logged and swallowed.
        try
        {
            int index1 = -1;
            int alarmID = (int) ((BBacnetNvConfigurationDescriptor) ndd).getAlarmID();
            if(255 == alarmID)
            {
                return;
            }
            String alarmMap = messageTable[29];
            BComponent bcom = (BComponent) dataModel;
            BComponent alarmMapProperty = (BComponent) (bcom).get(alarmMap);
            if (alarmMapProperty == null)
            {
                alarmMapProperty = new BComponent();
            }
            BStatusNumeric bNumberValue = new BStatusNumeric(alarmID, BStatus.DEFAULT);
            alarmMapProperty.add(new StringBuffer().append(pDevice).append(messageTable[30]).append(index).toString(),
                                 bNumberValue);
            if (bcom.get(alarmMap) == null)
            {

                bcom.add(alarmMap, alarmMapProperty, 4, null);
                if(alternateFlowEnabled)
                {
                    bcom.set(alarmMap, alarmMapProperty);
                }
                
            }
            else
            {
                bcom.set(alarmMap, alarmMapProperty);
            }
        }
        catch (Exception exception)
        {   
            BUtilityClass.LOG.trace(messageTable[31]);
            exception.printStackTrace();
        }
    }
     /**
     * Function to find feature to check by Synch operation
     * @return array of string
     */
    public String[] getFeatureToCheck()
    {
        String [] featureArray = new String[1];
        featureArray[0] =messageTable[153];
        return featureArray;
    }
    /**
     * Returns all components from device when DeviceOnlineExplorer is opened
     * @return array of BComponent
     */
    public BComponent[] getListOfAllComponents()
    {
        return this.allComponents;
    }

    public void setListOfAllComponents(BComponent[] allComponents)
    {
        this.allComponents = allComponents;
    }
    /**
     * Returns all input points from device when DeviceOnlineExplorer is opened
     * @return array of BComponent
     */
    public BComponent[] getListOfAllInputPoints()
    {
        return this.allInputPoints;
    }

    public void setListOfAllInputPoints(BComponent[] allInputPoints)
    {
        this.allInputPoints = allInputPoints;
    }
    
    public void initializeHoneywellDevice()
    {        
    
    }
    
    /**
     * Method is called when any knob is added to underlying slot of the device
     * @param knob <code>Knob</code> which is added
     * @param context <code>Context</code> of the change
     */
    public void knobAdded(Knob knob, Context context)
    {
        boolean alternateFlowEnabled = BBacnetSpyder.alternateFlowEnabled;
        // The super call runs before the station startup check, so link handling below is skipped
        // during startup but the base class still sees the knob.
        super.knobAdded(knob, context);
        if (!BDeviceUtil.isStationStartup())
        {
        BBacnetLinkManagerUtil pLinkManager = LinkUtil.getLinkManager(this);

        if( null == pLinkManager )
        {
            return;
        }
        BBacnetLink link = null;
        try{
            // Lease the device before looking up the knob's link so the link data is current.
            BUtilityClass.customLease(this, 0);
            link = LinkUtil.getLinkForKnob(knob, pLinkManager);
            if( null != link )
            {
                processLink(link, true);
            }
            // Status 4 and 3 are never changed here. An OK knob link with bind type 0 sets 2; a
            // failed one sets 1 and then recomputes from all links and knobs.
            if (getDeviceStatus() != 4 
                && getDeviceStatus() != 3 && null != link) 
            {
                if (link.getLinkStatus() == 0) 
                {
                    if (link.getBindType() == 0) 
                    {
                        setDeviceStatus(2);
                        if(alternateFlowEnabled)
                        {
                            link.getBindType();
                        }
                    }
                    else
                    {
                        link.getBindType();
                    }
                }
                if (link.getLinkStatus() == 1)
                {
                    if (link.getBindType() == 0) 
                    {
                        setDeviceStatus(1);
                        checkAndSetDeviceStatus();
                        if(alternateFlowEnabled)
                        {
                            link.getBindType();
                        }
                    }
                    else
                    {
                        link.getBindType();
                    }
                }
            }
        }
        catch(RuntimeException re)
        {
        }
    }
    }
    
    /**
     * Method is called when any knob is removed from underlying slot of the device
     * @param knob <code>Knob</code> which is removed
     * @param context <code>Context</code> of the change
     */
    public void knobRemoved(Knob knob, Context context)
    {
        /*
         * flag that switches between alternate and normal flow
         */
        boolean alternateFlowEnabled = BBacnetSpyder.alternateFlowEnabled;
        // If there is no link manager the knob removal stops after the super call, and no slot
        // cleanup is done.
        super.knobRemoved(knob, context);
        BBacnetLink link = null;
        BBacnetLinkManagerUtil pLinkManager = LinkUtil.getLinkManager(this);
        if( null == pLinkManager )
        {
            return;
        }
        BComponent pointInfo = null;
        String nameSlot = knob.getTargetSlotName();
        try
        {
            BUtilityClass.customLease(this, 0);
            // The related point information is read before processLink runs, while the knob's link
            // still exists.
            pointInfo  = LinkUtil.getKnobsLinkRelatedInformation(knob,pLinkManager);
            link = LinkUtil.getLinkForKnob(knob, pLinkManager);
            if( null != link )
            {
                processLink( link , false );
                // A failed knob link with bind type 0 is removed as obsolete, and the device
                // status goes back to 2 unless it is 4 or 3. Any other link status triggers a full
                // recompute.
                if (link.getLinkStatus() == 1)
                {
                    if (link.getBindType() == 0)
                    {
                        removeObsoleteLink( link ,  this );

                        if (getDeviceStatus() != 4 
                            && getDeviceStatus() != 3) 
                        {
                            this.setDeviceStatus(2);
                        }      
                        if(alternateFlowEnabled)
                        {
                            link.getBindType();
                        }
                    }
                    else
                    {
                        link.getBindType();
                    }
                    if(alternateFlowEnabled)
                    {
                        checkAndSetDeviceStatus();
                    }
                }
                else
                {
                    checkAndSetDeviceStatus();
                }
                
                //getting device of the bound point for removing its unbound slot
                if(pointInfo!=null)
                {
                    // The bound point's target device loses the knob's slot only when no other
                    // link or knob still uses it.
                    BOrd tempOrd = (BOrd) pointInfo.get(IBacnetBindable.TARGET_DEVICE);
                    BComponent devcieComp = (BBacnetDevice) tempOrd.resolve(this.getComponentSpace()).get();
                    removeUnboundSlot(devcieComp, nameSlot,true);
                }
            }
        }
        catch(RuntimeException re)
        {
        }
    }
    /**
     * Removes the named slot from a non-bindable device when no link or knob uses it any more
     * @param bacnetDevice device that holds the slot
     * @param nameSlot named slot name to identify if any other point is already binded
     * @param atleastOneNo passed on to the check for remaining bindings
     */
    private final void removeUnboundSlot(BComponent bacnetDevice,String nameSlot,boolean atleastOneNo)
    {
        // Only non-bindable devices lose the slot, and only when hasBindingsOrKnobs reports
        // nothing left. Runtime errors leave the slot in place.
        try
        {
            if ( ( (null != bacnetDevice) && (null!=nameSlot) ) && 
               !(LinkUtil.isBindableDevice( bacnetDevice ) ) )
            {
                if(!hasBindingsOrKnobs((BBacnetDevice) bacnetDevice,nameSlot,atleastOneNo))
                {
                    bacnetDevice.remove(nameSlot);
                }
            }
        }
        catch(RuntimeException re)
        {
        }
    }    

    /**
     * Checks whether device has allotted slot which has atleast one binding or knobs
     * @param bBacnetDevice must not be null
     * @param nameSlot name of the slot
     * @param atleastOneNo if true, the slot needs more than one link to count as bound
     * @return true if device holds a slot bound to some other/same point else false
     */
    private final boolean hasBindingsOrKnobs(BBacnetDevice bBacnetDevice ,String nameSlot,boolean atleastOneNo)
    {
        try
        {
            if((bBacnetDevice==null)||(null==nameSlot))
            {
                return false;
            }
            
            bBacnetDevice.loadSlots();
            Slot bDeviceSlot = null;
            bDeviceSlot = bBacnetDevice.getSlot(nameSlot);
            
            
            // An unknown slot, or an error during the check, counts as bound. This keeps
            // removeUnboundSlot from removing anything in those cases.
            if(bDeviceSlot == null)
            {
                return true;
            }
            int size = 0;
            int knobs = 0;
            size = bBacnetDevice.getLinks(bDeviceSlot).length;
            knobs = bBacnetDevice.getKnobs(bDeviceSlot).length;
            /*
             * if atleastOneNo flag is true one link is not counted, else any link or knob counts
             */
            if((size > (atleastOneNo?1:0)) || (knobs > 0))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch(RuntimeException re)
        {
            return true;
        }
    } 
    /**
     * Method is called when any Property is added.
     * @param property <code>Property</code> which is added.
     * @param context <code>Context</code> of property added.
     */
    public void added(Property property, Context context)
    {
        super.added(property, context);
        try
        {
            // The type name is compared ignoring case; only properties of the BBacnetLink type
            // named in messageTable[39] get link handling, and errors are swallowed.
            if (property.getType().getTypeName().compareToIgnoreCase(messageTable[39]) == 0)
            {
                addedBacnetLink(property);
            }
        }
        catch (Exception exception)
        {
        }
    }
    
    /**
     * Mirrors knobAdded but for device-side links with bind type 1: an OK link sets status 2 and a
     * failed one sets 1 and then recomputes. Status 4 and 3 are left untouched.
     */
    public void addedBacnetLink(Property property)
    {
        boolean alternateFlowEnabled = BBacnetSpyder.alternateFlowEnabled;
        BBacnetLink link = (BBacnetLink) get(property);
        processLink(link, true);
        if (getDeviceStatus() != 4 
            && getDeviceStatus() != 3) 
        {
            if (link.getLinkStatus() == 0) 
            {
                if (link.getBindType() == 1) 
                {
                    this.setDeviceStatus(2);
                    if(alternateFlowEnabled)
                    {
                        link.getBindType();
                    }
                }
                else
                {
                    link.getBindType();
                }
            }
            if (link.getLinkStatus() == 1) 
            {
                if (link.getBindType() == 1) 
                {
                    this.setDeviceStatus(1);
                    this.checkAndSetDeviceStatus();
                    if(alternateFlowEnabled)
                    {
                        link.getBindType();
                    }
                }
                else
                {
                    link.getBindType();
                }
            }
        }
    }
}
