/*
 * Fills an alarm table for a BACnet controller. For each alarm ID that has an ErrorDetails entry
 * in mapErrorDetails, it checks whether the ID's bit is set in the device's error object words and
 * whether that bit is inhibited. generateFDAlarmMap and getToolVersion delegate to the
 * BacnetAlarmLogic in alarmLogic, which the constructor creates; displayAlarmStatus builds its own
 * instance to read the inhibit data, error objects and WM errors. displayAlarmStatus first walks
 * 16 rows of 16 bits and then handles the WM communication alarm. The alternate menu flag from
 * BBacnetSpyderMenu changes both the status text and when that alarm's row is added.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.honeywellXL10NextGen.sylk.fw.BISylkDevice;
import com.honeywell.honeywellXL10NextGen.sylk.fw.SylkUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BAlarmsView;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.ErrorDetails;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetAlarmsView extends BAlarmsView
{

   public static final Type TYPE;
   static Class viewClass;
   
   /**
    * Marks an absent value in the pair readWMError returns; both the network number and the error
    * code are compared with it.
    */
   private static int invalidValue =  Integer.MAX_VALUE;   
   

   public Type getType() 
   { 
      return TYPE; 
   }
   
   /**
    * Set by the constructor; generateFDAlarmMap and getToolVersion call through it, so it must be
    * non-null when they run.
    */
   private BacnetAlarmLogic alarmLogic;      
   
   /**
    * Fills mapErrorDetails through alarmLogic for this device and application. displayAlarmStatus
    * skips any ID that has no entry in that map.
    */
   protected void generateFDAlarmMap()
   {           
           // for alarmIDs for BACNET specific device
           alarmLogic.createFailDetectAlarmMap((BComponent)objDevice, 
                                                objApplication,lexicon,mapErrorDetails);                                              
   }
   
   protected int[] getToolVersion()
   {        
           // objDevice is cast to BComponent here and in displayAlarmStatus, so a device that is
           // not a BComponent throws ClassCastException.
           return alarmLogic.getToolVersion(objApplication, (BComponent)objDevice);
   } 
   
   protected void displayAlarmStatus()
   {    
       // Read once at the start of each call, so a menu change takes effect on the next call.
       boolean isAlternateMenu=BBacnetSpyderMenu.useAlternateMenu;

        BacnetAlarmLogic BacnetSpecificAlarm = new BacnetAlarmLogic();
           
        byte [] inhibitByteArray=null;
        int intInhibitArray[]; 
        int intErrorObjectsArray[];
        
            // Read the Alarm inhibit info from the files
        inhibitByteArray=BacnetSpecificAlarm.readAlarmInhibitArrayFromFile(objApplication, 
                                                                    (BComponent)objDevice);	              	            

        // The zero-padded bytes become int words, one per row. The loop below reads this array and
        // the error object array at indexes 0 to 15, so each needs at least 16 entries.
        inhibitByteArray=BacnetSpecificAlarm.appendZerotobyteArray(inhibitByteArray);

        intInhibitArray=BacnetSpecificAlarm.convertByteArrayToIntArray (inhibitByteArray);
                
        intErrorObjectsArray=BacnetSpecificAlarm.getErrorObjectValues (objApplication,(BComponent)objDevice);
        
        // errorbit is the mask for the current bit of the row word. It starts at 1 and shifts left
        // once per ID, so alarm ID row*16+loop is tested with 1 << loop; for example, ID 35 is row
        // 2 with mask 8.
        int errorObjRow=0;
        int errorbit=1;							                                
        int validBit=0;						                
        int  inhibitValue=0;

        
        for(int page=0; page<16; page++)  
        {    
        
           for (int loop=0; (!isAlternateMenu)?(loop<16):(loop<16); loop++) 
           {
                   
                  ErrorDetails tempError=(ErrorDetails) (mapErrorDetails.get(new Integer(errorObjRow*16+loop))); 

                  // Skips an ID that has no entry, but still shifts the mask so bit positions stay
                  // aligned with IDs.
                  if(tempError==null)
                  {
                      errorbit =errorbit<<1;
                      continue;
                  }

                  validBit= errorbit&intErrorObjectsArray[errorObjRow];
                  inhibitValue= errorbit&intInhibitArray[errorObjRow];		         		
                  
                  // Status entry 0 is used only for an active, uninhibited alarm in the normal
                  // menu. An inhibited alarm, or any active alarm in the alternate menu, gets
                  // entry 2.
                  if(validBit!=0)
                  {
                     if(inhibitValue==0)
                     { 
                        if( !isAlternateMenu )   
                        {  
                            tempError.status = stringTable[0];
                        }                           
                        else
                         {
                            tempError.status = stringTable[2]; 
                         }
                     }   
                    else
                    {                                                    
                        tempError.status = stringTable[2];                        
                    }
                    
                    // In the alternate menu the WM communication alarm gets its row here. In the
                    // normal menu its row is added only by the WM block after the loop, when
                    // readWMError reports a network number.
                    if ((errorObjRow*16+loop)==objAlarmLogic.getAlarmIDForWMComm()) 
                    {
                       
                       errorbit = errorbit<<1;
                       if(isAlternateMenu)
                       {
                           populateTableRows(errorObjRow*16+loop);
                       }
                    }                       
                    else
                    {  
                        populateTableRows(errorObjRow*16+loop);
                        errorbit = errorbit<<1;
                    }
                  }
                  else 
                  {
                        errorbit = errorbit<<1;
                  }
                
           } //for (int loop=0
            
           errorObjRow++;
           // Restarts the mask at bit 0 for the next row word.
           errorbit=1;
       
        }

        
        // Index 0 is the network number and index 1 the error code; Integer.MAX_VALUE in either
        // means no value.
        int[] wmErrors=BacnetSpecificAlarm.readWMError((BComponent)objDevice, objApplication );  	

        int wmNetworkNumber=wmErrors[0];
        int wmErrorCode=wmErrors[1];
        
        if(wmNetworkNumber!=invalidValue)
        {                       
            int wmAlarmId=objAlarmLogic.getAlarmIDForWMComm();
            // Expects the map to hold an entry for the WM alarm ID, since the fields below are
            // written without a null check.
            ErrorDetails tempError=(ErrorDetails) (mapErrorDetails.get(new Integer(
                                                      wmAlarmId)));

            BISylkDevice slaveDevice=null;
            String alarmName=null;

            if(wmErrorCode==invalidValue)
            {
              // With network number 5, for example, the description is the lexicon text for entry
              // 3, then a space, then 5.
              tempError.errorDescription=
                            new StringBuffer().append(lexicon.getText(stringTable[3]))
                            .append(' ')
                            .append(wmNetworkNumber)
                            .toString();  
                            // In the normal menu, a missing error code ends the method here with
                            // this description. In the alternate menu execution continues, and the
                            // description is replaced further down.
                            if(!isAlternateMenu)
                            {
                                tempError.status=stringTable[0];
                                populateTableRows(wmAlarmId);
                                return;
                            }
            }

                // Looks up the Sylk device at the reported network number. When none is found,
                // tempError keeps its earlier name and ordinal path.
                slaveDevice=SylkUtility.getSylkDevice(objApplication,wmNetworkNumber);

                if(slaveDevice!=null)
                {
                  BComponent faultySylkDevice=
                                ((BComponent)slaveDevice.asHoneywellComponent());

                  String pathString=faultySylkDevice.getSlotPath().toString();
                  // Splits the slot path at the index lastIndexOf returns. Text after that
                  // position becomes the alarm name, text before it becomes the path, and the
                  // character at the index goes into neither part.
                  int index= pathString.lastIndexOf("");
                  int nameStart=++index;
                  int nameEnd=pathString.length();

                        alarmName=pathString.substring(nameStart,nameEnd);
                  nameEnd=--nameStart;
                        nameStart=0;
                  String pathName=pathString.substring(nameStart,nameEnd);

                  tempError.name=alarmName;
                  tempError.slothOrdPath=pathName;

                }

            // Formats the lexicon text for entry 1 with the network number as its only argument,
            // replacing any description set above.
            tempError.errorDescription=lexicon.getText(stringTable[1],
                                       new Object[] {new Integer(wmNetworkNumber)});

            tempError.status=stringTable[0];	

            populateTableRows(wmAlarmId);
         }

    }  // displayAlarmStatus() 				    
    
private final void resetAlarmLogic()
{
      alarmLogic = null;
}
/**
 * Leaves alarmLogic holding a new BacnetAlarmLogic; the null set by resetAlarmLogic is overwritten
 * at once.
 */
public BBacnetAlarmsView()
{
      resetAlarmLogic();         
      alarmLogic = new BacnetAlarmLogic();
}
    
   static Class resolveClass(String s, boolean flag) 
   {  
      try 
      {  
        if (flag) 
            return Class.forName(s); 
        else
            return Class.forName(s).getComponentType();  
      }
      catch (ClassNotFoundException ex)
      {
            throw new NoClassDefFoundError(ex.getMessage());
      }
   }
   
   /**
    * Built at class initialization. Entries 0 and 2 are status texts, while entries 1 and 3 are
    * lexicon keys for the WM error description.
    */
   private static final String stringTable[] =
       {
           xorToString(xorToCharArray("")),
           xorToString(xorToCharArray("")),           
           xorToString(xorToCharArray("")),    
           xorToString(xorToCharArray("")),
       };
   
  static 
  {
       TYPE= Sys.loadType(BBacnetAlarmsView.class);           
  }
   
   // Masks the first character of a one-character constant; longer ones are returned as they are.
   private static char[] xorToCharArray(final String s) 
   { 
       char[] buffer = s.toCharArray();
       if (buffer.length >= 2)
          return buffer;
       if (buffer.length == 0)
          return buffer;
       buffer[0] ^= '=';
       return buffer;
    }

   // Unmasks every character with a key that repeats every five characters
   private static String xorToString(final char[] buffer) 
   { 
      // Keys cycle by index mod 5 through '~', '0', '/', 'q' and '='. The input array is
      // overwritten and the result interned.
      int mask = 0;
      final char[] buf = buffer;
      while (mask < buf.length)
      { 
         char c = buf[mask];
         switch (mask % 5) 
         { 
             case 0:
                 c ^= '~';
                 break;
             case 1:
                 c ^= '0';
                 break;
             case 2:
                 c ^= '/';
                 break;
             case 3:
                 c ^= 'q';
                 break;
             default:
                 c ^= '=';
                 break;
         }
         buf[mask] = c;
         mask++;
      }
      return new String(buf).intern();
   } 
}
