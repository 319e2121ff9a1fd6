/*
 * Writes a table of file offsets to a controller over BACnet, and builds the byte images for its
 * config and parameter files. download decides whether the offset table must be sent. It does so
 * when the caller asks, or when a device modified bit is set and the proxy offset info is empty.
 * It then runs the inherited preparation, halts program object 304, writes the table to file
 * object 304, restarts the program and hands over to the inherited download. The offset table is
 * serialized twice: once to compute a CRC over everything after its first four bytes, then again
 * with that CRC and length filled in.
 */
package com.honeywell.bacnetSpyder.xl10Controller.download;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.StoreIDInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BFileOffsetStore;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.BProxyDataOffsetInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.ISpyderDataManager;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.batchJob.BValueList;
import javax.baja.sys.BBlob;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BBitSet;

/**
 * Inherits objDevice, state, event, vectorBytes, crcBytes, blobBytes, checksumGenerator and
 * nRetValOfFileWrite from BBacnetFileWriter; the methods here read and set those shared fields.
 */
public class BBacnetFileOffsetWriter extends BBacnetFileWriter
{
	public BBacnetFileOffsetWriter()
	{
		// Starts with no cached store, so generateFileOffsetBinaries always builds one from the
		// device before using it.
		clearFileOffsetStore();
	}
	
	/**
	 * One instance number serves two roles: the program object that is halted and rerun, and the
	 * BACnet file object (type 10) that receives the table.
	 */
	protected static int FILE_OFFSET_NUMBER = 304;
	
	private final void clearFileOffsetStore(){
		this.fileOffsetStore = null;
	}
	/**
	 * Filled only by generateFileOffsetBinaries; writeFileOffsetData builds its own local store
	 * and leaves this field untouched.
	 */
	private BFileOffsetStore fileOffsetStore;
	
	/**
	 * Reset to 0 before each serialization and passed as the file start position, so the table is
	 * always written from the start of the file.
	 */
	int iByteConvDataOffset;
	
	/**
	 * Returns the type registered in the static block at the end of the class.
	 */
	public Type getType() { return TYPE; }
	public static final Type TYPE;
	
	/**
	 * Returns false only when the inherited download() throws. A failure inside writeFileOffset is
	 * not caught here and reaches the caller as a LocalizableRuntimeException.
	 */
	public boolean download(ISpyderDevice objDevice, BValueList pointsList, boolean bPIDDownloaded)
	{
		// The proxy check runs only when the caller did not already request the offset write. It
		// casts the device to BBacnetSpyder, so another ISpyderDevice would raise a
		// ClassCastException here. The possibly updated flag is what initilaizeDownload receives.
		if(!bPIDDownloaded && isProxyFileOffsetChanged((BBacnetSpyder) objDevice))
			bPIDDownloaded = true;	
		
		initilaizeDownload(objDevice, pointsList, bPIDDownloaded);
		// The offset table is written after initilaizeDownload and before the main download, and
		// only when the flag ended up true.
		if(bPIDDownloaded)
			writeFileOffset();
		
		setGUID(stringTable[4]);
		
		try
		{
			download();
		}
		catch(Exception e)
		{
			// The failure is logged with its exception at trace level, and the caller sees only
			// the false result.
			BUtilityClass.LOG.trace(stringTable[3], e);
			return false;
		}

		return true;
	}
	
	/**
	 * Returns true only when bit 31 of the device's binary-modified set is on and the full or
	 * optimized proxy offset info has no BProxyDataOffsetInfo children. Example: bit 31 set, full
	 * list has 3 entries, optimized list has 0, giving true. With bit 31 clear the result is false
	 * whatever the lists hold.
	 */
	protected boolean isProxyFileOffsetChanged(BBacnetSpyder objDevice)
	{
		ISpyderDataManager objSpyderDataManager = objDevice.getSpyderDataManager();
		BBitSet chkForModifiedFn = objDevice.getBinaryModified();
		// The Class object is cached in a static field on first use and reused by later calls.
		BProxyDataOffsetInfo[] arrayOfFullProxyInfo = (BProxyDataOffsetInfo[]) objSpyderDataManager.getFullProxyDataInfo().getChildren((proxyDataOffsetInfoClass == null ? proxyDataOffsetInfoClass = BProxyDataOffsetInfo.class : proxyDataOffsetInfoClass)) ;
		
		if(BUtilityClass.getBit(chkForModifiedFn, 31))	
		{
			if(arrayOfFullProxyInfo == null || 0 == arrayOfFullProxyInfo.length)
				return true;
			else
			{
				// The optimized list is fetched only when the full list is non-empty, since an
				// empty full list already answers true.
				BProxyDataOffsetInfo[] arrayOfOptimizedProxyInfo = (BProxyDataOffsetInfo[]) objSpyderDataManager.getOptimizedProxyDataInfo().getChildren((proxyDataOffsetInfoClass == null ? proxyDataOffsetInfoClass = BProxyDataOffsetInfo.class : proxyDataOffsetInfoClass)) ;
				if(arrayOfOptimizedProxyInfo == null || arrayOfOptimizedProxyInfo.length == 0)
					return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Every failure path ends in a LocalizableRuntimeException: a halt that returns false, a write
	 * that fails, or a rerun that fails. Exceptions from inside the try are caught and rethrown as
	 * one carrying the original message.
	 */
	protected void writeFileOffset()
	{
		try
		{
			boolean bHaltTheProgramObj;
			// State starts at 0 here; writeFileOffsetData moves it to 3 on success or 4 on
			// failure.
			state = 0;
			event = 6;
			
			bHaltTheProgramObj =  BBacnetFileUtil.haltTheProgramObject(FILE_OFFSET_NUMBER, objDevice);
			// The write is attempted only on a halted program. If the halt fails, the else branch
			// below throws because bHaltTheProgramObj is false.
			if(bHaltTheProgramObj)
				nRetValOfFileWrite = writeFileOffsetData();
			
			/* reRun The ProgramObj */
			if(nRetValOfFileWrite && bHaltTheProgramObj)
			{
				// The program is rerun only after a successful write, so a failed write leaves it
				// halted and throws instead.
				if(!BBacnetFileUtil.reRunProgramObject(FILE_OFFSET_NUMBER, objDevice))
					throw new LocalizableRuntimeException(stringTable[0], stringTable[1]);
			}
			else
				throw new LocalizableRuntimeException(stringTable[0], stringTable[1]);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new LocalizableRuntimeException(stringTable[0], e.getMessage());
		}
	}
	
	/**
	 * Returns true after the table is written, or false with state 4 on any exception;
	 * writeFileOffset turns false into an exception.
	 */
	private final boolean writeFileOffsetData()
	{
		try
		{
			FunctionalBlockUIUtil.LOG.message(stringTable[6]);
			
			// A fresh store is built from the device on every call, so offsets reflect the
			// device's current data.
			BFileOffsetStore objFileOffsetStore = StoreIDInfo.fillFileOffsetStore(objDevice);
			ByteArrayConversionUtil objByteArrayConversionUtil = new ByteArrayConversionUtil();
			iByteConvDataOffset = 0;
			
			vectorBytes = objByteArrayConversionUtil.toByteArrayInBigEndianFormat(objFileOffsetStore); 
			// The first four bytes are left out of the checksum. Example: a 104-byte serialization
			// gives a 100-byte crcBytes holding bytes 4 to 103. A serialization shorter than four
			// bytes would make the array size negative and throw.
			this.crcBytes = new byte[vectorBytes.length - 4];
			System.arraycopy(vectorBytes, 4, this.crcBytes, 0, this.crcBytes.length);
			char crcVal = checksumGenerator.calculateCRCChecksum(this.crcBytes, this.crcBytes.length);				
			objFileOffsetStore.setCrc(crcVal);
			// Length records the checksummed byte count (100 in the example), not the full
			// serialized size.
			objFileOffsetStore.setLength(this.crcBytes.length);
			// Serialized again so the written bytes carry the CRC and length just set on the
			// store.
			blobBytes = objByteArrayConversionUtil.toByteArrayInBigEndianFormat(objFileOffsetStore);
			
			BUtilityClass.LOG.message(new StringBuffer(stringTable[7]).append(blobBytes.length).toString()); 
			
			BBacnetObjectIdentifier fileOID = BBacnetObjectIdentifier.make(10, FILE_OFFSET_NUMBER);
			BBacnetFileUtil.writeFileData(objDevice, fileOID, iByteConvDataOffset, blobBytes);
			
			FunctionalBlockUIUtil.LOG.message(stringTable[5]);
			state = 3;
			return true;
		}
		catch(Exception e)
		{
			// The exception is printed and reported through state 4 and the false result.
			e.printStackTrace();
			state = 4;
		}
		
		return false;
	}
	
	/**
	 * Sets the device that the generate and bundle methods read from.
	 */
	public void initializeDeviceRef(BBacnetSpyder objBacnetSpyder) { this.objDevice = objBacnetSpyder; }
	
	/**
	 * Builds the same CRC-stamped offset table as writeFileOffsetData without sending it. The
	 * store is kept in fileOffsetStore and its bytes are returned, with the CRC over all bytes
	 * after the first four.
	 */
	public byte[] generateFileOffsetBinaries()
	{
		byte bytesFileCrc[] = null;
		byte bytesCRC[] = null;
		
		BUtilityClass.LOG.message(new StringBuffer(stringTable[2]).append(objDevice.getSlotPath()).append('\'').toString()); 
		this.fileOffsetStore = StoreIDInfo.fillFileOffsetStore(this.objDevice);
		ByteArrayConversionUtil objByteArrayConversionUtil = new ByteArrayConversionUtil();
		iByteConvDataOffset = 0;

		bytesCRC = objByteArrayConversionUtil.toByteArrayInBigEndianFormat(this.fileOffsetStore);
		byte bytesForCrc[] = new byte[bytesCRC.length - 4];
		System.arraycopy(bytesCRC, 4, bytesForCrc, 0, bytesForCrc.length);
		char crcVal = checksumGenerator.calculateCRCChecksum(bytesForCrc, bytesForCrc.length);
		this.fileOffsetStore.setCrc(crcVal);
		this.fileOffsetStore.setLength(bytesForCrc.length);
		bytesFileCrc = objByteArrayConversionUtil.toByteArrayInBigEndianFormat(this.fileOffsetStore);
		
		return bytesFileCrc;
 }
	
	
	/**
	 * Buffer size is the offset of the file variable named by stringTable[26], plus capacity times
	 * size, plus 4. Example: offset 200, capacity 10, size 8 gives 284 bytes. Each blob at a fixed
	 * pointsList index is copied to its file variable's offset, and index 33 goes to position 0. A
	 * blob reaching past the buffer end makes arraycopy throw.
	 */
	public byte[] bundleConfigBinaries(BValueList pointsList)
	{
		int noRetry1 = BBacnetFileUtil.noRetry;
		int iFwModel = objDevice.getCompiledFwModel();
		ModelInfo objModelInfo = objDevice.getModelInfo(objDevice.getControllerModel(),iFwModel);
		short shortCapacity = objModelInfo.getFileVariables(stringTable[26]).getCapacity();
		short shortSize = objModelInfo.getFileVariables(stringTable[26]).getSize();
		// The short capacity and size are promoted to int before multiplying, so the product
		// cannot overflow a short.
		byte bytesFileConfigBinaries[] = new byte[objModelInfo.getFileVariables(stringTable[26]).getOffset() + (shortCapacity)*(shortSize) + 4];
		byte bFileBytes[] = null;
		
		bFileBytes = ((BBlob)pointsList.get(33)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, 0, bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(34)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[23]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(10)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[21]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(12)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[22]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(13)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[29]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(14)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[24]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(15)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[28]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(16)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[25]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(17)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[34]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(18)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[36]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(19)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[35]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(20)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[33]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(21)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[27]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(22)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[16]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(23)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[31]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(24)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[18]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(25)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[17]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(26)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[30]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(27)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[32]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(28)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[19]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(29)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[20]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(30)).copyBytes();
		// This entry also sized the buffer, so it is copied last at its own offset.
		System.arraycopy(bFileBytes, 0, bytesFileConfigBinaries, objModelInfo.getFileVariables(stringTable[26]).getOffset(), bFileBytes.length);
		
		if(noRetry1 != 0)
			BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
			
		return bytesFileConfigBinaries;
	}
	
	/**
	 * Works like bundleConfigBinaries, but the buffer is sized from the file variable named by
	 * stringTable[14]. Blobs are taken from pointsList indexes 32, 8, 9, 0, 1, 4, 5 and 6.
	 */
	public byte[] bundleParamBinaries(BValueList pointsList)
	{
		int noRetry1 = BBacnetFileUtil.noRetry;
		int iFwModel = objDevice.getCompiledFwModel();
		ModelInfo objModelInfo = objDevice.getModelInfo(objDevice.getControllerModel(),iFwModel);
		short shortCapacity = objModelInfo.getFileVariables(stringTable[14]).getCapacity();
		short shortSize = objModelInfo.getFileVariables(stringTable[14]).getSize();
		byte bytesFileParamBinaries[] = new byte[objModelInfo.getFileVariables(stringTable[14]).getOffset() + (shortCapacity)*(shortSize) + 4];
		byte bFileBytes[] = null;
		
		bFileBytes = ((BBlob)pointsList.get(32)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileParamBinaries, objModelInfo.getFileVariables(stringTable[15]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(8)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileParamBinaries, objModelInfo.getFileVariables(stringTable[13]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(9)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileParamBinaries, objModelInfo.getFileVariables(stringTable[10]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(0)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileParamBinaries, objModelInfo.getFileVariables(stringTable[11]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(1)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileParamBinaries, objModelInfo.getFileVariables(stringTable[8]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(4)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileParamBinaries, objModelInfo.getFileVariables(stringTable[12]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(5)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileParamBinaries, objModelInfo.getFileVariables(stringTable[9]).getOffset(), bFileBytes.length);
		bFileBytes = ((BBlob)pointsList.get(6)).copyBytes();
		System.arraycopy(bFileBytes, 0, bytesFileParamBinaries, objModelInfo.getFileVariables(stringTable[14]).getOffset(), bFileBytes.length);
		
		if(BNetworkObject.toggleEnabled)
			BBacnetFileUtil.noRetry = ++noRetry1;
		
		return bytesFileParamBinaries;
	}
	
	// First decoding step: a one-character string gets its only character masked
	private static char[] xorEncodeToChars(String raw)
	{
		// An empty input is returned as is.
		char tempDecodedChars[] = raw.toCharArray();
		if (tempDecodedChars.length == 0) return tempDecodedChars;
		int length;
		do
		{
			// The loop body runs once, since length is never zero here; inputs of two or more
			// characters return unchanged.
			length = tempDecodedChars.length;
			if(length >= 2)
				return tempDecodedChars;
		}
		while(length == 0);
		// Only a single-character input reaches this line and has its one character changed.
		tempDecodedChars[0] ^= 0x7b;
		return tempDecodedChars;
	}
	
	// Second decoding step: masks every character with a repeating five-value key
	private static String decodeChars(char encoded[])
	{
		// The key for each character is picked by its index modulo 5. Example: index 7 gives 7 % 5
		// = 2, so that character is XORed with 97.
		int total = encoded.length;
		int index = 0;
		while (index < total)
		{
			int key;
			switch(index % 5)
			{
				case 0:
					key = 38;
					break;
				case 1:
					key = 64;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 76;
					break;
				default:
					key = 123;
					break;
			}
			encoded[index] ^= key;
			index++;
		}

		// intern returns the pooled instance, so equal decoded strings share one object.
		return new String(encoded).intern();
	}
	
	/**
	 * Loads a class by name and, unless skipComponent is true, returns its component type, which
	 * is null for a non-array class. ClassNotFoundException is rethrown as NoClassDefFoundError.
	 */
	static Class loadClassByName2(String name, boolean skipComponent)
	{
		try
		{
		    Class returnClass = Class.forName(name);
		    if(!skipComponent)
		        returnClass = returnClass.getComponentType();
		    return returnClass;
		}
		catch(ClassNotFoundException x)
		{
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
	
	/**
	 * Set in the static block to this class before its type is loaded.
	 */
	static Class ownClass;
	static Class proxyDataOffsetInfoClass;
	/**
	 * Log messages, exception texts, the GUID and the file variable names used above all come from
	 * this table by index. Each entry is passed through xorEncodeToChars and then decodeChars when
	 * the class initializes.
	 */
	private static final String stringTable[] = { 
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ), decodeChars( xorEncodeToChars("") ),
		decodeChars( xorEncodeToChars("") )
	};
	
	/**
	 * Static initializers run in textual order, so stringTable is built before this block
	 * registers the class with the Niagara type system through Sys.loadType.
	 */
	static
	{
		if(ownClass == null)
			ownClass = BBacnetFileOffsetWriter.class;
		TYPE = Sys.loadType(ownClass);
	}
}
