/*
 * Writes proxy data from the compiled data list (the blob at index 31) to BACnet file object type
 * 10, instance 303 on a device. writeProxyFile picks which offset/length list to send: the full
 * list, the optimized list of changed blocks, or nothing when bit 31 of the modified set is clear.
 * Each chosen block then goes through writeOffsetFileData. After an optimized write, the
 * checksum-correction blocks are read back from the device, re-checksummed and rewritten by
 * writeChecksumCorrectedInfos, which also copies the result into the stored compiled data.
 */
package com.honeywell.bacnetSpyder.xl10Controller.download;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.IChecksumCRCGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderCompileUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.BProxyDataOffsetInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.ISpyderDataManager;

import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.batchJob.BValueList;
import javax.baja.sys.BBlob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BBitSet;

/**
 * Writes the proxy data blocks to the controller through the BACnet file object 10/303.
 */

public class BBacnetKFFileWriter extends BObject
{

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetKFFileWriter.class);

  /**
   * Device-side layout used when the model supports one device: a 16-byte descriptor at 0, a
   * 2-byte gap, the next block at 18 and another at 30.
   */
  public static int OLD_FILE_DESCRIPTOR_OFFSET = 0;
  public static int OLD_FILE_DESCRTIPOR_LENGTH = 16;
  public static int OLD_FILE_ZERO_CHECKSUM_LENGTH = 2;
  public static int OLD_FILE_DATA_FILE_ONE_OFFSET = 30;

  /**
   * Set once by the constructor and shared by every read and write in this class.
   */
  private BBacnetObjectIdentifier fileObjId;

  public void endDownload()
  {

  }



   /**
    * Returns false only when the checksum-correction pass fails. Any exception marks the device
    * for retry, is logged, and is rethrown as a LocalizableRuntimeException without the original
    * as its cause.
    */
   public boolean writeProxyFile( BBacnetSpyder spyder,final BValueList proxyData,boolean fullDownload)
   {
     boolean status = true;
     boolean newDownloadInOldMode = false;
     try
     {
       ISpyderDataManager spyderDataMgr = spyder.getSpyderDataManager();
       BProxyDataOffsetInfo [] offsetInfos = (BProxyDataOffsetInfo[])spyderDataMgr.getFullProxyDataInfo().getChildren(BProxyDataOffsetInfo.class);
       // A two-entry full list is written whole and returns at once. This skips the modified-bit
       // check, the optimized path and the clears at the end.
       if (offsetInfos == null || 2 == offsetInfos.length)
       {
         BUtilityClass.LOG.message(strings[9]);
         writeOffsetFileData(spyder,proxyData,offsetInfos);
         BUtilityClass.LOG.message(strings[7]);
         return true;
       }
       // Consulted only when the request is incremental and no optimized list exists.
       final BBitSet bitSet = spyder.getBinaryModified();
       BProxyDataOffsetInfo [] optimizedInfos = (BProxyDataOffsetInfo[])spyderDataMgr.getOptimizedProxyDataInfo().getChildren(BProxyDataOffsetInfo.class);
       BUtilityClass.LOG.trace(strings[3] + fullDownload);
       if (fullDownload)
       {
         BUtilityClass.LOG.message(strings[2]);
         writeOffsetFileData(spyder,proxyData,offsetInfos);
         BUtilityClass.LOG.message(strings[7]);
       }
       else
       if (optimizedInfos == null || optimizedInfos.length == 0)
       {
         // bit 31 marks a change in the proxy data blob
         if(BUtilityClass.getBit(bitSet, 31))
         {
           BUtilityClass.LOG.message(strings[2]);
           writeOffsetFileData(spyder,proxyData,offsetInfos);
           BUtilityClass.LOG.message(strings[7]);
         }
       }
       else
       {
         // Only the optimized path sets newDownloadInOldMode, so checksum correction runs after no
         // other path.
         BUtilityClass.LOG.message(strings[6]);
         writeOffsetFileData(spyder,proxyData, optimizedInfos);
         newDownloadInOldMode = true;
         BUtilityClass.LOG.message(strings[7]);
       }

        if(newDownloadInOldMode)
        {
          BComponent crcCorrectionInfo = spyderDataMgr.getCrcCorrectionProxyDataInfo();
          if(null != crcCorrectionInfo)
          {
            BProxyDataOffsetInfo [] crcInfos = (BProxyDataOffsetInfo[])crcCorrectionInfo.getChildren(BProxyDataOffsetInfo.class);
            if(null != crcInfos && 0 != crcInfos.length)
            {
              // A false result here becomes the method's return value and throws nothing.
              status = writeChecksumCorrectedInfos(spyder, crcInfos);

            }
          }
        }

       // Both lists are cleared after every path that reaches here, so the next incremental
       // download starts with no leftover optimized or correction blocks.
       spyderDataMgr.clearOptimizedProxyDataInfo();
       spyderDataMgr.clearCrcCorrectionProxyDataInfo();
     }
     catch(Exception e)
     {
       spyder.checkAndAddRetryDownloadProp(e);
       BUtilityClass.LOG.message(strings[8],e);
       throw new LocalizableRuntimeException(strings[1],strings[5]);
     }

     return status;

   }

   /**
    * Handles blocks in order and stops at the first failed read, empty read or failed write,
    * returning false. Blocks handled before the failure stay written on the device and in the
    * stored compiled data.
    */
   private final boolean writeChecksumCorrectedInfos(final BBacnetSpyder spyder,final BProxyDataOffsetInfo [] offSetInfos)
   {
     boolean status = true;
     byte [] writeData;
     byte [] rawWriteData;
     for(int i=0; i < offSetInfos.length; i++)
     {

       BProxyDataOffsetInfo offSetInfo = offSetInfos[i];
       int offSet = offSetInfo.getOffset();
       int length = offSetInfo.getLength();

       try
       {
         // The read is bracketed by re-running and then halting program object 303. If the read
         // throws, the halt is skipped and the loop stops.
         BBacnetFileUtil.reRunProgramObject(303, spyder);
         writeData = BBacnetFileUtil.readFileData(spyder, fileObjId, length, offSet, Integer.MAX_VALUE);
         BBacnetFileUtil.haltTheProgramObject(303, spyder);
       }
       catch(Exception e)
       {
         spyder.checkAndAddRetryDownloadProp(e);
         status = false;
         break;
       }
       if(null == writeData)
       {
         status = false;
         break;
       }

       // Assumes at least 4 bytes were read; a shorter result throws here, outside any local
       // catch, and reaches writeProxyFile's handler. Example: a 20-byte read gives a 16-byte
       // buffer copied from indexes 4 to 19.
       rawWriteData = new byte[writeData.length -4];
       IChecksumCRCGenerator checkSumGenerator = BSpyderCompileUtility.getChecksumCRCGenerator(spyder);
       System.arraycopy(writeData, 4, rawWriteData, 0, rawWriteData.length);
       final byte[] checkSumArray = ByteArrayConversionUtil.convertCharToLittleEndianByteArray(checkSumGenerator.calculateCRCChecksum(rawWriteData, rawWriteData.length));
       // The little-endian checksum bytes overwrite the start of the read buffer; the rest of the
       // buffer is written back unchanged.
       System.arraycopy(checkSumArray, 0, writeData, 0, checkSumArray.length);
       try
       {
        // Only BacnetException is caught here; other failures reach writeProxyFile's handler.
        BBacnetFileUtil.writeFileData(spyder,fileObjId,offSet,writeData);
       }
       catch(BacnetException be)
       {
         spyder.checkAndAddRetryDownloadProp(be);
         BUtilityClass.LOG.trace(strings[0]);
         status = false;
         break;
       }

       ISpyderDataManager spyderDataManager = spyder.getSpyderDataManager();
       // Mirrors the rewritten bytes into a copy of blob 31 at the same offset and stores a new
       // list, so the cached compiled data matches what the device now holds.
       final BValueList fileData = spyderDataManager.getCompiledData();
       BBlob [] NEWfileData = (BBlob[])fileData.toArray();
       byte[] DATA_FILE = ((BBlob) fileData.get(31)).copyBytes();
       System.arraycopy(writeData, 0, DATA_FILE, offSet, writeData.length);
       NEWfileData[31] = BBlob.make(DATA_FILE);
       spyderDataManager.storeCompiledData(BValueList.make(NEWfileData));

     }
    return status;
   }




      /**
   * Writes the given proxy data blocks to the controller's file object.
   * @param proxyFileBytes compiled data holding the proxy data blob
   */
  private final void writeOffsetFileData(final BBacnetSpyder spyder,final BValueList proxyFileBytes,final BProxyDataOffsetInfo[] offsetInfos) throws Exception
  {
    // For models supporting exactly one device, blocks are written to fixed device offsets instead
    // of their blob offsets. A failure reading the model info is rethrown with its cause.
    boolean isLongPackControllerType = false;
    byte[] dataBytes = ((BBlob) proxyFileBytes.get(31)).copyBytes();

    try
    {
      int maxSupportedDevices = spyder.getModelInfo(spyder.getControllerModel(), spyder.getFwModelReadFromDevice()).getSylkModelInfo().getMaxDevicesSupported();
      if(maxSupportedDevices == 1)
      {
        isLongPackControllerType = true;
      }
    }
    catch(Exception e)
    {
      throw new LocalizableRuntimeException(strings[1], strings[10], e);
    }
    
    for (int i = 0; i < offsetInfos.length; i++)
    {
      BProxyDataOffsetInfo offSetInfo = offsetInfos[i];
      int offSet = offSetInfo.getOffset();
      int length = offSetInfo.getLength();
      int offsetInDevice = 0;
      // In that mode, entry 0 is skipped and entry 1 goes to offset 0 with its length forced to
      // 16. Entry 2 goes to 18 and entry 3 to 30.
      if(isLongPackControllerType)
      {
        if(i == 0)
        {
          continue;
        }
        else if(i == 1)
        {
          offsetInDevice = OLD_FILE_DESCRIPTOR_OFFSET;
          length = OLD_FILE_DESCRTIPOR_LENGTH;
        }
        else if(i == 2)
        {
          offsetInDevice = OLD_FILE_DESCRTIPOR_LENGTH + OLD_FILE_ZERO_CHECKSUM_LENGTH;
        }
        else if( i == 3)
        {
          offsetInDevice = OLD_FILE_DATA_FILE_ONE_OFFSET;
        }
      }
      byte[] writeData = new byte[length];
      // The source is always the block's offset in blob 31; only the target is remapped below.
      // Example: in one-device mode, entry 2 at blob offset 100 with length 12 copies bytes 100 to
      // 111 and writes them at device offset 18. An offset plus length past the blob's end throws.
      System.arraycopy(dataBytes,offSet,writeData, 0, writeData.length);
      BUtilityClass.LOG.message(strings[11] + writeData.length + strings[12] + offSet);
      if(isLongPackControllerType == true)
      {
        offSet = offsetInDevice;
      }
      BBacnetFileUtil.writeFileData(spyder, fileObjId, offSet, writeData);

      FunctionalBlockUIUtil.LOG.message(strings[7]);
    }
  }


  private final void initFileObjectId()
  {
    // Object type 10 is the BACnet File object type; the instance is 303.
    fileObjId = BBacnetObjectIdentifier.make(10, 303);
  }

     public BBacnetKFFileWriter()
     {
      initFileObjectId();
     }

     /**
      * Built once at class load by passing each literal through both helpers below. The log and
      * exception calls refer to entries by index.
      */
     private static final String[ ] strings = new String[]
  {
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars("")),
      decodeChars(xorEncodeToChars(""))
    };

  // single-character entries carry an extra xor on their only char
  private static char[] xorEncodeToChars(String s)
  {
    // toCharArray returns a new array, so the in-place changes in decodeChars never touch the
    // literal.
    char[] chars = s.toCharArray();
    if(chars.length == 1)
    {
      chars[0] ^= 0x44;
    }
    return chars;
  }

  // xors each char with a five-value repeating key
  private static String decodeChars(char[] chars)
  {
    for(int i = 0; i < chars.length; i++)
    {
      int key;
      switch(i % 5)
      {
        case 0:
          key = 33;
          break;
        case 1:
          key = 112;
          break;
        case 2:
          key = 119;
          break;
        case 3:
          key = 22;
          break;
        default:
          key = 68;
          break;
      }
      // XOR with the same key sequence undoes itself, so decoding an already decoded array
      // restores the input.
      chars[i] = (char) (chars[i] ^ key);
    }
    // intern returns the shared instance for equal contents.
    return new String(chars).intern();
  }
}
