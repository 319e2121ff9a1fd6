package com.honeywell.bacnetSpyder.xl10Controller.download;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.FileData;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class is to download a file to a SpyderDevice.
 *
 */
public class BBacnetFileUtil
   extends BObject
{
   ////////////////////////////////////////////////////////////////
   // Static
   ////////////////////////////////////////////////////////////////

   public static final Type TYPE = Sys.loadType(BBacnetFileUtil.class);
   public static AsnOutputStream asnOut;
   public static AsnInputStream asnIn;
   public static final int DS_START_FILE_READ_WRITE = 2;
   public static final int DS_EXIT = 5;
   public static final int FILE_INIT_RESP_PLUS = 7;
   public static final int FILE_INIT_RESP_MINUS = 8;
   public static int state;
   public static int event;
   
   public static int noRetry = 0;

   private static final String[] strings = { decodeString(decodeChars("")),
                                       decodeString(decodeChars("")),
                                       decodeString(decodeChars("")),
                                       decodeString(decodeChars("")),
                                       decodeString(decodeChars("")),
                                       decodeString(decodeChars("")),
                                       decodeString(decodeChars("")),
                                       decodeString(decodeChars("")),
                                       decodeString(decodeChars("")),
                                       decodeString(decodeChars(""))
                                     };

   
   static { asnOut = new AsnOutputStream(); asnIn = new AsnInputStream(); }
   public Type getType() { return TYPE; }
   
   /**
    * This method is to write the data to a file. 
    * In this the data is written in packets if the size of the data is greater than MTT size.
    * @param  device : Device on which the download is performed.
    * @param obId : Identifier of the file on which the download is performed.
    * @param startLoc : start location from which the data is to be write.
    * @param buff : data that is to be written.
    * @throws LocalizableRuntimeException if a packet could not be written.
    */
   public static void writeFileData(BBacnetDevice device, BBacnetObjectIdentifier obId, int startLoc, byte[] buff) throws BacnetException
   {
           int retry = noRetry;
           boolean isDoingRetry = retry == 0;
           if(!device.isServiceSupported(strings[9]))
           {
                  throw new UnsupportedOperationException(strings[8]);
           }
           boolean written=false;
           int buffLen = buff.length;
           int mttApdu = device.getConfig().getDeviceObject().getMaxAPDULengthAccepted().getInt() - 30;
           if(buffLen < mttApdu || device.getSegmentationSupported().isSegmentedReceive())
           {
                   try
                   {
                           int loc = 0;
                           int ctr = 5; // try 5 times for getting values
                           while (!written && (!isDoingRetry || ctr-- >= 0))
                           {
                                   try
                                   {
                                           isDoingRetry = false;
                                           getDeviceComm(device).atomicWriteFileStream(device.getAddress(), obId, 
                                                                                           startLoc + loc, buff);
                                           written=true;
                                   }
                                   catch (Exception ex)
                                   {
                                           ex.printStackTrace();
                                           try
                                           {
                                                   Thread.sleep(1000);
                                           }
                                           catch (InterruptedException ex1)
                                           {
                                                   ex1.printStackTrace();
                                           }
                                           isDoingRetry=true;
                                   }
                           }
                           if(!written)
                           {
                                   if(device.get(strings[7]) != null)
                                   {
                                           BSpyderDownloadUtility.addRetryDownloadProp(device);
                                   }
                                   throw new LocalizableRuntimeException(strings[5], strings[6]);
                           }
                           return ;
                   }
                   catch (Exception e)
                   {
                   }   // on any failure fall back to writing the data in packets
           }

           int lastLoc = 0;
           int ctr;
           int len = mttApdu;
           
           do
           {
                   ctr = len;
                   isDoingRetry = retry == 0;
                   written = false;
                   if(lastLoc + len > buffLen)
                   {
                           ctr = buffLen - lastLoc;
                   }

                   byte[] byteWrite = new byte[ctr];
                   System.arraycopy(buff, lastLoc, byteWrite, 0, ctr);
                   int cnt=5; 
                   while (!written && (!isDoingRetry || cnt-- >= 0))
                   {
                           try
                           {
                                   isDoingRetry = false;
                                   getDeviceComm(device).atomicWriteFileStream(device.getAddress(), obId, 
                                                                                                   startLoc + lastLoc, byteWrite);
                                   written=true;
                           }
                           catch (Exception ex)
                           {
                                   ex.printStackTrace();
                                   try
                                   {
                                           Thread.sleep(1000);
                                   }
                                   catch (InterruptedException ex1)
                                   {
                                           ex1.printStackTrace();
                                   }
                                   isDoingRetry = true;
                           }
                   }
                   if(!written)
                   {
                           if(device.get(strings[7]) != null)
                           {
                                   BSpyderDownloadUtility.addRetryDownloadProp(device);
                           }
                           throw new LocalizableRuntimeException(strings[5], strings[6]);
                   }
                   lastLoc = lastLoc + ctr;
           }
           while(lastLoc < buffLen);
   }

   /**
    * This method is to read the data from a file. 
    * Data is read in packets if the size of the data is greater than mttsize.
    * @param  device : Device on which the download is performed.
    * @param obId : Identifier of the file on which the download is performed.
    * @param lenToRead : length of the data that is to be read.
    * @param genStartLoc : start location from which the data is to be read.
    * @param buffLen : maximum number of bytes to request from the file.
    * @return buffer of data that is read.
    * @throws LocalizableRuntimeException if a packet could not be read.
    */
   public static byte[] readFileData(BBacnetDevice device, BBacnetObjectIdentifier obId, int lenToRead, int genStartLoc, int buffLen) throws BacnetException
   {
           int retry = noRetry;
           if(!device.isServiceSupported(strings[3]))
           {
                   throw new UnsupportedOperationException(strings[2]);
           }

           byte[] buff = new byte[lenToRead];
           if(lenToRead < buffLen)
           {
                   buffLen = lenToRead;
           }
           FileData fd = null;
           boolean segmented = false;
           int mttApdu = device.getConfig().getDeviceObject().getMaxAPDULengthAccepted().getInt() - 30;
           if(lenToRead < mttApdu || device.getSegmentationSupported().isSegmentedTransmit())
           {
                   fd = readFileChunk(device, obId, genStartLoc, buffLen, null);
                   buff = fd.getFileData();
                   segmented = true;
           }
           if(!segmented)
           {
                   int startLoc = genStartLoc;
                   int len = mttApdu;
                   int endLoc = genStartLoc + buffLen;
                   int lastLoc = 0;
                   do
                   {
                           fd = readFileChunk(device, obId, startLoc, len, fd);
                           byte[] chunkData = fd.getFileData();
                           if(lastLoc + chunkData.length < buff.length)
                           {
                                   System.arraycopy(chunkData, 0, buff, lastLoc, chunkData.length);
                                   if(retry!=0){
                                           System.arraycopy( chunkData, 0, buff, lastLoc, chunkData.length );
                                   }
                           }
                           else
                           {
                                   System.arraycopy(chunkData, 0, buff, lastLoc, buff.length-lastLoc);
                           }
                           lastLoc = lastLoc + len;
                           startLoc = startLoc + len;
                   }
                   while (!fd.isEndOfFile() && startLoc < endLoc && lastLoc < buff.length);
           }          
           return buff;
   }

   /**
    * This method is used to read a packet of data from the controller.
    * @param device : Device from which the data is to be read.
    * @param obId : Identifier of the object on which the download is performed.
    * @param genStartLoc : start location from which the data is to be read.
    * @param buffLen : max size of data that can be read at a give time.
    * @param fd : value returned when no read is attempted.
    * @return the data read from the file.
    * @throws LocalizableRuntimeException if the data could not be read.
    */
   private static final FileData readFileChunk(BBacnetDevice device, BBacnetObjectIdentifier obId, int genStartLoc, int buffLen, FileData fd)
   {
           boolean readData=false;
           int loc = 0;           
           int genLoc = 5;
           boolean isDoingRetry = noRetry == 0;
           while (!readData && (!isDoingRetry || genLoc-- >= 0))
           {
                   try
                   {
                           isDoingRetry = false;
                           fd = getDeviceComm(device).atomicReadFileStream(device.getAddress(), obId, genStartLoc + loc, buffLen);
                           readData=true;
                   }
                   catch (Exception ex)
                   {
                           ex.printStackTrace();
                           try
                           {
                                   Thread.sleep(1000);
                           }
                           catch (InterruptedException ex1)
                           {
                                   ex1.printStackTrace();
                           }
                           isDoingRetry = true;
                   }
           }

           if(!readData)
           {
                   throw new LocalizableRuntimeException(strings[5], strings[6]);
           }
           return fd;
   }
   

   
   /**
    * This method is used to halt the program object in which the binary is downloaded.
    * @param instance : Instance number of the program object in which the binary is downloaded.
    * @param device : Device on which the download is performed.
    */
   public static boolean haltTheProgramObject(int instance, BBacnetDevice device)
   {
      int retry = noRetry;
      boolean isDoingRetry = retry == 0;
      boolean isPrgmInStartState = checkProgramObjectState(instance, device);
      int i=0;
      while (!isDoingRetry || (i<3 && (isPrgmInStartState == true)))
      {
          asnOut.reset();
          asnOut.writeEnumerated(5);
          byte[] prog_payload = asnOut.toByteArray();
          
          BBacnetObjectIdentifier bacId = BBacnetObjectIdentifier.make(16,  instance); // program object
            
          try
          {
             getDeviceComm(device).writeProperty(device.getAddress(),  bacId, 90, -1, prog_payload); // program change
             event = FILE_INIT_RESP_PLUS;
             BBacnetObjectIdentifier bacId2 = BBacnetObjectIdentifier.make(16, instance);
             byte[] buf = getDeviceComm(device).readProperty(device.getAddress(),  bacId2, 92); // program state
             asnIn.setBuffer(buf);
             int res = asnIn.readEnumerated();
             if(res == 0) // Idle
             {
                 state = DS_START_FILE_READ_WRITE; // Initiate File Write
                 return true;
             }
             else{
                 state = DS_EXIT;
             }
          }
          catch (Exception ex)
          {
             ((ISpyderDownload)device).checkAndAddRetryDownloadProp(ex);
             event = FILE_INIT_RESP_MINUS;
             BUtilityClass.LOG.trace(strings[4]);
             state = DS_EXIT;
             try
             {
                 Thread.sleep(1000);
             }
             catch(InterruptedException ie)
             {
                 
             }
          }
          isDoingRetry = true;
          i++;
      }
      return false;
   }
   
   
   /**
    * This method is used to check whether the program object is ready or not.
    * @param instance : Instance number of the program object in which the binary of the device is to be downloaded.
    * @param device : Device on which the download is performed.
    */
   private static final boolean checkProgramObjectState(int instance, BBacnetDevice device)
   {
      int retry = 0;
      boolean isDoingRetry = noRetry == 0;
      while (!isDoingRetry || retry < 5)
      {
         try
         {
            asnIn.reset();
            BBacnetObjectIdentifier bacId = BBacnetObjectIdentifier.make(16,  instance); // program object
            byte[] buf = getDeviceComm(device).readProperty(device.getAddress(),  bacId, 90); // program change
            asnIn.setBuffer(buf);
            int res = asnIn.readEnumerated();
            if(res == 0)
            {
               state = DS_START_FILE_READ_WRITE; // Initiate File Write
               event = FILE_INIT_RESP_PLUS;
               return true;
            }
         }
         catch (Exception ex)
         {
            BUtilityClass.LOG.trace( strings[0] );
         }
         retry ++ ;
         isDoingRetry = true;
      } 
      event = FILE_INIT_RESP_MINUS;
      state = DS_EXIT;
      return false;
   }
   
   
   /**
    * This method is used re-start the program object in which the binary of the controller is dowloaded.
    * @param instance : Instance number of the program object in which the binary is downloaded.
    * @param device : Device on which the download is performed.
    */
   public static boolean reRunProgramObject(int instance, BBacnetDevice device)
   {	          
      int retry = noRetry;
      boolean isDoingRetry = retry == 0;
      boolean isPrgmInStartState = checkProgramObjectState(instance, device);
      int i=0;
      while (!isDoingRetry || (i<3 && (isPrgmInStartState == true)))
      {
          asnOut.reset();
          asnOut.writeEnumerated(1);
          byte[] prog_payload = asnOut.toByteArray();
          
          BBacnetObjectIdentifier bacId = BBacnetObjectIdentifier.make(16, instance); // program object
            
          try
          {
             getDeviceComm(device).writeProperty(device.getAddress(),  bacId, 90, -1, prog_payload); // program change
             event = FILE_INIT_RESP_PLUS;
             byte[] ptr;
             BBacnetObjectIdentifier bacId2 = BBacnetObjectIdentifier.make( 16,  instance );
             ptr = getDeviceComm( device ).readProperty( device.getAddress(),  bacId2, 92 ); // program state
             asnIn.setBuffer( ptr );
             int res = asnIn.readEnumerated();
             
             if(res == 2) // Running
             { 
                 state = DS_EXIT;
                 return true;
             }
             else
             {
                 state = DS_EXIT;
             }
          }
          catch (Exception ex)
          {
             ((ISpyderDownload)device).checkAndAddRetryDownloadProp(ex);
             event = FILE_INIT_RESP_MINUS;
             BUtilityClass.LOG.trace(strings[1]);
             state = DS_EXIT;
             try
             {
                 Thread.sleep(1000);
             }
             catch(InterruptedException ie)
             {
                 
             }
          }
          isDoingRetry = true;
          i++;
      }  
      return false;
   }

   // Gets the bacnetComm using the device.
   private static final BBacnetComm getDeviceComm(BBacnetDevice device)
   {
	   return ((BBacnetNetwork)device.getNetwork()).getBacnetComm();
   }
   
   /**
    * This method is used to get the current state.
    */
   public static final int getState()
   {
	return state;
   }
   
   /**
    * This method is used to set the current state.
    */
   public static final void setState(int currState)
   {
	state = currState;
   }
   
   /**
    * This method is used to get the current event.
    */
   public static final int getEvent()
   {
	return event;
   }
   
   /**
    * This method is used to set the current event.
    */
   public static final void setEvent(int currEvent)
   {
	event = currEvent;
   }
   
   private static char[] decodeChars( String s )
   {
     char[] chars = s.toCharArray();
     if (chars.length == 0) return chars;
     int length;
     do
     {
        length = chars.length;
        if( length >= 2 )
        {
           return chars;
        }
     }
     while( length == 0 );
     chars[0] ^= 0x31;
     return chars;
   }

   
   private static String decodeString( char[] chars )
   {
     int offset = 0;
     while ( offset < chars.length )
     {
        switch( offset % 5 )
        {
           case 0: chars[offset] ^= 19; break;
           case 1: chars[offset] ^= 49; break;
           case 2: chars[offset] ^= 71; break;
           case 3: chars[offset] ^= 90; break;
           default: chars[offset] ^= 49;
        }
        offset += 1;
     }
     return new String( chars ).intern();
   }
}
