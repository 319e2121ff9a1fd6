/*
 * Reads a device's floating motor store during an upload and loads it into the upload's floating
 * motor store objects. The store layout (capacity, element size and offset) comes from the
 * upload's model info; that many bytes plus four are read from the device's file object, converted
 * in big-endian order, and then trimmed. The inherited objUpload and objDevice fields must already
 * hold a BUploadCC1 and a BBacnetSpyder before readAndFormFloatingMotorStore is called. Any
 * failure is printed and rethrown as a LocalizableRuntimeException.
 */
package com.honeywell.bacnetSpyder.xl10Controller.upload;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.FileVariable;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BUploadCC1;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class  BBacnetUploadCC1
  extends  BBacnetUpload
{	
	public Type getType() { return TYPE;}
	public static final Type TYPE;
	static Class typeClass;
	private static final String[] strings = {
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars(""))
	};

	/**
	 * Registers the class with the type system once, caching the class object in typeClass.
	 */
	static
	{
		Class cls = typeClass;
		if(cls == null) {
			cls = BBacnetUploadCC1.class;
			typeClass = cls;
		}
		TYPE = Sys.loadType(cls);
	}
	
	/**
	 * Instructs the store relay to read the floating motor store.
	 */
	protected void readAndFormFloatingMotorStore(BBacnetObjectIdentifier objectIdentifier)
	{
		try
		{
			// If objUpload is not a BUploadCC1, this cast throws; the catch below turns that into
			// a LocalizableRuntimeException.
			BUploadCC1 upload 			=(BUploadCC1)objUpload;
			BUtilityClass.LOG.trace(strings[2]);
			FileVariable FMstoreInterface = upload.getModelInfo().getFileVariables(strings[0]);
			final short size			  = FMstoreInterface.getCapacity();
			final short byteSize		  = FMstoreInterface.getSize();
			final short topOfStore		  = FMstoreInterface.getOffset();
			// The count is capacity times element size plus four bytes, for example 4 elements of
			// 19 bytes gives 80. The short operands are widened to int before multiplying.
			final int	noOfBytesRequired = ((size * byteSize) + 4);
			final int stop = Integer.MAX_VALUE; // max i32
			
			
			final byte[] data = BBacnetFileUtil.readFileData((BBacnetSpyder)objDevice,objectIdentifier, noOfBytesRequired, topOfStore, stop);
			// Step 2 - Convert read data into floating motor objects.
			this.byteArrayConverter.fromByteArrayInBigEndianFormat(data,upload.objFloatingMotorStoresCC1);
			// Step 3 - Strip the bytes leaving the FM data in a byte array.
			int fmSize=19;
			// This runs after the conversion, so the converter sees the data read from the device
			// before it is truncated.
			upload.truncateAndUpdateBinary(data,fmSize,true);
		}catch(Exception e)
		{
			e.printStackTrace();
			// Only the message of the caught exception is passed on, not the exception itself.
			throw new LocalizableRuntimeException(strings[1], e.getMessage());
		}
	}

	/**
	 * A missing class becomes a NoClassDefFoundError. When keepArrayType is false, the component
	 * type is returned, which is null for a name that is not an array class.
	 */
	static Class findClass(String name, boolean keepArrayType)
	{
		try {
			Class cls = Class.forName(name);
			if(!keepArrayType) {
				cls = cls.getComponentType();
			}
			return cls;
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// Decoding of the obfuscated string constants.
	private static char[] prepareChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x5d;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
			case 0:
				key = 54;
				break;
			case 1:
				key = 1;
				break;
			case 2:
				key = 61;
				break;
			case 3:
				key = 84;
				break;
			default:
				key = 93;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
