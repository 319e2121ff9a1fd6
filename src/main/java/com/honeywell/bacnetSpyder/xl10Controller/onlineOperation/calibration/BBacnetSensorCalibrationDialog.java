/*
 * Sensor calibration dialog for a BACnet Spyder controller, built on BSensorCalibrationDialog. It
 * handles two groups of sensors: modulating-input terminals, listed by readSensorNamesAndUnits,
 * and Sylk sensors, listed by readSylkSensorValues. Each list must be built before the matching
 * get and set methods index into it. Every controller read and write goes through readSensorValue
 * and writeSensorValue, which pack named arguments into a BComponent for the device. After
 * calibration, a background thread rereads the controller's revision number.
 */
package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.calibration;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.points.BBacnetMITerminal;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFolder;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.SylkTIFieldInfo;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.calibration.BSensorCalibrationDialog;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.BBacnetObject;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Array;

public class BBacnetSensorCalibrationDialog extends BSensorCalibrationDialog
{

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Reads a float value from the controller.
	 * @param sensorAddress
	 *            address of the value in the controller
	 * @param sensorType
	 *            kind of value read at the address
	 * @return value
	 */
	private final float readSensorValue(int sensorAddress, int sensorType)
	{
		float readValue = -1.0f;
		// Arguments travel as named slots of a throwaway component; slot names come from
		// lookupStrings, and the fixed values 85 and 5 are sent on every read and write alike.
		BComponent inArgs = new BComponent();
		inArgs.add(
				lookupStrings[1],
				BInteger.make(sensorType));
		inArgs.add(
				lookupStrings[2],
				BInteger.make(sensorAddress));
		inArgs.add(
				lookupStrings[3],
				BInteger.make(85));

		inArgs.add(
				lookupStrings[0],
				BInteger.make(5));
		// The device result is cast to BFloat; any exception from the device call propagates to
		// the caller.
		readValue = ((BFloat) ((BBacnetSpyder) ObjBXL10NextGen).getNetworkObject(inArgs)).getFloat();

		return readValue;
	}

	/**
	 * Writes a float value to the controller and to the matching BACnet object.
	 * @param sensorAddress
	 *            address of the value in the controller
	 * @param sensorValue
	 *            value to write
	 * @param sensorType
	 *            kind of value written at the address
	 */
	private final void writeSensorValue(int sensorAddress, float sensorValue, int sensorType)
	{

		// Same slots as a read, plus the value slot, so the device can store sensorValue at
		// sensorAddress.
		BComponent inArgs = new BComponent();
		inArgs.add(
				lookupStrings[1],
				BInteger.make(sensorType));
		inArgs.add(
				lookupStrings[2],
				BInteger.make(sensorAddress));
		inArgs.add(
				lookupStrings[3],
				BInteger.make(85));

		inArgs.add(
				lookupStrings[7],
				BFloat.make(sensorValue));

		inArgs.add(
				lookupStrings[0],
				BInteger.make(5));
		((BBacnetSpyder) ObjBXL10NextGen).setNetworkObj(inArgs);
		// After the device write, mirrors the value into the station copy: BACnet object type 2
		// (analog-value) whose instance equals the address; if no such object is configured, only
		// the device is updated.
		BBacnetObject bo = ((BBacnetSpyder) ObjBXL10NextGen).getConfig().lookupBacnetObject(
				BBacnetObjectIdentifier.make(
						2,
						sensorAddress));
		if (bo != null)
			bo.set(
					lookupStrings[6],
					BFloat.make(sensorValue));

	}

	
	
	public String[] getValuesFromControllerForCalibration(String sensorAddress)
	{
		// These stay null when parsing fails, so callers can receive null entries.
		String inputValuefromController = null;
		String inputValueAfterCal = null;
		String calValFromCntrlr = null;
		String[] values;

		try
		{
			// Example: for "12" with caloffsetMap {"12" -> "40"}, this reads type 0 at address 12
			// and later type 2 at address 40.
			float floatVal = readSensorValue(
					Integer.parseInt(sensorAddress),
					0);
			inputValuefromController = Float.toString(floatVal);
			
			// Entries 0 and 1 both hold the same type 0 reading.
			inputValueAfterCal = Float.toString(floatVal);
			// An address missing from caloffsetMap yields null; Integer.parseInt(null) throws
			// NumberFormatException, leaving the third entry null.
			floatVal = readSensorValue(
					Integer.parseInt((String) caloffsetMap.get(sensorAddress)),
					2);
			calValFromCntrlr = Float.toString(floatVal);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		values = new String[3];
		values[0] = inputValuefromController;
		values[1] = inputValueAfterCal;
		values[2] = calValFromCntrlr;
		return values;
	}

	public void setValuesToControllerafterCalibration(String controllerSensorAddress, float newSensorVal)
	{
		
		try{
		// The new value goes as type 2 to the offset address mapped for this sensor, not to the
		// sensor address; an unmapped sensor lands in the catch and nothing is written.
		writeSensorValue(Integer.parseInt((String) caloffsetMap.get(controllerSensorAddress)), newSensorVal, 2);

			
		}
		catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	

	/* (non-Javadoc)
	 * @see com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.calibration.BSensorCalibrationDialog#readSensorNamesAndUnits()
	 */
	public void readSensorNamesAndUnits() throws Exception
	{
		// Reads the shared static flag once, so the whole pass uses one value.
		boolean simulated1 = simulated;
		 // elementClass is set lazily to String.class, so trim() produces arrays that can be cast
		 // to String[].
		 Array sensorArray = new Array(elementClass == null ? BBacnetSensorCalibrationDialog.elementClass = String.class : BBacnetSensorCalibrationDialog.elementClass);
		 Array unitArray = new Array(elementClass == null ? BBacnetSensorCalibrationDialog.elementClass = String.class : BBacnetSensorCalibrationDialog.elementClass);
		 Array terminalIDs = new Array(elementClass == null ? BBacnetSensorCalibrationDialog.elementClass = String.class : BBacnetSensorCalibrationDialog.elementClass);
		
		BTerminalDetails terminaldetailsObj = (BTerminalDetails) ((BComponent) ObjBXL10NextGen).get(lookupStrings[4]);
		BUtilityClass.customLease(terminaldetailsObj, 2);
		BComponent miArray[] = terminaldetailsObj.getModulatingInputs();
		
	
		if (miArray != null)
		{
			for (int i = 0; i < miArray.length; i++)
			{
				
						/*
							 * capture calibration location in map with sensor address
							 */
						if (((((BBacnetMITerminal)miArray[i]).getTerminal1() != -1)
								&& (((BBacnetMITerminal)miArray[i]).getSylkAddress() == -1))|| simulated1)
							
						{
							String sensorName =((BBacnetMITerminal)miArray[i]).getSensorName();
						
						boolean isPulseMeter = BUtilityClass.isPulseMeter(sensorName);
						boolean isCounter  = BUtilityClass.isCounter(sensorName);
						
						// Pulse meters and counters are left out of the calibration list.
						if (isPulseMeter || isCounter)
						    continue;
						
					
						 // The three arrays gain one entry each per accepted terminal, so they
						 // stay parallel by row index.
						 sensorArray.add(miArray[i].getName());
						unitArray.add(BUtilityClass.getUnit(((BBacnetMITerminal)miArray[i]).getUnitName()).getSymbol());
						
						int sensorAddress = ((BBacnetMITerminal)miArray[i]).getObjectId();
						int offsetLocation = ((BBacnetMITerminal)miArray[i]).getCaloffsetObjectId();
						terminalIDs.add(Integer.toString(sensorAddress));
						// Keys are object ids as strings; a duplicate id overwrites the earlier
						// entry, and the map is never cleared, so entries from earlier calls
						// remain.
						caloffsetMap.put(Integer.toString(sensorAddress), Integer.toString(offsetLocation));
					}
				
			}
			// When miArray is null, the three arrays keep whatever values they had before.
			arrSensorNames = (String[]) sensorArray.trim();
			arrSensorUnits = (String[]) unitArray.trim();
			arrTerminalIDs = (String[]) terminalIDs.trim();
		}
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.calibration
	 * .BSensorCalibrationDialog#getRefreshWaitTime()
	 */
	public long getRefreshWaitTime()
	{
		// Two seconds, in milliseconds.
		return 2 * 1000;

	}

	public void readSylkSensorValues() throws Exception
	{
		boolean simulated1 = simulated;
		Array sensorArray = new Array(elementClass == null?BBacnetSensorCalibrationDialog.elementClass = String.class:BBacnetSensorCalibrationDialog.elementClass);
		Array unitArray = new Array(elementClass == null?BBacnetSensorCalibrationDialog.elementClass = String.class:BBacnetSensorCalibrationDialog.elementClass);
		Array sensorLocArray = new Array(elementClass == null?BBacnetSensorCalibrationDialog.elementClass = String.class:BBacnetSensorCalibrationDialog.elementClass);
		Array values = new Array(elementClass == null?BBacnetSensorCalibrationDialog.elementClass = String.class:BBacnetSensorCalibrationDialog.elementClass);
		Array minOffsetVals = new Array(elementClass == null?BBacnetSensorCalibrationDialog.elementClass = String.class:BBacnetSensorCalibrationDialog.elementClass);
		Array maxOffsetVals = new Array(elementClass == null?BBacnetSensorCalibrationDialog.elementClass = String.class:BBacnetSensorCalibrationDialog.elementClass);

		BSylkTIFolder sylkTIFolderObj = ((BSylkTIFolder)ObjBXL10NextGen.getSylkTIFolder());
		
			BUtilityClass.customLease(sylkTIFolderObj, 5);	
		
			BFacets arg = null;
					
			// Field infos are selected by a facet built from lookupStrings[11] with value 0.
			SylkTIFieldInfo[] sylkFldInfArr = sylkTIFolderObj.getFieldInfos(BFacets.make(lookupStrings[11],0));
					// In simulated mode each call inverts toggleEnabled, which
					// getSylkSensorValuesForCalibration checks afterwards.
					if (simulated1)
						BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
					for(int i = 0; i < sylkFldInfArr.length;i++){
						SylkTIFieldInfo sylkTIFieldInfo = sylkFldInfArr[i];
						// The field named by dependsOn supplies the unit and the second device
						// location; label and first location come from the field itself.
						SylkTIFieldInfo sylkSlotInfo = sylkTIFolderObj.getFieldInfo(sylkTIFieldInfo.getDependsOn());
						sensorArray.add(sylkTIFieldInfo.getLabel());
						
						String location  =sylkTIFieldInfo.getFieldRefOnDevice();
						
						// A missing unit facet falls back to BUnit.NULL.
						unitArray.add(((BUnit)sylkSlotInfo.getFacets().get(lookupStrings[10], BUnit.NULL)).getSymbol());
						sensorLocArray.add(location);
						values.add(sylkSlotInfo.getFieldRefOnDevice());
						
						arg = sylkTIFieldInfo.getFacets();
						
						// A missing min or max facet yields the text of BFacets.DEFAULT.
						String offsetMinVal = arg.get(lookupStrings[8], BFacets.DEFAULT).toString();
						String offsetMaxVal = arg.get(lookupStrings[9], BFacets.DEFAULT).toString();
						
						minOffsetVals.add(offsetMinVal);
						maxOffsetVals.add(offsetMaxVal);
										
					}
								
			// All six arrays are parallel by row index, which the Sylk get and set methods use.
			arrSylkSensorNames =  (String[])sensorArray.trim();
			arrSylkSensorUnits = (String[])unitArray.trim();
			arrSylkSensorNcis =  (String[])sensorLocArray.trim();
			arrSylkActualValues = (String[])values.trim();
			
			arrSlkOffsetMinValue = (String[])minOffsetVals.trim();
			arrSlkOffsetMaxValue = (String[])maxOffsetVals.trim();
	}
	
	/* (non-Javadoc)
	 * @see com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.calibration.BSensorCalibrationDialog#getSylkSensorValuesForCalibration(int)
	 */
	public String[] getSylkSensorValuesForCalibration(int sylkRowIndex)
	{
		boolean simulated1 = simulated;
		BUtilityClass.customLease((BSylkTIFolder)ObjBXL10NextGen.getSylkTIFolder(), 5);
		String[] sylkSensorVals = new String[3];
		
		// sylkRowIndex must lie within the arrays built by the last readSylkSensorValues call.
		String sensorLoc =arrSylkSensorNcis[sylkRowIndex];
		String calibrationLoc =arrSylkActualValues[sylkRowIndex];
		
		// The location from arrSylkSensorNcis is read as type 2 for the calibration value, and the
		// location from arrSylkActualValues is read as type 0 for the sensor value.
		String calibrationVal = readSensorValue(Integer.parseInt(sensorLoc),2)+"";
		String sensorVal = readSensorValue(Integer.parseInt(calibrationLoc),0)+"";
		
		sylkSensorVals[0] = sensorVal;
		sylkSensorVals[1] = sensorVal;
		sylkSensorVals[2] = calibrationVal;		
		
		// While toggleEnabled is set, this sets the static simulated flag to the inverse of its
		// value read at entry; the flag is shared by every dialog instance.
		if(BNetworkObject.toggleEnabled){
			
			simulated = !simulated1 ;
			
		}
		return sylkSensorVals;
	}

	public void setSlkSensorValuesAfterCalibration(int slkSelectedIndex,float newSensorVal){
		
		BUtilityClass.customLease(ObjBXL10NextGen.getSylkTIFolder(), 5);
								
			String sensorLoc = arrSylkSensorNcis[slkSelectedIndex];
			
			// Writes type 2 to the same location that getSylkSensorValuesForCalibration reads the
			// calibration value from; unlike the modulating-input path, a parse failure
			// propagates.
			int ncisValueToUpdate = Integer.parseInt(sensorLoc);
			writeSensorValue(ncisValueToUpdate,newSensorVal,2);
									
	} 

	/* (non-Javadoc)
	 * @see com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.calibration.BSensorCalibrationDialog#postCalibrationAction()
	 */
	protected void postCalibrationAction()
	{

		(new RevNumberReaderThread(this)).start();

	}

	/**
	 * Loads a class by name; with flag false it returns the component type, so an array class name
	 * yields its element class.
	 */
	static Class loadClass(String s, boolean flag)
	{
		try
		{
			Class class1 = Class.forName(s);
			if (!flag)
				class1 = class1.getComponentType();
			return class1;
		}
		catch (ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	 /**
	  * Each dialog gets its own map, filled by readSensorNamesAndUnits and read by the get and set
	  * methods for modulating inputs.
	  */
	 private final void initCalibrationMap(){
		caloffsetMap = new HashMap();
	}
	 
	 public BBacnetSensorCalibrationDialog(){
		 super();
	 
		 initCalibrationMap();
	 }

	 public static final Type TYPE;

	 /**
	  * Slot and facet names used throughout, addressed only by index 0 to 11.
	  */
	 static final private String[] lookupStrings;
	
	
	/**
	 * Each character is XORed in place with one of five keys, chosen by its index modulo 5, and
	 * the interned string is returned.
	 */
	private static String decodeString(char[] ac)
	{
	
	    int i = 0;
	    for(int j = ac.length; j > i;)
	    {
	        char c = ac[i];
	        char ch;
	        switch(i % 5)
	        {
	        case 0:
	            ch = '3';
	            break;
	
	        case 1:
	            ch = '2';
	            break;
	
	        case 2:
	            ch = '~';
	            break;
	
	        case 3:
	            ch = '3';
	            break;
	
	        default:
	            ch = 'o';
	            break;
	        }
	        ac[i] = (char)(c ^ ch);
	        i++;
	        j = ac.length;
	    }
	
	    return new String(ac).intern();
	}
	
	/**
	 * Only a one-character string is changed, with its character XORed with 0x6f; the loop runs at
	 * most once because of the break, and other lengths are returned unchanged.
	 */
	private static final char[] decodeChars(String s)
	{
	    char ac[];
	    char ac1[] = ac = s.toCharArray();
	    for(int i = ac1.length; i == 1;)
	    {
	        ac1 = ac;
	        if(i == 0)
	            continue;
	        ac = ac1;
	        ac1[0] = (char)(ac1[0] ^ 0x6f);
	        break;
	    }
	
	    return ac;
	}
	static
	{
	  // lookupStrings is filled before TYPE is loaded.
	  String as[] = new String[12];
	  as[  0] = decodeString(decodeChars(""));
	  as[  1] = decodeString(decodeChars(""));
	  as[  2] = decodeString(decodeChars(""));
	  as[  3] = decodeString(decodeChars(""));
	  as[  4] = decodeString(decodeChars(""));
	  as[  5] = decodeString(decodeChars(""));
	  as[  6] = decodeString(decodeChars(""));
	  as[  7] = decodeString(decodeChars(""));
	  as[  8] = decodeString(decodeChars(""));
	  as[  9] = decodeString(decodeChars(""));
	  as[  10] = decodeString(decodeChars(""));
	  as[  11] = decodeString(decodeChars(""));
	  lookupStrings = as;
	  
	  // The class object is cached in dialogClass before the type is loaded.
	  if (BBacnetSensorCalibrationDialog.dialogClass == null)
		  BBacnetSensorCalibrationDialog.dialogClass = BBacnetSensorCalibrationDialog.class;
	  
     TYPE =   Sys.loadType(BBacnetSensorCalibrationDialog.dialogClass);
    
     
	}
	  
	  /**
	   * Maps sensor object id to calibration offset object id, both held as strings.
	   */
	  Map caloffsetMap;
	 
	 static Class dialogClass;
	
	 static Class elementClass;
	  
	  /**
	   * Shared across all instances; readSensorNamesAndUnits lists every input when it is set, and
	   * the Sylk methods invert it.
	   */
	  public static boolean simulated = false;
}
