package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.INetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BacnetSpyderDataManager;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.BWaitObject;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.ISpyderDataManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.SpyderDataManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.NReadAccessResult;
import com.tridium.bacnet.asn.NReadAccessSpec;
import com.tridium.bacnet.asn.NReadPropertyResult;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BBacnetObject;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.AsnException;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

/**
 * Spyder controller reached over BACnet. Runtime values are read with BACnet ReadProperty and
 * ReadPropertyMultiple and copied into the station-side network objects and their point facets.
 */
public class BBacnetSpyder extends BBacnetDevice implements

   IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense,
   ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac,
   ISpyderValidate, IBacnetBindable
{


   public static final Action getNetworkObject;
   
   private static final Map configMap;

   public static final Lexicon lx;

   private static AsnInputStream asnInput;

   private static AsnOutputStream asnOutput;

   public static final String OBJECT_TYPE;

   public static final String OBJECT_IDENTIFIER;

   public static final String PROPERTY_IDENTIFIER;

   public static final  String DATA_TYPE;

   private static final Lexicon moduleLexicon;

   private static String cachedValue;

   private BApplicationLogic applicationLogic;

   private BWaitObject waitObject;

   private boolean active;

   private String firmwareVersion;

   /**
    * Element class for the temporary Arrays. It is loaded on first use and then reused by every
    * method of this class.
    */
   static Class arrayElementClass;

   public static boolean alternateFlowEnabled;

   private static final String[] MESSAGE_TABLE;


   /**
    * Function to read hwID from spyder controller
    * @return int
    */

   public int getHwId()
   {
      // Returns the device's hardware ID as an int. It reads the present value (property 85) of
      // analog value instance 0.
      int hwID = 0;
      BComponent comp = new BComponent();
      comp.add( OBJECT_TYPE, BInteger.make(2) );
      comp.add( OBJECT_IDENTIFIER, BInteger.make(0) );
      comp.add( PROPERTY_IDENTIFIER, BInteger.make(85) );
      comp.add( DATA_TYPE, BInteger.make(5) );
      
      // The reply is cast straight to BFloat, so a reply of any other type throws
      // ClassCastException to the caller.
      BFloat hwIDAstBacnetObj =(BFloat)(getNetworkObject(comp));
      hwID=hwIDAstBacnetObj.getInt();

      return hwID;
   }

   /**
    *  Method to read Controller model string from Spyder Controller
    * @return String
    */
   public String readControllerModelFromDevice()
   {
      String model = null;
      boolean matchFound = false;
      boolean modelFound = false;
      try
      {
         BComponent comp = new BComponent();
         comp.add( OBJECT_TYPE, BInteger.make(2) );
         comp.add( OBJECT_IDENTIFIER, BInteger.make(0) );
         comp.add( PROPERTY_IDENTIFIER, BInteger.make(85) );
         comp.add( DATA_TYPE, BInteger.make(5) );
         
         BFloat hwIDAstBacnetObj =(BFloat)(getNetworkObject(comp));

         // Same hardware ID read as getHwId, repeated here so a failure is caught by this method's
         // handler.
         int hwIdFromRemoteDevice = hwIDAstBacnetObj.getInt();
         int fwID = readDeviceFwModel();
         Iterator modelIterator = getSpyderModels().getListOfModels().iterator();
         // matchFound stops the outer loop as soon as one entry matches.
         while(!matchFound && modelIterator.hasNext())
         {
            modelFound = false;
            Object modelKey = modelIterator.next();
            Map fwTable = (Map)getSpyderModels().getModels().get(modelKey);
            Iterator fwIterator = fwTable.values().iterator();
            while(!modelFound && fwIterator.hasNext())
            {
               ModelInfo info = (ModelInfo) fwIterator.next();

               if ((info.getHwId() == hwIdFromRemoteDevice) && (info.getFwModel() ==fwID))
               {
                  model = (String)modelKey;
                  modelFound = true;
                  matchFound = true;
               }
            }
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      return model;
   }

   /**
    *  Checks the model of the device.
    * @param application
    * @throws Exception
    */
   public void checkModel(BIApplication application) throws Exception
   {
      String fwId = null;
      new BSpyderDownloadUtility(this).checkModel();
   }

   /**
    * Checks the firmware model of the device and updates it.
    */
   public void checkAndUpdateFwModel(String fwModel) throws Exception
   {
      new BDeviceUtil(this,null).checkAndUpdateFwModel(fwModel);
   }


   /**
    * This method reads and sets firmware version number of the device
    */
   public void readFirmwareVersion()
   {
      try
      {
         BComponent comp = new BComponent();
         comp.add( OBJECT_TYPE, BInteger.make(2) );
         comp.add( OBJECT_IDENTIFIER, BInteger.make(3) );
         comp.add( PROPERTY_IDENTIFIER, BInteger.make(85) );
         comp.add( DATA_TYPE, BInteger.make(5) );

         BFloat cfgFwRevAstBacnetObj =(BFloat)(getNetworkObject(comp));

         comp = new BComponent();
         comp.add( OBJECT_TYPE, BInteger.make(2) );
         comp.add( OBJECT_IDENTIFIER, BInteger.make(4) );
         comp.add( PROPERTY_IDENTIFIER, BInteger.make(85) );
         comp.add( DATA_TYPE, BInteger.make(5) );

         BFloat apFwBugAstBacnetObj =(BFloat)(getNetworkObject(comp));

         comp = new BComponent();
         comp.add( OBJECT_TYPE, BInteger.make(2) );
         comp.add( OBJECT_IDENTIFIER, BInteger.make(2) );
         comp.add( PROPERTY_IDENTIFIER, BInteger.make(85) );
         comp.add( DATA_TYPE, BInteger.make(5) );

         BFloat apFwRevAstBacnetObj =(BFloat)(getNetworkObject(comp));

         firmwareVersion = new StringBuffer().append(cfgFwRevAstBacnetObj.getInt())
                                             .append('.')
                                             .append(apFwBugAstBacnetObj.getInt())
                                             .append('.')
                                             .append(apFwRevAstBacnetObj.getInt())
                                             .toString();
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
   }

   /**
    * This method update the default config mode NC values and network command values
    * from the device
    * @param isDownload boolean
    */

   public void updateNetworkConfigValues( boolean isDownload )
   {
      applicationLogic = (BApplicationLogic)get( MESSAGE_TABLE[1] );
      BComponent[] ncObjs = applicationLogic.getNIFolder( IBacnetConstants.NI_FOLDER_STR ).getListOfNetworkObjects();
      // The element class is loaded once and cached in the static field.
      Array configNcs = new Array( arrayElementClass == null ? ( arrayElementClass = loadClass( MESSAGE_TABLE[2], false ) ) : arrayElementClass );
      for( int i = 0; i < ncObjs.length; i++ )
         if( ncObjs[i] instanceof INetworkSetPoint )
         {
            configNcs.add( ncObjs[i] );
         }

      BBacnetObject controlPropertyObj = null;
      BBacnetObjectIdentifier objId = null;
      BComponent[] spObjs = ( BComponent[] )configNcs.trim();

      String configMethod = null;
      Map nwVariableMap = BUtilityClass.getNetworkVariableMap( applicationLogic );
      for( int i = 0; i < spObjs.length; i++ )
      {
         // Reset each pass. Types other than 2, 5 and 19 leave objId null for the lookup.
         objId = null;

         if( 2 == (( IBACnetNwObject ) spObjs[i] ).getObjectType().getOrdinal() )
         {
            objId = BBacnetObjectIdentifier.make( 2, (( IBACnetNwObject ) spObjs[i] ).getObjectId() );
         }
         else if( 5 == (( IBACnetNwObject ) spObjs[i] ).getObjectType().getOrdinal() )
         {
            objId = BBacnetObjectIdentifier.make( 5, (( IBACnetNwObject ) spObjs[i] ).getObjectId() );
         }
         else if( 19 == (( IBACnetNwObject ) spObjs[i] ).getObjectType().getOrdinal() )
         {
            objId = BBacnetObjectIdentifier.make( 19, (( IBACnetNwObject ) spObjs[i] ).getObjectId() );
         }

         if( isDownload )
         {
            try
            {
               configMethod = MESSAGE_TABLE[102];
               controlPropertyObj = getConfig().lookupBacnetObject( objId );
               if( controlPropertyObj == null )
               {
                  continue;
               }
            }
            catch( Exception e1 )
            {
               e1.printStackTrace();
            }
         }
         else
         {
            configMethod = MESSAGE_TABLE[165];
            controlPropertyObj = getConfig().lookupBacnetObject( objId );
            if( controlPropertyObj == null )
            {
               continue;
            }
         }
         applyNCIField( spObjs[i].get( MESSAGE_TABLE[0] ), controlPropertyObj, configMethod, nwVariableMap );
      }
   }

   /**
    * This method updates the runtime (operating mode) NC values and network command values
    * from the device
    */

   public void updateNetworkObjectsForQuickUpload()
   {
      applicationLogic = (BApplicationLogic)get( MESSAGE_TABLE[1] );
      BComponent[] ncObjs = applicationLogic.getNIFolder( IBacnetConstants.NI_FOLDER_STR ).getListOfNetworkObjects();
      Array setPointArray = new Array( arrayElementClass == null ? ( arrayElementClass = loadClass( MESSAGE_TABLE[2], false ) ) : arrayElementClass );
      Array analogOutputcontrolPoints = new Array( arrayElementClass == null ? ( arrayElementClass = loadClass( MESSAGE_TABLE[2], false ) ) : arrayElementClass );
      Array binaryOutputcontrolPoints = new Array( arrayElementClass == null ? ( arrayElementClass = loadClass( MESSAGE_TABLE[2], false ) ) : arrayElementClass );
      Array calOffsetControlPoints = new Array( arrayElementClass == null ? ( arrayElementClass = loadClass( MESSAGE_TABLE[2], false ) ) : arrayElementClass );

      for( int i = 0; i < ncObjs.length; i++ )
      {
         if( ncObjs[i] instanceof INetworkSetPoint && !(ncObjs[i] instanceof IUICalOffset) )
         {
            setPointArray.add( ncObjs[i] );
         }
         else if( ncObjs[i] instanceof BNetworkAnalogOutput )
         {
            analogOutputcontrolPoints.add( ncObjs[i] );
         }
         else if( ncObjs[i] instanceof BNetworkBinaryOutput )
         {
            binaryOutputcontrolPoints.add( ncObjs[i] );
         }
         else if( ncObjs[i] instanceof IUICalOffset )
         {
            calOffsetControlPoints.add( ncObjs[i] );
         }
      }

      BComponent[] sps = ( BComponent[] )setPointArray.trim();
      BComponent[] aos = ( BComponent[] )analogOutputcontrolPoints.trim();
      BComponent[] bos = ( BComponent[] )binaryOutputcontrolPoints.trim();
      BComponent[] cals = ( BComponent[] )calOffsetControlPoints.trim();

      // Set points and cal offsets are refreshed by reading present values. Analog and binary
      // outputs get only their relinquish defaults.
      updatePointsFromDevice( sps );
      refreshPoints( cals );
      loadAnalogRelinquishValues( aos );
      loadBinaryRelinquishValues( bos );
   }

   private final void refreshPoints( BComponent[] cals )
   {
      updatePointsFromDevice( cals );
   }

   private final void loadAnalogRelinquishValues( BComponent[] aos )
   {
      // BACnet object type 1 is analog output.
      int analogObjtId = 1;
      loadRelinquishValues( aos, analogObjtId );
   }

   private final void loadBinaryRelinquishValues( BComponent[] bos )
   {
      // BACnet object type 4 is binary output.
      int binaryObjtId = 4;
      loadRelinquishValues( bos, binaryObjtId );
   }

   /**
    * Reads the relinquish default of each point. Binary outputs decode it as an enumerated value
    * and analog outputs as a REAL. A failure on one point is only traced, and the loop moves on to
    * the next point.
    */
   private final void loadRelinquishValues( BComponent[] pntArray, int objtId )
   {
      for( int i = 0; i < pntArray.length; i++ )
      {
         int objectTypeid = objtId;
         int objectInstanceId = (( IBACnetNwObject )pntArray[i] ).getObjectId();
         try
         {
            // property 104: relinquish default
            byte[] el = readProperty( objectTypeid, objectInstanceId, 104 );
            // The shared static decoder is re-pointed at each reply before reading.
            asnInput.setBuffer( el );
            if( objectTypeid == 4 )
            {
               int value = asnInput.readEnumerated();
               (( BNetworkBinaryOutput )pntArray[i] ).setRelinquishValue( value );
            }
            else if( objectTypeid == 1 )
            {
               BFloat value = asnInput.readFloat();
               (( BNetworkAnalogOutput )pntArray[i] ).setRelinquishValue( value.getFloat() );
            }
         }
         catch( Exception ex )
         {
            BUtilityClass.LOG.trace(ex.getMessage());
         }
      }
   }

   private final void updatePointsFromDevice( BComponent[] sps )
   {
      readAndUpdatePoints(sps);
   }

   /**
    * Reads present values in batches and writes them into point facets. Changed values are
    * collected into the NV RAM and AI offset maps. Those maps are written to the data manager only
    * after every batch is done, so a single update covers the whole call.
    */
   public void readAndUpdatePoints( BComponent[] spObjs )
   {

      applicationLogic = (BApplicationLogic)get( MESSAGE_TABLE[1] );
      
      ISpyderDataManager dataManager = null;
      BBacnetObjectIdentifier objId = null;
      int objectType = 0;
      Map nvRamMap = new HashMap();
      Map aiOffsetMap = new HashMap();
      BValue pointValue = null;
      BIOPointInterface nwPointInfo = null;
      // i is not advanced by the for statement. It moves forward once per decoded or failed
      // result, or by a whole batch when the request fails. This relies on the results coming back
      // in request order.
      for( int i = 0; i < spObjs.length; )
      {
         Vector listOfResults = null;
         Vector readProperites = new Vector();
         int noOfRead = 0;
         // present values are read in batches of up to eleven objects
         for( int index = i; index < spObjs.length && noOfRead <= 10; index++ )
         {
            BBacnetObjectIdentifier objectId = null;
            if( 2 == (( IBACnetNwObject )spObjs[index] ).getObjectType().getOrdinal() )
            {
               objectId = BBacnetObjectIdentifier.make( 2, (( IBACnetNwObject )spObjs[index] ).getObjectId() );
            }
            else if( 5 == (( IBACnetNwObject )spObjs[index] ).getObjectType().getOrdinal() )
            {
               objectId = BBacnetObjectIdentifier.make( 5, (( IBACnetNwObject )spObjs[index] ).getObjectId() );
            }
            else if( 19 == (( IBACnetNwObject )spObjs[index] ).getObjectType().getOrdinal() )
            {
               objectId = BBacnetObjectIdentifier.make( 19, (( IBACnetNwObject )spObjs[index] ).getObjectId() );
            }

            readProperites.add( new NReadAccessSpec( objectId, 85 ) );
            noOfRead++;
         }
         try
         {
            listOfResults = (( BBacnetNetwork )getNetwork() ).getBacnetComm().readPropertyMultiple( getAddress(), readProperites );
         }
         catch( BacnetException ex )
         {
            BUtilityClass.LOG.trace(MESSAGE_TABLE[212], ex );
            // A failed request skips every object in that batch.
            i = i + noOfRead;
            continue;
         }
         Iterator nReadAccessItr = listOfResults.iterator();
         while( nReadAccessItr.hasNext() )
         {
            double presentValue = 0;
            NReadAccessResult nReadAccess = ( NReadAccessResult )nReadAccessItr.next();
            objId = nReadAccess.getObjectId();
            objectType = objId.getObjectType();
            Vector readPropertyResults = nReadAccess.getListOfResults();
            Iterator nReadItr = readPropertyResults.iterator();

            while( nReadItr.hasNext() )
            {
               NReadPropertyResult nReadProperty = ( NReadPropertyResult )nReadItr.next();
               byte data[] = nReadProperty.getPropertyValue();

               try
               {
                  asnInput.setBuffer( data );
                  if( objectType == 2 )
                  {
                     BFloat tempVal = asnInput.readFloat();
                     presentValue = tempVal.getFloat();
                  }
                  else if( objectType == 5 )
                  {
                     presentValue = asnInput.readEnumerated();
                  }
                  else if( objectType == 19 )
                  {
                     presentValue = asnInput.readUnsigned().getInt();
                  }
               }
               catch( AsnException e )
               {
                  BUtilityClass.LOG.trace(new StringBuffer(MESSAGE_TABLE[211]).append(objId).toString() , e);
                  // A value that cannot be decoded still uses up its slot, so later results stay
                  // lined up with spObjs.
                  i++;
                  continue;
               }

               pointValue = spObjs[i].get( MESSAGE_TABLE[0] );
               if( pointValue != null )
               {
                  nwPointInfo = null;
                  if( pointValue instanceof BOrd )
                  {
                     nwPointInfo = ( BIOPointInterface ) (((BOrd)pointValue).resolve( getComponentSpace() )).get();

                  }
                  else if( pointValue instanceof BIOPointInterface )
                  {
                     nwPointInfo = ( BIOPointInterface )pointValue;
                  }

                  BFacets facets = nwPointInfo.getFacets();
                  BUtilityClass.LOG.trace(new StringBuffer(MESSAGE_TABLE[209]).append(presentValue).toString() );
                  // After this increment, spObjs[i - 1] is the object whose value was just read.
                  i++;
                  boolean writeToDevice = false;
                  // In online debugging mode only the fallback is set. Facets, the maps and the NI
                  // managers are left alone.
                  if( getEffectiveMode() == BPiranhaModeEnum.OnlineDebuggingMode )
                  {
                     (( BInputPoint )nwPointInfo ).setFallback( new BStatusNumeric( presentValue ) );
                     continue;
                  }

                  // The old and new values are compared as strings. Only a changed value goes into
                  // the NV RAM map or the AI offset map.
                  String status = facets.get(  MESSAGE_TABLE[99] ).toString();
                  String newStatus = String.valueOf( presentValue );
                  BFacets newFacets = BFacets.make( facets, BFacets.make(  MESSAGE_TABLE[99], newStatus ) );
                  nwPointInfo.setInternalFacets( newFacets );
                  ( ( INetworkObject ) spObjs[i - 1] ).setBObjectModified( false );

                  if( !status.equals( newStatus ) )
                  {
                     if( spObjs[i - 1] instanceof IUICalOffset && spObjs[i - 1].getName().startsWith( MESSAGE_TABLE[213] ) )
                     {
                        String objPath = spObjs[i - 1].getName();

                        int offsetIndexForAIOffsetValue = ((SpyderDataManager)getSpyderDataManager()).getOffsetIndexForAIOffsetValue( objPath );
                        // AI offset entries are keyed by the offset index the data manager
                        // resolves from the object name.
                        aiOffsetMap.put( new Integer( offsetIndexForAIOffsetValue ), new Float( newStatus ) );
                     }
                     else
                     {
                        BInteger orgId = ( BInteger )(( BComponent )nwPointInfo ).get( MESSAGE_TABLE[210] );
                        if( orgId != null )
                        {
                           int id = orgId.getInt();
                           // Entries are keyed by the point's original ID. Points without one are
                           // not added to the map.
                           nvRamMap.put( new Integer( id ), new Float( Float.parseFloat( newStatus ) ) );
                        }
                     }
                  }

                  BBacnetObject controlPropertyObj = null;
                  controlPropertyObj = getConfig().lookupBacnetObject( objId );
                  if( controlPropertyObj == null )
                  {
                     continue;
                  }

                  // Each NI manager gets the new value with writeToDevice false, so the device is
                  // not written back.
                  int count;
                  BINIManager[] interfaces = BUtilityClass.getModelFactoryReference( applicationLogic.getControllerModel() ).getApplicationManager().getNIManagers( applicationLogic );
                  for( count = 0; count < interfaces.length; count++ )
                  {
                     interfaces[count].updatePointFacetValueToDeviceNS( nwPointInfo, "" + presentValue, controlPropertyObj, writeToDevice );
                  }
               }



            }
         }
      }
      // This runs even when every read failed. In that case the maps are empty.
      dataManager = getSpyderDataManager();
      dataManager.updateControlNvRamBinaries( nvRamMap );
      (( BacnetSpyderDataManager )dataManager ).updateAIOffsetBinaries( aiOffsetMap );
      dataManager.removeAIOffsetList();
      nvRamMap = null;
      aiOffsetMap = null;
   }

   /**
    * Resolves value, either an ORD or a point, and passes it to updateNCIField. A null value does
    * nothing. Any other type, and any runtime failure, is rethrown as a
    * LocalizableRuntimeException.
    */
   private final void applyNCIField(BValue value, BComponent comp,
         String metName, Map nwVarMap)
   {
      BIOPointInterface nwPointInfo = null;

      try
      {
         if( value != null )
         {
            if( value instanceof BOrd )
            {
               nwPointInfo = ( BIOPointInterface ) (((BOrd)value).resolve( getComponentSpace() )).get();
            }
            else if( value instanceof BIOPointInterface )
            {
               nwPointInfo = ( BIOPointInterface )value;
            }
            else
            {
               throw new LocalizableRuntimeException( MESSAGE_TABLE[19], lx.getText( MESSAGE_TABLE[57] ));
            }

            updateNCIField( comp, metName, nwPointInfo, nwVarMap );

         }
      }
      catch(RuntimeException e)
      {
         e.printStackTrace();
         throw new LocalizableRuntimeException( MESSAGE_TABLE[19], e.getMessage());
      }
   }
}
