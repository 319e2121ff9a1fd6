/*
 * A relay-model variant of the file-offset writer. download turns an incremental request into a
 * full one when the proxy offsets have changed, prepares the base writer, writes the offsets and
 * waits three seconds. It then sets the GUID and runs the base download. writeConfigFileID adds a
 * write of the binary config blob after the base step succeeds, and the AI/AO mode-store writes
 * are replaced with empty bodies.
 */
package com.honeywell.bacnetSpyder.xl10Controller.download;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.batchJob.BValueList;
import javax.baja.sys.BBlob;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetRelayFileOffsetWriter extends BBacnetFileOffsetWriter
{
  // Type
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBacnetRelayFileOffsetWriter.class);
  
  /**
   * Exceptions from initilaizeDownload or writeFileOffset propagate to the caller. Only a failure
   * inside download() returns false.
   */
  public boolean download(ISpyderDevice device, BValueList fileData,boolean fullDownload)
  {
    if(!fullDownload)
    {
      /*
       * Check for Proxy Changes
       */
      final boolean isChanged = isProxyFileOffsetChanged( (BBacnetSpyder) device);
      // A changed offset layout upgrades an incremental request to full; a caller's full request
      // skips the check entirely.
      if(isChanged)
      {
        fullDownload = true;
      }
    }
    initilaizeDownload(device,fileData,fullDownload);
    writeFileOffset();
    try
    {
      BUtilityClass.LOG.message(strings[1]);
      // A fixed 3000 ms pause sits between writing the offsets and setting the GUID. An interrupt
      // is printed and the download continues.
      Thread.sleep(3000);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    setGUID(strings[0]);
    try
    {
      download();
    }
    catch(Exception e)
    {
      BUtilityClass.LOG.trace(strings[2], e);
      return false;
    }
    return true;
  }
  
  /**
   * When the base step fails, its result is returned and state is left as the base set it.
   * Otherwise state becomes 3 on a successful config write, or 4 when writeConfigFile throws.
   */
  protected boolean writeConfigFileID()
  {
    boolean status = super.writeConfigFileID();
    if(!status)
    {
      return status;
    }
    try
    {
      writeConfigFile();
      state = 3;
      status = true;
    }
    catch(Exception e)
    {
      state = 4;
      status = false;
    }
    return status;
  }
  
  private final void writeConfigFile() 
  {
    try
    {
      // bit/index 37 is the binary config object
      if(fullDownload || BUtilityClass.getBit(binaryModified, 37))
      {
        // Element 37 of the compiled list must be a BBlob.
        final BBlob binaryData = (BBlob) valueList.get(37);
        FunctionalBlockUIUtil.LOG.message(strings[6]);
        blobBytes = binaryData.copyBytes();
        // The target offset comes from the model's file-variable entry looked up by name. The
        // whole blob is written there in one call to the config file object.
        fileOffset = objDevice.getModelInfo().getFileVariables(strings[7]).getOffset();
        BUtilityClass.LOG.message(strings[8] + blobBytes.length+ strings[5]+fileOffset);
        final BBacnetObjectIdentifier fileObjId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
        BBacnetFileUtil.writeFileData(objDevice,fileObjId,fileOffset,blobBytes);
        FunctionalBlockUIUtil.LOG.message(strings[3]);
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
      // Marks the device for retry before rethrowing; writeConfigFileID catches the rethrow and
      // records state 4.
      objDevice.checkAndAddRetryDownloadProp(e);
      throw new LocalizableRuntimeException(strings[4], e.getMessage());
    }
  }
  
  /**
   * Empty overrides drop the base class's AI and AO mode-store writes for this variant.
   */
  protected void writeAIModeStore(){}
  
  protected void writeAOModeStore(){}
  
  protected void setGUID(String writeData)
  {
    // Requires objDevice to implement ISpyderDownload. When the quick-download flag is set, the
    // base GUID write is skipped.
    final boolean quickDownload = ((ISpyderDownload)objDevice).getQuickDownloadFlag();
    if( ! quickDownload)
    {
      super.setGUID(writeData);
    }
  }
  
  /**
   * Built at class load through the helpers below; entries are used by index in log and exception
   * calls.
   */
  private static final String[] strings = new String[] 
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
  };

  // single-character entries carry an extra xor on their only char
  private static char[] xorEncodeToChars(String s)
  {
    // A fresh array from toCharArray lets decodeChars modify it in place.
    char[] chars = s.toCharArray();
    if(chars.length == 1)
    {
      chars[0] ^= 0x3f;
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
          key = 16;
          break;
        case 1:
          key = 38;
          break;
        case 2:
          key = 17;
          break;
        case 3:
          key = 1;
          break;
        default:
          key = 63;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
