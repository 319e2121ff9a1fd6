package com.honeywell.bacnetSpyder.xl10Controller.device.templates;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.UnitsConverterUtility;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import com.tridium.bacnet.asn.NBacnetPropertyReference;
import com.tridium.bacnet.asn.NReadPropertyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.config.BBacnetAnalogValue;
import javax.baja.bacnet.config.BBacnetConfigDeviceExt;
import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.io.AsnException;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.point.BBacnetNumericProxyExt;
import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.bacnet.point.BBacnetProxyExt;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.driver.BDevice;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * VAV single duct application template for BACnet Spyder controllers.
 *
 */
public class BBacnetSpyderVavSingleDuctTemplate
    extends BComponent
{

  //region Property "validationErrors"

  /**
   * Slot for the {@code validationErrors} property.
   * @see #getValidationErrors
   * @see #setValidationErrors
   */
  public static final Property validationErrors = newProperty(0, new BVector(),null);

  /**
   * Get the {@code validationErrors} property.
   * @see #validationErrors
   */
  public BVector getValidationErrors() { return (BVector)get(validationErrors); }

  /**
   * Set the {@code validationErrors} property.
   * @see #validationErrors
   */
  public void setValidationErrors(BVector v) { set(validationErrors,v,null); }

  //endregion Property "validationErrors"

  //region Action "validateNetworkInterface"

  /**
   * Slot for the {@code validateNetworkInterface} action.
   * @see #validateNetworkInterface()
   */
  public static final Action validateNetworkInterface = newAction(0,null);

  /**
   * Invoke the {@code validateNetworkInterface} action.
   * @see #validateNetworkInterface
   */
  public BBoolean validateNetworkInterface() { return (BBoolean)invoke(validateNetworkInterface,null,null); }

  //endregion Action "validateNetworkInterface"

  //region Action "validateApplication"

  /**
   * Slot for the {@code validateApplication} action.
   * @see #validateApplication(BVector model)
   */
  public static final Action validateApplication = newAction(0,new BVector(),null);

  /**
   * Invoke the {@code validateApplication} action.
   * @see #validateApplication
   */
  public BBoolean validateApplication(BVector model) { return (BBoolean)invoke(validateApplication,model,null); }

  //endregion Action "validateApplication"

  //region Action "isVavReheatValveOverrideSelected"

  /**
   * Slot for the {@code isVavReheatValveOverrideSelected} action.
   * @see #isVavReheatValveOverrideSelected()
   */
  public static final Action isVavReheatValveOverrideSelected = newAction(0,null);

  /**
   * Invoke the {@code isVavReheatValveOverrideSelected} action.
   * @see #isVavReheatValveOverrideSelected
   */
  public BBoolean isVavReheatValveOverrideSelected() { return (BBoolean)invoke(isVavReheatValveOverrideSelected,null,null); }

  //endregion Action "isVavReheatValveOverrideSelected"

  //region Action "isVavPeripheralHeatValveOverrideSelected"

  /**
   * Slot for the {@code isVavPeripheralHeatValveOverrideSelected} action.
   * @see #isVavPeripheralHeatValveOverrideSelected()
   */
  public static final Action isVavPeripheralHeatValveOverrideSelected = newAction(0,null);

  /**
   * Invoke the {@code isVavPeripheralHeatValveOverrideSelected} action.
   * @see #isVavPeripheralHeatValveOverrideSelected
   */
  public BBoolean isVavPeripheralHeatValveOverrideSelected() { return (BBoolean)invoke(isVavPeripheralHeatValveOverrideSelected,null,null); }

  //endregion Action "isVavPeripheralHeatValveOverrideSelected"

  //region Action "isVavAirBalanceSupported"

  /**
   * Slot for the {@code isVavAirBalanceSupported} action.
   * @see #isVavAirBalanceSupported()
   */
  public static final Action isVavAirBalanceSupported = newAction(0,null);

  /**
   * Invoke the {@code isVavAirBalanceSupported} action.
   * @see #isVavAirBalanceSupported
   */
  public BBoolean isVavAirBalanceSupported() { return (BBoolean)invoke(isVavAirBalanceSupported,null,null); }

  //endregion Action "isVavAirBalanceSupported"

  //region Action "isVavReheatValveOverrideSupported"

  /**
   * Slot for the {@code isVavReheatValveOverrideSupported} action.
   * @see #isVavReheatValveOverrideSupported()
   */
  public static final Action isVavReheatValveOverrideSupported = newAction(0,null);

  /**
   * Invoke the {@code isVavReheatValveOverrideSupported} action.
   * @see #isVavReheatValveOverrideSupported
   */
  public BBoolean isVavReheatValveOverrideSupported() { return (BBoolean)invoke(isVavReheatValveOverrideSupported,null,null); }

  //endregion Action "isVavReheatValveOverrideSupported"

  //region Action "isVavPeripheralHeatValveOverrideSupported"

  /**
   * Slot for the {@code isVavPeripheralHeatValveOverrideSupported} action.
   * @see #isVavPeripheralHeatValveOverrideSupported()
   */
  public static final Action isVavPeripheralHeatValveOverrideSupported = newAction(0,null);

  /**
   * Invoke the {@code isVavPeripheralHeatValveOverrideSupported} action.
   * @see #isVavPeripheralHeatValveOverrideSupported
   */
  public BBoolean isVavPeripheralHeatValveOverrideSupported() { return (BBoolean)invoke(isVavPeripheralHeatValveOverrideSupported,null,null); }

  //endregion Action "isVavPeripheralHeatValveOverrideSupported"

  //region Action "isSerialFanSpeedSupported"

  /**
   * Slot for the {@code isSerialFanSpeedSupported} action.
   * @see #isSerialFanSpeedSupported()
   */
  public static final Action isSerialFanSpeedSupported = newAction(0,null);

  /**
   * Invoke the {@code isSerialFanSpeedSupported} action.
   * @see #isSerialFanSpeedSupported
   */
  public BBoolean isSerialFanSpeedSupported() { return (BBoolean)invoke(isSerialFanSpeedSupported,null,null); }

  //endregion Action "isSerialFanSpeedSupported"

  //region Action "isFanOverrideSupported"

  /**
   * Slot for the {@code isFanOverrideSupported} action.
   * @see #isFanOverrideSupported()
   */
  public static final Action isFanOverrideSupported = newAction(0,null);

  /**
   * Invoke the {@code isFanOverrideSupported} action.
   * @see #isFanOverrideSupported
   */
  public BBoolean isFanOverrideSupported() { return (BBoolean)invoke(isFanOverrideSupported,null,null); }

  //endregion Action "isFanOverrideSupported"

  //region Action "isSeriesFan"

  /**
   * Slot for the {@code isSeriesFan} action.
   * @see #isSeriesFan()
   */
  public static final Action isSeriesFan = newAction(0,null);

  /**
   * Invoke the {@code isSeriesFan} action.
   * @see #isSeriesFan
   */
  public BBoolean isSeriesFan() { return (BBoolean)invoke(isSeriesFan,null,null); }

  //endregion Action "isSeriesFan"

  //region Action "isParallelFan"

  /**
   * Slot for the {@code isParallelFan} action.
   * @see #isParallelFan()
   */
  public static final Action isParallelFan = newAction(0,null);

  /**
   * Invoke the {@code isParallelFan} action.
   * @see #isParallelFan
   */
  public BBoolean isParallelFan() { return (BBoolean)invoke(isParallelFan,null,null); }

  //endregion Action "isParallelFan"

  //region Action "getUseOldApplication"

  /**
   * Slot for the {@code getUseOldApplication} action.
   * @see #getUseOldApplication()
   */
  public static final Action getUseOldApplication = newAction(0,null);

  /**
   * Invoke the {@code getUseOldApplication} action.
   * @see #getUseOldApplication
   */
  public BBoolean getUseOldApplication() { return (BBoolean)invoke(getUseOldApplication,null,null); }

  //endregion Action "getUseOldApplication"

  //region Action "isOnline"

  /**
   * Slot for the {@code isOnline} action.
   * @see #isOnline()
   */
  public static final Action isOnline = newAction(0,null);

  /**
   * Invoke the {@code isOnline} action.
   * @see #isOnline
   */
  public BBoolean isOnline() { return (BBoolean)invoke(isOnline,null,null); }

  //endregion Action "isOnline"

  //region Action "isCommissioned"

  /**
   * Slot for the {@code isCommissioned} action.
   * @see #isCommissioned()
   */
  public static final Action isCommissioned = newAction(0,null);

  /**
   * Invoke the {@code isCommissioned} action.
   * @see #isCommissioned
   */
  public BBoolean isCommissioned() { return (BBoolean)invoke(isCommissioned,null,null); }

  //endregion Action "isCommissioned"

  //region Action "isDeviceInUse"

  /**
   * Slot for the {@code isDeviceInUse} action.
   * @see #isDeviceInUse()
   */
  public static final Action isDeviceInUse = newAction(0,null);

  /**
   * Invoke the {@code isDeviceInUse} action.
   * @see #isDeviceInUse
   */
  public BBoolean isDeviceInUse() { return (BBoolean)invoke(isDeviceInUse,null,null); }

  //endregion Action "isDeviceInUse"

  //region Action "setDeviceInUse"

  /**
   * Slot for the {@code setDeviceInUse} action.
   * @see #setDeviceInUse(BBoolean inUse)
   */
  public static final Action setDeviceInUse = newAction(0,BBoolean.FALSE,null);

  /**
   * Invoke the {@code setDeviceInUse} action.
   * @see #setDeviceInUse
   */
  public void setDeviceInUse(BBoolean inUse) { invoke(setDeviceInUse,inUse,null); }

  //endregion Action "setDeviceInUse"

  //region Action "setUseOldApplication"

  /**
   * Slot for the {@code setUseOldApplication} action.
   * @see #setUseOldApplication(BBoolean useOld)
   */
  public static final Action setUseOldApplication = newAction(0,BBoolean.FALSE,null);

  /**
   * Invoke the {@code setUseOldApplication} action.
   * @see #setUseOldApplication
   */
  public void setUseOldApplication(BBoolean useOld) { invoke(setUseOldApplication,useOld,null); }

  //endregion Action "setUseOldApplication"

  //region Action "readFloatValueFromNV"

  /**
   * Slot for the {@code readFloatValueFromNV} action.
   * @see #readFloatValueFromNV(BString nvName)
   */
  public static final Action readFloatValueFromNV = newAction(0,BString.DEFAULT,null);

  /**
   * Invoke the {@code readFloatValueFromNV} action.
   * @see #readFloatValueFromNV
   */
  public BFloat readFloatValueFromNV(BString nvName) { return (BFloat)invoke(readFloatValueFromNV,nvName,null); }

  //endregion Action "readFloatValueFromNV"

  //region Action "writeFloatValueToNV"

  /**
   * Slot for the {@code writeFloatValueToNV} action.
   * @see #writeFloatValueToNV(BVector writeModel)
   */
  public static final Action writeFloatValueToNV = newAction(0,new BVector(),null);

  /**
   * Invoke the {@code writeFloatValueToNV} action.
   * @see #writeFloatValueToNV
   */
  public void writeFloatValueToNV(BVector writeModel) { invoke(writeFloatValueToNV,writeModel,null); }

  //endregion Action "writeFloatValueToNV"

  //region Action "getPointOrd"

  /**
   * Slot for the {@code getPointOrd} action.
   * @see #getPointOrd(BVector pointModel)
   */
  public static final Action getPointOrd = newAction(0,new BVector(),null);

  /**
   * Invoke the {@code getPointOrd} action.
   * @see #getPointOrd
   */
  public BOrd getPointOrd(BVector pointModel) { return (BOrd)invoke(getPointOrd,pointModel,null); }

  //endregion Action "getPointOrd"

  //region Action "getFaceVelocity"

  /**
   * Slot for the {@code getFaceVelocity} action.
   * @see #getFaceVelocity()
   */
  public static final Action getFaceVelocity = newAction(0,null);

  /**
   * Invoke the {@code getFaceVelocity} action.
   * @see #getFaceVelocity
   */
  public BDouble getFaceVelocity() { return (BDouble)invoke(getFaceVelocity,null,null); }

  //endregion Action "getFaceVelocity"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  static Class typeClass;
  public static final Type TYPE = Sys.loadType(BBacnetSpyderVavSingleDuctTemplate.class);

  //endregion Type

  public static final int IN_USE_ID = 5;
  protected static final String APP_LOGIC_FEATURE;
  public static final String OBJECT_TYPE;
  public static final String OBJECT_INSTANCE;
  public static final String OBJECT_IDENTIFIER;
  public static int DEVICE_COMMISSIONED = 3;
  protected String kFactor;
  protected String ductArea;
  protected String maxFlowSetpoint;
  protected String minFlowSetpoint;
  protected String balBoxZeroOffset;
  protected String balKFactorOffset;
  protected String balMaxMeasFlowAct;
  protected String balMaxMeasFlowSpt;
  protected String balMinMeasFlowAct;
  protected String balMinMeasFlowSpt;
  protected String flowOvrdState;
  protected String flowOvrdPct;
  protected String flowOvrdFlow;
  protected String typeOfApp;
  protected String appFeatures;
  protected String boxFlow;
  protected String velSenPress;
  protected String pressOffset;
  protected String damperPos;
  protected String ovrReheatPos;
  protected String ovrPeriphPos;
    
  private Map typeCodes;
  public Log LOG;
  protected Map objects;
  public static boolean bypassFlag;

private final void loadFieldNames()
  {
	kFactor = sTable[33];
	ductArea = sTable[26];
	maxFlowSetpoint = sTable[19];
	minFlowSetpoint = sTable[38];
	balBoxZeroOffset = sTable[21];
	balKFactorOffset = sTable[30];
	balMaxMeasFlowAct = sTable[25];
	balMaxMeasFlowSpt = sTable[20];
	balMinMeasFlowAct = sTable[31];
	balMinMeasFlowSpt = sTable[23];
	flowOvrdState = sTable[36];
	flowOvrdPct = sTable[39];
	flowOvrdFlow = sTable[34];
	typeOfApp = sTable[37];
	appFeatures = sTable[28];
	boxFlow = sTable[32];
	velSenPress = sTable[35];
	pressOffset = sTable[22];
	damperPos = sTable[27];
	ovrReheatPos = sTable[29];
	ovrPeriphPos = sTable[24];
	
  }
  // Validate the device
  public BBoolean doValidateNetworkInterface()
  {
    // Initialize flag that indicates if validation was succesful.
    boolean validated = true;
    boolean bypassFlag = BBacnetSpyderVavSingleDuctTemplate.bypassFlag;
    // Initialize the validation errors vector
    clearValidationErrors();
    // Inialize the code that represents what types the slots of the device 
    // should be.
    initTypeCodes();
    // Read network variables from device
    readObjectsFromDevice();
    
    String[] fieldName = 
      new String[] {this.kFactor,
      				this.ductArea,
      				this.maxFlowSetpoint,
      				this.minFlowSetpoint,
      				this.flowOvrdState,
      				this.boxFlow,
      				this.velSenPress,
      				this.damperPos,
      				this.balMaxMeasFlowAct,
      				this.balMaxMeasFlowSpt,
      				this.balMinMeasFlowAct,
      				this.balMinMeasFlowSpt,
      				this.balBoxZeroOffset,
      				this.balKFactorOffset,
      				this.ovrReheatPos,
      				this.ovrPeriphPos,
      				this.flowOvrdPct,
      				this.flowOvrdFlow
      };

    // Expected type name for each field
    String[] typeName = new String[] 
    {sTable[13], 
     sTable[42], 
     sTable[17], 
     sTable[17],  
     sTable[1],
      sTable[17],  
      sTable[3], 
      sTable[14], 
      sTable[17],  
      sTable[17],
      sTable[17], 
      sTable[17],  
      sTable[0],  
      sTable[13],
      sTable[14],
      sTable[14],
      sTable[14],
      sTable[17]
    };

    // Expected object instance for each field
    int[] instance = new int[] {};
    // Expected BACnet object type for each field
    int[] type = new int[] 
    {2, 
     2, 
     2, 
     2,  
     2,
      2,  
      2, 
      2, 
      2,  
      2,
      2, 
      2,  
      2,  
      2,
      2,
      2,
      2,
      2
    };
    if (bypassFlag)
    {
      BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
    }
    for (int i = 0; i < fieldName.length; i++)
    {
		// If the device does not support the reheat or peripheral heat valve override,
		// skip validating the corresponding field.
		if ((fieldName[i].equals(ovrReheatPos) && 
			 !doIsVavReheatValveOverrideSupported().getBoolean())
		||
		   (fieldName[i].equals(ovrPeriphPos) &&
			 !doIsVavPeripheralHeatValveOverrideSupported().getBoolean()))
		{
			continue;
		}  
		// If the field name is missing, indicate the validation error.
      if (objects == null || !objects.containsKey(fieldName[i]))
      {
        addValidationError(sTable[16] + fieldName[i] + sTable[5] );
        validated = false;
        if (!bypassFlag)
        {
          continue;
        }
      }
     
	        BComponent field = (BComponent)objects.get(fieldName[i]);
	        int fieldType = ((BInteger)field.get(sTable[2])).getInt();
			// Get the type code from the field name.
	        int typeCode = getTypeCode(typeName[i]);
			// Get the actual object instance and type so that the
	        // validation messages contain this information.
	        int objectInstance = ((BInteger)field.get(OBJECT_INSTANCE)).getInt();
	        int objectType = ((BInteger)field.get(OBJECT_TYPE)).getInt();
	        LOG.trace( sTable[57]+fieldName[i] +sTable[58] + objectType + sTable[54] + 
	    			type[i]+ sTable[56] + fieldType+ sTable[54] + typeCode + 
	    			sTable[59] + objectInstance + sTable[54] + instance[i]);
	        
	        // If the object type is not correct indicate an error.
	        if (objectType != type[i])
	        {
	          addValidationError(sTable[16] + fieldName[i] + sTable[18] + mapObjectType(BBacnetObjectType.tag(type[i])));
	          validated = false;
	        }
	
	        // If the type is not correct, indicate an error.
	        if (fieldType != typeCode)
	        {
	          addValidationError(sTable[12] + fieldName[i] + sTable[11] + typeName[i]);
	          validated = false;
	        }
	
	        // If the instance is not correct, indicate an error.
	        if (objectInstance != instance[i])
	        {
	          addValidationError(sTable[8] + fieldName[i] + sTable[11] + instance[i]);
	          validated = false;
	        }
    }
    LOG.trace(sTable[55] + getValidationErrors().getSlotCount());
    // Return the validation flag.
    return BBoolean.make(validated);
  }

  private final int getTypeCode(String typeName)
  {
    return ((Integer)typeCodes.get(typeName)).intValue();
  }

  private final void clearValidationErrors()
  {
    setValidationErrors(new BVector());
  }

  private final void initTypeCodes()
  {
    typeCodes = new HashMap();
    typeCodes.put(sTable[13], new Integer(95));
    typeCodes.put(sTable[42], new Integer(1));
    typeCodes.put(sTable[17], new Integer(84));
    typeCodes.put(sTable[1], new Integer(95));
    typeCodes.put(sTable[3], new Integer(58));
    typeCodes.put(sTable[14], new Integer(98));
    typeCodes.put(sTable[0], new Integer(53));
  }

  private final String mapObjectType(String objectType)
  {
    String bacnetName = objectType;
    
    if (objectType.equals(sTable[9]))
    {
      bacnetName = sTable[83];                        
    }
    else if (objectType.equals(sTable[15]))
    {
      bacnetName = sTable[80];                        
    }
    else if (objectType.equals(sTable[6]))
    {
      bacnetName = sTable[82];                        
    }
    else if (objectType.equals(sTable[79]))
    {
      bacnetName = sTable[81];                         
    }
    return bacnetName;
  }

  private final void addValidationError(String message)
  {
    BVector errors = getValidationErrors();
    errors.add(null, BString.make(message));
    setValidationErrors(errors);
  }

  protected int getApplicationFeatures()
  {
	  int appLogicFeatures;
	    BDevice device = getDevice();
	    if (((BComponent)device).get(APP_LOGIC_FEATURE) != null)
	    {
	    	
	    	appLogicFeatures = ((BInteger)((BComponent)device).get(APP_LOGIC_FEATURE)).getInt();
	    }
	    else
	    {
	    	BComponent nestedComponent = (BComponent)device.get(sTable[41]);
	    	appLogicFeatures = ((BInteger)nestedComponent.get(sTable[40])).getInt();
	    }
	    return appLogicFeatures;
  }

  
  private final int getDeviceFeatures()
  {
    
    BDevice device = getDevice();
    BString requestValue = BString.make(sTable[76]);
    
    // Get the value passed to the feature request
    if (device.get(sTable[75]) != null)
    {
    	requestValue = (BString)device.get(sTable[75]);
    	if(bypassFlag) 
			{
    			BComponent nestedComponent = (BComponent)device.get(sTable[41]);
    			requestValue = (BString)nestedComponent.get(sTable[75]);
			}
    }
    else
    {
		BComponent nestedComponent = (BComponent)device.get(sTable[41]);
    	requestValue = (BString)nestedComponent.get(sTable[75]);
    }
    
    
    // Ask the device for its feature flags
    Action action = device.getAction(sTable[77]);
    BVector features = (BVector)device.invoke(action, requestValue);
    BFloat featuresInt = (BFloat)features.get(sTable[74]);
    return featuresInt.getInt();
  
  }

  private final BDevice getDevice()
  {
    return (BDevice)getParent();
  }

  public void readObjectsFromDevice()
  {
    boolean bypassFlag = BBacnetSpyderVavSingleDuctTemplate.bypassFlag;
    int enumValue = -1;
    int instanceNumber = -1;
    Map objectMap = new HashMap();
    BBacnetDevice device = (BBacnetDevice)getDevice();
    BBacnetDeviceObject deviceObject = device.getConfig().getDeviceObject();
    
    try
    {
      deviceObject.readProperty(BBacnetDeviceObject.objectList);
      BBacnetArray oList = deviceObject.getObjectList();
      BBacnetObjectIdentifier[] idList = (BBacnetObjectIdentifier[])
        oList.getChildren(objectIdentifierClass != null ? objectIdentifierClass : (objectIdentifierClass = BBacnetObjectIdentifier.class));
      AsnInputStream in = new AsnInputStream();
      
      LOG.trace(sTable[50]+idList.length);
      for(int i = 0; (bypassFlag && i == 0) || i < idList.length; i++)
      {
        Vector references = new Vector();

        references.add(new NBacnetPropertyReference(77));  // object name
        references.add(new NBacnetPropertyReference(117)); // units
        references.add(new NBacnetPropertyReference(87));  // priority array
        references.add(new NBacnetPropertyReference(85));  // present value
        BBacnetNetwork network = (BBacnetNetwork)device.getNetwork();
        BBacnetComm bacnetComm = network.getBacnetComm();
        // Read the required properties from the network variable.
        Vector resultList = 
          bacnetComm.readPropertyMultiple(device.device().getAddress(), idList[i], references);

        LOG.trace(sTable[49] +
          idList[i].getId() + sTable[53] + idList[i].getInstanceNumber() + 
        		  sTable[48] +idList[i].getObjectType() );
        int objectTypeAddProperty = idList[i].getObjectType();
        BComponent field = new BComponent();
        String objectName = null;
        boolean enumObject = false;

        if ((objectTypeAddProperty == 0) ||
            (objectTypeAddProperty == 1) ||
            (objectTypeAddProperty == 2))
        {
          enumObject = true;
        }

        // Set the object's properties.
        field.add(OBJECT_TYPE, BInteger.make(objectTypeAddProperty));
        field.add(OBJECT_IDENTIFIER, BInteger.make(idList[i].getId()));
        field.add(OBJECT_INSTANCE, BInteger.make(idList[i].getInstanceNumber()));

        // Iterate through the read from the device that contains return properties
        for (Iterator j = resultList.iterator(); j.hasNext();)
        {
          NReadPropertyResult result = (NReadPropertyResult)j.next();

          int propName = result.getPropertyId();

          if (propName == 77)
          {
           
            in.setBuffer(result.getPropertyValue());
            objectName = in.readCharacterString();
          }
          else if (propName == 117)
          {
            
            in.setBuffer(result.getPropertyValue());
            enumValue = -1;
            if (enumObject)
            {
              enumValue = in.readEnumerated();
            }
            // Store the enumerated units value on the field.
            field.add(sTable[2], BInteger.make(enumValue));
            
            
          }
          else if (propName == 87)
          {
            
            in.setBuffer(result.getPropertyValue());
            instanceNumber = in.read();

            // Adds the current instance into the object so it can be read from later.
            field.add(sTable[43], BInteger.make(instanceNumber));
          }
          // Reset the buffer
          in.reset();
        }
        if(objectName != null)
        {
	        LOG.trace(sTable[47] +
	          objectName + sTable[51]+ 
	          enumValue + sTable[46] + instanceNumber );
	
	        objectMap.put(objectName, field);
        } 
       }
      objects = objectMap;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      objects = null;
    }
  }

  public BBoolean doValidateApplication(BVector model)
  {
    boolean bypassFlag = BBacnetSpyderVavSingleDuctTemplate.bypassFlag;
  // Clear the validation errors.
    clearValidationErrors();

    // Initialize the validation flag.
    boolean valid = true;
    String overrideTypeName = sTable[9];
    String statusTypeName = sTable[15];
    String settingTypeName = sTable[6];
    String[] fieldName = 
      new String[] {this.kFactor,
    				this.ductArea,
    				this.maxFlowSetpoint,
    				this.minFlowSetpoint,
    				this.flowOvrdState,
    				this.boxFlow,
    				this.velSenPress,
    				this.damperPos,
    				this.balMaxMeasFlowAct,
    				this.balMaxMeasFlowSpt,
    				this.balMinMeasFlowAct,
    				this.balMinMeasFlowSpt,
    				this.balBoxZeroOffset,
    				this.balKFactorOffset,
    				this.ovrReheatPos,
    				this.ovrPeriphPos,
    				this.flowOvrdPct,
    				this.flowOvrdFlow
      };

    String[] typeName = new String[] 
    {sTable[13],
     sTable[10], 
     sTable[17],  
     sTable[17],  
     sTable[1],  
     sTable[17],  
     sTable[3],  
     sTable[14],
     sTable[17],  
     sTable[17],
     sTable[17],
     sTable[17],
     sTable[0],  
     sTable[13],
     sTable[14],
     sTable[14],
     sTable[14],
     sTable[17]
    };
    
    String[] type = new String[] 
    {settingTypeName,
     settingTypeName, 
     settingTypeName,
     settingTypeName,
     overrideTypeName,
     statusTypeName,
     statusTypeName,
     statusTypeName,
     settingTypeName,
     settingTypeName,
     settingTypeName,
     settingTypeName,
     settingTypeName,
     settingTypeName,
     overrideTypeName,
     overrideTypeName,
     overrideTypeName,
     overrideTypeName
    };

    int[] value = new int[] {};
  // Validate each field
    for(int i = 0; i < fieldName.length; i++)

    {
    	// If the reheat or peripheral heat valve override is not selected,
		// skip validating the corresponding field.
	  	if ((fieldName[i].equals(ovrReheatPos) && 
	  		!doIsVavReheatValveOverrideSelected().getBoolean())
	  	||
	  	   (fieldName[i].equals(ovrPeriphPos) &&
	  	    !doIsVavPeripheralHeatValveOverrideSelected().getBoolean()))
	  	{
	  		continue;
	  	}
	  	
      // If the input does not contain the field name, indicate a validation error.
      if (model.get(fieldName[i]) == null)
      {
        addValidationError(sTable[16] + fieldName[i] + sTable[5] );
        valid = false;
        if(!bypassFlag) continue;
      }
	    	  
	        BComponent field = (BComponent)model.get(fieldName[i]);
	        BValue modelPoint = field.get(sTable[7]);
	      
            if (modelPoint instanceof BOrd)
            {
            	modelPoint = (BValue)((BOrd)modelPoint).resolve(getDevice()).get();
            	
            }
            
	        BNumericPoint nPoint = (BNumericPoint)modelPoint;
			// Get the model point type
	        Type modelPointType =  field.getType();
			// If model point type does not match the expected type, indicate an 
			// error.
	        if (!modelPointType.getTypeName().equals(type[i]))
	        {
	          addValidationError(sTable[16] + fieldName[i] + sTable[18] + mapObjectType(type[i]));
	          valid = false;
	          if(!bypassFlag) continue;
	        }
	  
	        // Get the points units.
	        BFacets fct = nPoint.getFacets();
	        String modelPointUnits = fct.gets(sTable[2], null);
	        // If the point units are not correct, indicate an error.
	        if (!modelPointUnits.equals(typeName[i]))
	        {
	          addValidationError(sTable[12] + fieldName[i] + sTable[11] + typeName[i]);
	          valid = false;
	        }
	
	        // Check the integer slot against its expected value.
	        BInteger slotValue = (BInteger)field.get(sTable[4]);
	        if (slotValue.getInt() != value[i])
	        {
	          addValidationError(sTable[8] + fieldName[i] + sTable[11] + value[i]);
	          valid = false;
	        }
	  }
	BBoolean returnValue = BBoolean.make(valid);
    return returnValue;
  }

  public BBoolean doIsVavAirBalanceSupported()
  {
    int features = getDeviceFeatures();
    boolean returnValue = ((features & 0x200) != 0);
    return BBoolean.make(returnValue);
  }

  public BBoolean doIsVavReheatValveOverrideSelected()
  {
    int features = getApplicationFeatures();
    boolean returnValue = ((features & 4) != 0);
    return BBoolean.make(returnValue);
  }

  public BBoolean doIsVavReheatValveOverrideSupported()
  {
    int features = getDeviceFeatures();
    boolean returnValue = ((features & 0x400) != 0);
    return (BBoolean.make(returnValue));
  }

  public BBoolean doIsVavPeripheralHeatValveOverrideSelected()
  {
    int features = getApplicationFeatures();
    boolean returnValue = ((features & 8) != 0);
    return BBoolean.make(returnValue);
  }

  public BBoolean doIsVavPeripheralHeatValveOverrideSupported()
  {
    int features = getDeviceFeatures();
    boolean returnValue = ((features & 0x800) != 0);
    return (BBoolean.make(returnValue));
  }

  public BBoolean doIsSerialFanSpeedSupported()
  {
    int features = getDeviceFeatures();
    boolean returnValue = ((features & 0x1000) != 0);
    return BBoolean.make(returnValue);
  }

  public BBoolean doIsFanOverrideSupported()
  {
    int features = getDeviceFeatures();
    boolean returnValue = ((features & 0x2000) != 0);
    return BBoolean.make(returnValue);
  }

  public BBoolean doIsSeriesFan()
  {
    int features = getDeviceFeatures();
    boolean returnValue = ((features & 0x4000) != 0);
    return BBoolean.make(returnValue);
  }

  public BBoolean doIsParallelFan()
  {
    int features = getDeviceFeatures();
    boolean returnValue = ((features & 0x8000) != 0);
    return BBoolean.make(returnValue);
  }

  public BBoolean doGetUseOldApplication()
  {
    return (BBoolean.FALSE);
  }

  public void doSetUseOldApplication(BBoolean useOld)
  {
  }

  public BBoolean doIsOnline()
  {
    BBoolean ret = BBoolean.FALSE;
    int id = -1;
    BBacnetDevice device = (BBacnetDevice)getDevice();
    try
    {
      // Compare the instance reported by the device with the configured object id.
      Action action = device.getAction(sTable[72]);
      BInteger instance = (BInteger)device.invoke(action, null);
      id = instance.getInt();
      if(id != (device.getConfig().getObjectId().getId() & 0x003FFFFF))
      {
    	  objects = null;
    	  return BBoolean.FALSE;
      }

      action = device.getAction(sTable[73]);

      ret = (BBoolean)device.invoke(action, BInteger.make(id));
    }
    catch (Exception e)
    {
    	e.printStackTrace();
        objects = null;
        return BBoolean.FALSE;
    }
    // Return a success or failure as to whether or not the device is online.
    return ret;
  }

  public BBoolean doIsCommissioned()
  {
    // See if the device is in a commissioned state.
    BBoolean ret;
    BBacnetDevice device = (BBacnetDevice)getDevice();

    try
    {
      Action dds = device.getAction(sTable[78]);
      BInteger status = (BInteger)device.invoke(dds, null);
      
      if(status.getInt() == DEVICE_COMMISSIONED)
      {
          ret = BBoolean.TRUE;
      }
      else
      {
    	  objects = null;
          ret = BBoolean.FALSE;
      }
    }
      catch (Exception e)
      {
    	objects = null;
    	e.printStackTrace();
        ret = BBoolean.FALSE;
      }
    return ret;
  }

  public BBoolean doIsDeviceInUse()
  {
    // Get In Use Object
    BComponent inUse = new BComponent();
    BBacnetObjectIdentifier id = BBacnetObjectIdentifier.make(2, IN_USE_ID);
    inUse.add(OBJECT_IDENTIFIER, BInteger.make(id.getId()));
    // Read the object information from the device.
    AsnInputStream in = readFromInputStream(inUse);
    float result = 0;

    try
    {
      result = in.readReal();
      BDouble res = BDouble.make(result);
      if (res.getDouble() > 0)
      {
          return BBoolean.TRUE;
      }
    }
    catch (AsnException e)
    {
    	e.printStackTrace(); 
    }
    return BBoolean.FALSE;
  }

  
  public void doSetDeviceInUse(BBoolean inUse)
  {
	  BComponent device = getDevice();
	  device.set(sTable[85], inUse);
	  AsnOutputStream out = new AsnOutputStream();
	  out.reset();
	  BComponent inUseAnalogValue = new BComponent();
	  
	  BBacnetObjectIdentifier id = BBacnetObjectIdentifier.make(2, IN_USE_ID);
      inUseAnalogValue.add(OBJECT_IDENTIFIER, BInteger.make(id.getId()));
      if (device.get(sTable[86]) != null)
      {
    	  device.remove(sTable[86]);
      }
	  if(inUse.getBoolean())
	  {
		  out.writeReal(BDouble.make(10805.0));
    	  device.set(sTable[84], BString.make(sTable[87]));
    	  device.add(sTable[86], new BComponent(), 4);
    	  
    	  if (bypassFlag)
    	  {
    		  out.writeReal(BDouble.make(0.0));
    		  device.set(sTable[84], BString.make(""));
    	  }
      }
      else
      {
    	  out.writeReal(BDouble.make(0.0));
    	  device.set(sTable[84], BString.make(""));
      }

	  writeToOutputStream(inUseAnalogValue, out);
  }

  private final void setAnalogValue(String name, int instance, double value)
  {
      BBacnetAnalogValue newAV = null;
      
      float analog_value = (float)value;

      try
      {

    	  newAV = getOrCreateAnalogValue(name, instance);
    	  newAV.setPresentValue(analog_value);
      } catch (Exception e)
      {
    	  e.printStackTrace();
      }
  }
  
  private final BBacnetAnalogValue getOrCreateAnalogValue(String name, int instance)
  {
      BBacnetConfigDeviceExt configDevExt;
      BBacnetAnalogValue analog_value = null;

      try
      {
    	  BBacnetDevice mDevice = ((BBacnetDevice)getDevice());
    	  configDevExt = mDevice.getConfig();
    	  BValue newPoint;

         newPoint = configDevExt.get(name);

         if (newPoint instanceof BBacnetAnalogValue)
         {
        	 analog_value = (BBacnetAnalogValue)configDevExt.get(name);
         }

         if( (analog_value == null) || (analog_value.getObjectId().getInstanceNumber() != instance) )
         {
        	 analog_value = new BBacnetAnalogValue();
        	 analog_value.setObjectName(name);
        	 analog_value.setObjectId(BBacnetObjectIdentifier.make(2, instance));
        	 
        	 if( configDevExt.get(name) != null )
        	 {
        		 configDevExt.remove(name);
        	 }
        	 configDevExt.add(name, analog_value);
         }
         //Re check the analog value in make sure we have the correct data
         analog_value = (BBacnetAnalogValue)configDevExt.get(name);
      }
      catch(Exception e)
      {
    	  e.printStackTrace();
      }

      return analog_value;
  }
  
  public BFloat doReadFloatValueFromNV(BString nvName)
  {
    // Read raw data from the device, convert this string into a float.
    AsnInputStream in = null;
    
    try
	{
		in = readFromInputStream(getObjectComponent(nvName.getString()));
		return BFloat.make(in.readReal());
	}
	catch (AsnException e)
	{
		e.printStackTrace(); 
		return null;
	}
  }

  public void doWriteFloatValueToNV(BVector writeModel)
  {
    BString nvName = (BString)writeModel.get(sTable[60]);
	BComponent object = getObjectComponent(nvName.getString());
	BDouble data = (BDouble)writeModel.get(sTable[61]);
    // Write raw data to the object's internal property.
    AsnOutputStream out = new AsnOutputStream();
    out.reset();
    out.writeReal(data);
    writeToOutputStream(object, out);
    
    int instance = BBacnetObjectIdentifier.makeId(((BInteger)object.get(OBJECT_IDENTIFIER)).getInt()).getInstanceNumber();
    
    setAnalogValue(nvName.getString(), instance, data.getDouble());
  }

  public BOrd doGetPointOrd(BVector writeModel)
  {

    // Convert the nv string into an object and get its object id
    String nvName = ((BString)writeModel.get(sTable[63])).getString();
    BUnit units = (BUnit)writeModel.get(sTable[66]);
    BComponent object = getObjectComponent(nvName);
    BInteger objectId = (BInteger)object.get(OBJECT_IDENTIFIER);
    int instanceNumber = BBacnetObjectIdentifier.makeId(objectId.getInt()).getInstanceNumber();
    
    // Create BACNET Point that is associated to the field
    // Add the point to the device
    BDevice device = getDevice();
    BBacnetPointDeviceExt ext = (BBacnetPointDeviceExt)device.get(sTable[71]);
    if(ext == null)
    {
    	device.add(sTable[71], new BBacnetPointDeviceExt(), 4);
    	ext = (BBacnetPointDeviceExt)device.get(sTable[71]);
    }
    
    BControlPoint p = (BControlPoint)ext.get(nvName);
    if( p == null )
    {
    	p = new BNumericPoint();
        BBacnetProxyExt pe = new BBacnetNumericProxyExt();
        pe.setObjectId(BBacnetObjectIdentifier.make(2, instanceNumber));
        pe.setPropertyId(BDynamicEnum.make(85, BBacnetPropertyIdentifier.presentValue.getRange()));
        p.setProxyExt(pe);
        
        ext.add(nvName, p);
        p = (BControlPoint)ext.get(nvName);
        
    }
  
    BBacnetProxyExt be = (BBacnetProxyExt)p.getProxyExt();
    
    BFacets fct = BFacets.make(BFacets.make(BFacets.make(sTable[64], units),
              BFacets.make(sTable[65], BDouble.make(Double.NEGATIVE_INFINITY))), 
              BFacets.make(sTable[68], BDouble.make(Double.POSITIVE_INFINITY)));
    LOG.trace(sTable[62] + fct);
    be.setDeviceFacets(fct);
    
    fct = BFacets.make(BFacets.make(fct, BFacets.make(sTable[65], BDouble.make(Double.NEGATIVE_INFINITY))), 
    		           BFacets.make(sTable[68], BDouble.make(Double.POSITIVE_INFINITY)));

    int displayUnits = getUnitCode(UnitsConverterUtility.getDisplayUnit(units));
    	fct = BFacets.make(fct, BFacets.make(sTable[70], displayUnits));
    	LOG.trace(sTable[69] + fct);
    
    p.setFacets(fct);
    
    return BOrd.make(sTable[67] + p.getSlotPathOrd().toString());
  }


  protected String getNVName(String fieldName)
  {
    int index = fieldName.indexOf("");
    return fieldName.substring(0, index);
  }

  protected String getFieldName(String fieldName)
  {
    int index = fieldName.indexOf("");
    return fieldName.substring(index + 1);
  }

  private final int getUnitCode(BUnit unit)
  {
    String name = unit.getUnitName();
    if (name.equals(sTable[44]))
    {
      return 1;
    }
    else if (name.equals(sTable[17]))
    {
      return 0;
    }
    else if ( name.equals(sTable[3]) || name.equals(sTable[45]))
    {
      return 4;
    }
    else if (name.equals(sTable[0]))
    {
      return 2;
    }
    else if (name.equals(sTable[14]))
    {
      return 3;
    }
    return 0;
  }

  protected AsnInputStream readFromInputStream (BComponent model)
  {
	    boolean bypassFlag = BBacnetSpyderVavSingleDuctTemplate.bypassFlag;
	  	int retries = 3;
	    
	    byte[] backupBuffer = null;
	    
	    BDevice device = getDevice();
	    BBacnetNetwork modelNet = (BBacnetNetwork)device.getNetwork();
	    BBacnetComm modelBacComm = modelNet.getBacnetComm();
	    BBacnetAddress address = ((BBacnetDevice)device).getAddress();
	    AsnInputStream in = new AsnInputStream();
	    
	    BInteger objectId     = (BInteger)model.get(OBJECT_IDENTIFIER);
	    BInteger instanceId   = (BInteger)model.get(sTable[43]);
	    
	    BBacnetObjectIdentifier id = BBacnetObjectIdentifier.makeId(objectId.getInt());
	    
	    // Retry the read when the device reports an error.
	    boolean firstAttempt = bypassFlag;
	    while (firstAttempt || retries-- >= 0)
	    {
	    	firstAttempt = false;
	    	try {
	    		if (instanceId == null || -1 == instanceId.getInt())
	    		{
		    		backupBuffer = 	modelBacComm.readProperty(address, id, 85);
		    		if(bypassFlag)
		    		{
		    			backupBuffer = 	modelBacComm.readProperty(address, id, 
		    					85, instanceId.getInt());
		    		}
	    		}
	    		else
	    		{
		    		backupBuffer = 	modelBacComm.readProperty(address, id, 
		    					85, instanceId.getInt());
	    		}
			    in.reset();
			    in.setBuffer(backupBuffer);
			    return in;
	    	}
	    	catch (BacnetException e) 
	    	{
				e.printStackTrace();
			}
	    }
	    
	    return in;
  }    

  protected void writeToOutputStream(BComponent model,AsnOutputStream writeBufferStream)
  {
	    boolean bypassFlag = BBacnetSpyderVavSingleDuctTemplate.bypassFlag;
	  	int retries = 3;
	    BDevice device = getDevice();
	    BBacnetNetwork modelNet = (BBacnetNetwork)device.getNetwork();
	    BBacnetComm modelBacComm = modelNet.getBacnetComm();
	    BBacnetAddress address = ((BBacnetDevice)device).getAddress();
	    
	    BInteger objectId     = (BInteger)model.get(OBJECT_IDENTIFIER);
	    BInteger instanceId   = (BInteger)model.get(sTable[43]);
	    BBacnetObjectIdentifier id = BBacnetObjectIdentifier.makeId(objectId.getInt());
	    BacnetException failure = null;
	    
	    // Retry the write when the device reports an error.
	    boolean firstAttempt = bypassFlag;
	    while (firstAttempt || retries-- >= 0)
	    {
	    	firstAttempt = false;
	    	try {
	    		byte[] buffer = writeBufferStream.toByteArray();
	    		if (instanceId == null)
	    		{
	    			modelBacComm.writeProperty(address, id, 85, buffer);
	    			if(bypassFlag)
	    			{
	    				modelBacComm.writeProperty(address, id, 85,
				                instanceId.getInt(), buffer);
	    			}
	    		}
	    		else
	    		{
	    			modelBacComm.writeProperty(address, id, 85, 
	    				instanceId.getInt(), buffer);
	    		}
	    		return;
	    	}
	    	catch (BacnetException e) 
	    	{
				e.printStackTrace();
				failure = e;
			}
	    }
	    throw new BajaRuntimeException(failure);
  }

  public BDouble doGetFaceVelocity()
  {
    return BDouble.make(30D);
  }
  
  private final BComponent getObjectComponent(String nvName)
  {
	  if(objects == null)
	  {
		  this.readObjectsFromDevice();
	  }
	  return (BComponent)this.objects.get(nvName);
  }
  
  static Class resolveClass(String className, boolean classOnly)
  {
    try
    {
      Class c = Class.forName(className);
      return classOnly ? c : c.getComponentType();
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class objectIdentifierClass;

  private final void initLog()
  {
    if (LOG == null)
    {
      LOG = BUtilityClass.LOG;
    }
  }
  
  public BBacnetSpyderVavSingleDuctTemplate()
  {
    initLog();
    loadFieldNames();
  }
  
  private static final String[] sTable;

static
{
  String[] modelPointProperties = new String[88];
  
  APP_LOGIC_FEATURE = decodeString(xorChars(""));
  OBJECT_TYPE = decodeString(xorChars(""));
  OBJECT_INSTANCE = decodeString(xorChars(""));
  OBJECT_IDENTIFIER = decodeString(xorChars(""));
  modelPointProperties[0] = decodeString(xorChars(""));
  modelPointProperties[1] = decodeString(xorChars(""));
  modelPointProperties[2] = decodeString(xorChars(""));
  modelPointProperties[3] = decodeString(xorChars(""));
  modelPointProperties[4] = decodeString(xorChars(""));
  modelPointProperties[5] = decodeString(xorChars(""));
  modelPointProperties[6] = decodeString(xorChars(""));
  modelPointProperties[7] = decodeString(xorChars(""));
  modelPointProperties[8] = decodeString(xorChars(""));
  modelPointProperties[9] = decodeString(xorChars(""));
  modelPointProperties[10] = decodeString(xorChars(""));
  modelPointProperties[11] = decodeString(xorChars(""));
  modelPointProperties[12] = decodeString(xorChars(""));
  modelPointProperties[13] = decodeString(xorChars(""));
  modelPointProperties[14] = decodeString(xorChars(""));
  modelPointProperties[15] = decodeString(xorChars(""));
  modelPointProperties[16] = decodeString(xorChars(""));
  modelPointProperties[17] = decodeString(xorChars(""));
  modelPointProperties[18] = decodeString(xorChars(""));
  modelPointProperties[19] = decodeString(xorChars(""));
  modelPointProperties[20] = decodeString(xorChars(""));
  modelPointProperties[21] = decodeString(xorChars(""));
  modelPointProperties[22] = decodeString(xorChars(""));
  modelPointProperties[23] = decodeString(xorChars(""));
  modelPointProperties[24] = decodeString(xorChars(""));
  modelPointProperties[25] = decodeString(xorChars(""));
  modelPointProperties[26] = decodeString(xorChars(""));
  modelPointProperties[27] = decodeString(xorChars(""));
  modelPointProperties[28] = decodeString(xorChars(""));
  modelPointProperties[29] = decodeString(xorChars(""));
  modelPointProperties[30] = decodeString(xorChars(""));
  modelPointProperties[31] = decodeString(xorChars(""));
  modelPointProperties[32] = decodeString(xorChars(""));
  modelPointProperties[33] = decodeString(xorChars(""));
  modelPointProperties[34] = decodeString(xorChars(""));
  modelPointProperties[35] = decodeString(xorChars(""));
  modelPointProperties[36] = decodeString(xorChars(""));
  modelPointProperties[37] = decodeString(xorChars(""));
  modelPointProperties[38] = decodeString(xorChars(""));
  modelPointProperties[39] = decodeString(xorChars(""));
  modelPointProperties[40] = decodeString(xorChars(""));
  modelPointProperties[41] = decodeString(xorChars(""));
  modelPointProperties[42] = decodeString(xorChars(""));
  modelPointProperties[43] = decodeString(xorChars(""));
  modelPointProperties[44] = decodeString(xorChars(""));
  modelPointProperties[45] = decodeString(xorChars(""));
  modelPointProperties[46] = decodeString(xorChars(""));
  modelPointProperties[47] = decodeString(xorChars(""));
  modelPointProperties[48] = decodeString(xorChars(""));
  modelPointProperties[49] = decodeString(xorChars(""));
  modelPointProperties[50] = decodeString(xorChars(""));
  modelPointProperties[51] = decodeString(xorChars(""));
  modelPointProperties[52] = decodeString(xorChars(""));
  modelPointProperties[53] = decodeString(xorChars(""));
  modelPointProperties[54] = decodeString(xorChars(""));
  modelPointProperties[55] = decodeString(xorChars(""));
  modelPointProperties[56] = decodeString(xorChars(""));
  modelPointProperties[57] = decodeString(xorChars(""));
  modelPointProperties[58] = decodeString(xorChars(""));
  modelPointProperties[59] = decodeString(xorChars(""));
  modelPointProperties[60] = decodeString(xorChars(""));
  modelPointProperties[61] = decodeString(xorChars(""));
  modelPointProperties[62] = decodeString(xorChars(""));
  modelPointProperties[63] = decodeString(xorChars(""));
  modelPointProperties[64] = decodeString(xorChars(""));
  modelPointProperties[65] = decodeString(xorChars(""));
  modelPointProperties[66] = decodeString(xorChars(""));
  modelPointProperties[67] = decodeString(xorChars(""));
  modelPointProperties[68] = decodeString(xorChars(""));
  modelPointProperties[69] = decodeString(xorChars(""));
  modelPointProperties[70] = decodeString(xorChars(""));
  modelPointProperties[71] = decodeString(xorChars(""));
  modelPointProperties[72] = decodeString(xorChars(""));
  modelPointProperties[73] = decodeString(xorChars(""));
  modelPointProperties[74] = decodeString(xorChars(""));
  modelPointProperties[75] = decodeString(xorChars(""));
  modelPointProperties[76] = decodeString(xorChars(""));
  modelPointProperties[77] = decodeString(xorChars(""));
  modelPointProperties[78] = decodeString(xorChars(""));
  modelPointProperties[79] = decodeString(xorChars(""));
  modelPointProperties[80] = decodeString(xorChars(""));
  modelPointProperties[81] = decodeString(xorChars(""));
  modelPointProperties[82] = decodeString(xorChars(""));
  modelPointProperties[83] = decodeString(xorChars(""));
  modelPointProperties[84] = decodeString(xorChars(""));
  modelPointProperties[85] = decodeString(xorChars(""));
  modelPointProperties[86] = decodeString(xorChars(""));
  modelPointProperties[87] = decodeString(xorChars(""));
  sTable = modelPointProperties;
}

// Flips the first character of strings shorter than two characters.
private static char[] xorChars(String s)
{
  char[] cArray = s.toCharArray();
  if (cArray.length == 0) return cArray;
  int length;
  do
  {
    length = cArray.length;
    if (length >= 2)
    {
      return cArray;
    }
  }
  while (length == 0);
  cArray[0] ^= 32;
  return cArray;
}

// XORs every character with a five-step repeating key.
private static String decodeString(char[] chars)
{
  int iPtr = 0;
  char[] strToBuild = chars;
  while (strToBuild.length > iPtr)
  {
    int remK = iPtr % 5;
    char charToXOR = (char) ((0 == remK) ?  101:
      ((1 == remK) ?  71:
      ((2 == remK) ?  71:
      ((3 == remK) ?  51:
             32))));
    charToXOR ^= strToBuild[iPtr];
    strToBuild[iPtr++] = charToXOR;
  }
  return new String(strToBuild).intern();
}
}
