/*
 * Sends a compiled controller program and device settings to a BACnet Spyder device. A full
 * download first writes the identifier text at index 29 into the parameter file. It then writes
 * the device's instance, name, APDU timeout, retry count and frame count as encoded property
 * writes. Last come the parameter, configuration, proxy, bindings and BOAC configuration files,
 * each wrapped in a halt of its program object, the record writes and a rerun. Blob records come
 * from slots of the compiled value list; on a partial download a slot is skipped unless its bit is
 * set in the device's modified bit set.
 */
package com.honeywell.bacnetSpyder.xl10Controller.download;

import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.ISpyderConstants;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BCRCGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BChecksumGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.IChecksumCRCGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderCompileUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.FileVariable;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.AlarmDisableStore;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.IDeviceFileWriter;
import com.tridium.bacnet.asn.AsnOutputStream;

import java.io.IOException;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.batchJob.BValueList;
import javax.baja.sys.BBlob;
import javax.baja.sys.BObject;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BBitSet;

/**
 * Instances keep per-download state in fields, so a caller runs download or quickDownload and then
 * endDownload, which writes the application identifier and clears those fields; the static state,
 * event and asnOut values are shared by every instance.
 */
public class BBacnetFileWriter extends BObject implements IDeviceFileWriter {
	public static final Type TYPE = Sys.loadType(BBacnetFileWriter.class);
	/**
	 * Shared encoder for the device property writes; each property writer calls reset before
	 * writing its value and then takes toByteArray, so one encoder serves them in turn.
	 */
	public static AsnOutputStream asnOut = new AsnOutputStream();
	/**
	 * Compiled data indexed by slot number; every blob writer casts the entry at its own index to
	 * BBlob, and writeGuidToParamFile loads it from the device's data manager when it is null.
	 */
	BValueList valueList;
	protected BBacnetSpyder objDevice;
	/**
	 * When true, every blob writer sends its slot regardless of binaryModified; quickDownload
	 * forces it to false.
	 */
	protected boolean fullDownload;
	/**
	 * Bit i marks slot i of valueList as changed; download() resets the device's copy to
	 * BBitSet.DEFAULT only after all of its steps have returned.
	 */
	protected BBitSet binaryModified;
	/**
	 * Serializer for writeBindingsFile and writeAlarmDisableStore; both constructors create it
	 * after resetFields has set it to null.
	 */
	private ByteArrayConversionUtil byteConverter;
	/**
	 * Progress marker shared by all instances: file steps set it to DS_IDLE before halting a
	 * program object, and record writers set DS_FILE_TRANSFER_SUCCESSFUL or DS_FAIL_EXIT.
	 */
	public static int state = 0;
	/**
	 * Text table built once at class load by running each literal through xorEncodeToChars and
	 * then decodeChars; call sites look entries up by index as log messages, exception arguments,
	 * slot names and file-variable names, so reordering entries changes the text each call site
	 * uses.
	 */
	private static final String[] encodedStrings = { decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")),
			decodeChars(xorEncodeToChars("")), decodeChars(xorEncodeToChars("")) };
	/**
	 * Scratch values reused by the record writers; totalLength is either a file variable's
	 * capacity times its record size or, for bindings, the CRC span plus four.
	 */
	int totalLength;
	int recordSize;
	int recordCount;
	byte crcBytes[];
	/**
	 * Bytes of the record most recently sent; clearDownloadState drops the reference.
	 */
	byte blobBytes[];
	byte vectorBytes[];
	/**
	 * Byte offset inside the target file object; most blob writers read it from the device model's
	 * file variable for their slot, while the bindings and BOAC config records start at 0.
	 */
	int fileOffset;

	/**
	 * The constructors set a BChecksumGenerator, but writeGuidToParamFile assigns the generator
	 * returned by BSpyderCompileUtility before using it, so that lookup decides the identifier
	 * record's CRC.
	 */
	IChecksumCRCGenerator checksumGenerator;
	/**
	 * Instance numbers shared by a file object and its program object: record writers build
	 * identifiers with object type 10 and one of these, and the halt and rerun calls pass the same
	 * number.
	 */
	protected static int CONFIG_FILE_NUMBER = 301;
	protected static int PARAM_FILE_NUMBER = 302;
	protected static int PROXY_FILE_NUMBER = 303;
	public static int BOAC_CONFIG_FILE_NUMBER = 262;
	/**
	 * DS_IDLE and INIT are the values each file step writes to state and event before halting its
	 * program object.
	 */
	public static final int DS_IDLE = 0;
	public static int event = 0;
	public static final int INIT = 6;
	/*
	 * when file write is success
	 */
	protected static final int DS_FILE_TRANSFER_SUCCESSFUL = 3;
	/**
	 * Value written to state when a record write fails.
	 */
	protected static final int DS_FAIL_EXIT = 4;

	/**
	 * Created anew by writeProxyFile; endDownload finishes it only when it is non-null, that is
	 * when a proxy write was attempted since the last clear.
	 */
	BBacnetKFFileWriter kfFileWriter;
	/**
	 * Result of the last record write, kept as a field; each step tests it together with its own
	 * halt result, so a stale true from an earlier step cannot pass when the halt fails.
	 */
	protected boolean nRetValOfFileWrite = false;

	static Class fileWriterClass = null;

	/**
	 * Caches the inputs and the device's modified bits for the record writers and marks the device
	 * as in use; the cast throws ClassCastException for a device that is not a BBacnetSpyder,
	 * which download(ISpyderDevice, ...) turns into a false result.
	 */
	protected void initilaizeDownload(ISpyderDevice device, BValueList valueList, boolean fullDownload) {
		// set the value list
		this.valueList = valueList;
		// assign the device object
		objDevice = (BBacnetSpyder) device;
		// set the full download flag
		this.fullDownload = fullDownload;
		// assign the binary modified status from the device
		binaryModified = objDevice.getBinaryModified();
		// set the download in progress status
		((IOnlineNetworkInterfaceHandler) objDevice).setDeviceInUse(BUtilityClass.PIRANHA_IN_USE_NUMBER);

	}

	/**
	 * Runs the steps in a fixed order; any step throws on failure, which skips the remaining steps
	 * and leaves binaryModified set, so the next partial download sends the same slots again.
	 */
	protected boolean download() throws Exception {
		writeDeviceInstanceNumber();
		writeDeviceName();
		writeApduTimeout();
		writeRetryCount();
		writeMaxInfoFrames();
		// The parameter file is written before the configuration and proxy files, and bindings
		// follow all three.
		writeParameterFile();
		writeConfigurationFile();
		// The full-download flag is passed through, so the proxy writer decides on its own what to
		// send on a partial download.
		writeProxyFile(fullDownload);
		// call writeBindingsAndUpdateLinks after the configuration file
		if (objDevice.getClearBindingFlag() || fullDownload)
			writeBindingsAndUpdateLinks();
		// The BOAC config file step runs on a full download or when the device has a value under
		// the slot name at index 59, even if bit 36 is clear; writeBoacConfigBlob still checks bit
		// 36 before sending on a partial download.
		if (objDevice.get(encodedStrings[59]) != null || fullDownload)
			writeBoacConfigFile();
		// Reached only when every earlier step returned normally, so clearing the bits marks the
		// whole set as sent.
		objDevice.setBinaryModified(BBitSet.DEFAULT);
		return true;
	}

	/**
	 * Entry point for full and partial downloads; any Exception, including one from the identifier
	 * write, is logged at trace level and reported as false rather than thrown.
	 */
	public boolean download(ISpyderDevice device, BValueList valueList, boolean fullDownload) {
		try {
			initilaizeDownload(device, valueList, fullDownload);
			// Writes the identifier text at index 29 before any other step; writeGuidToParamFile
			// compares against that same entry to choose its fill branch, and endDownload later
			// writes the application UUID over it.
			setGUID(encodedStrings[29]);

			download();
			return true;
		} catch (Exception exc) {
			BUtilityClass.LOG.trace(encodedStrings[28], exc);
			return false;
		}
	}

	/**
	 * Halts program object 262, writes slot 36 into file 262 and reruns the program; a failed
	 * halt, write or rerun throws with message text 76.
	 */
	private final void writeBoacConfigFile() {
		boolean boolHaltTheDevice = BBacnetFileUtil.haltTheProgramObject(BOAC_CONFIG_FILE_NUMBER, objDevice);
		if (boolHaltTheDevice) {
			nRetValOfFileWrite = writeBoacConfigBlob();
		}
		if (!(nRetValOfFileWrite && boolHaltTheDevice)) {
			throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[76]);
		} else if (!BBacnetFileUtil.reRunProgramObject(BOAC_CONFIG_FILE_NUMBER, objDevice)) {
			throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[76]);
		}
	}

	/**
	 * Same halt, write and rerun sequence for object 303, but the records come from a
	 * BBacnetKFFileWriter that receives the value list and the full-download flag.
	 */
	private final void writeProxyFile(boolean isFullDownload) {
		try {
			state = DS_IDLE;
			event = INIT;

			// A new proxy writer replaces any earlier one, so endDownload finishes only the one
			// made by the latest call.
			kfFileWriter = new BBacnetKFFileWriter();
			boolean boolHaltTheDevice = BBacnetFileUtil.haltTheProgramObject(PROXY_FILE_NUMBER, objDevice);
			if (boolHaltTheDevice) {
				nRetValOfFileWrite = kfFileWriter.writeProxyFile(objDevice, valueList, isFullDownload);
			}

			if (!(nRetValOfFileWrite && boolHaltTheDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[60]);
			} else if (!BBacnetFileUtil.reRunProgramObject(PROXY_FILE_NUMBER, objDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[60]);
			}

		} catch (RuntimeException exc) {
			// Rewraps any runtime failure, including the two thrown just above, so callers see the
			// inner exception's message under the argument at index 1.
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Unlike the other property writers, nothing is caught or wrapped here; whatever
	 * writeDeviceInstance throws reaches download() as it is.
	 */
	private final void writeDeviceInstanceNumber() {
		objDevice.writeDeviceInstance();
	}

	/**
	 * Encodes the device's frame count as an unsigned integer and writes it to property 63 of
	 * object type 8, addressed by the config's instance number.
	 */
	private final void writeMaxInfoFrames() {
		try {
			int MaxInfoFrames = objDevice.getMaxInfoFrames();
			asnOut.reset();
			asnOut.writeUnsignedInteger(MaxInfoFrames);
			byte[] writeBytes = asnOut.toByteArray();
			objDevice.writeProperty(8, objDevice.getConfig().getObjectId().getInstanceNumber(), 63, writeBytes);
		} catch (BacnetException bacExcep) {
			objDevice.checkAndAddRetryDownloadProp(bacExcep);
			throw new LocalizableRuntimeException(encodedStrings[1], bacExcep.getMessage());
		} catch (Exception exc) {
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Reads the timeout as a long and writes it to property 11; this writer addresses the object
	 * with getId(), while the frame and retry writers use getInstanceNumber().
	 */
	private final void writeApduTimeout() {
		try {
			long apduTimeOut = objDevice.getConfig().getDeviceObject().getApduTimeout().getLong();
			asnOut.reset();
			asnOut.writeUnsignedInteger(apduTimeOut);
			byte[] writeByte = asnOut.toByteArray();
			objDevice.writeProperty(8, objDevice.getConfig().getObjectId().getId(), 11, writeByte);

		} catch (IOException ioe) {
			throw new LocalizableRuntimeException(encodedStrings[1], ioe.getMessage());
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Writes the retry count as an unsigned integer to property 73; failures are split between
	 * IOException and other exceptions the same way as in writeApduTimeout.
	 */
	private final void writeRetryCount() {
		try {
			long nApduRetry = objDevice.getConfig().getDeviceObject().getNumberOfAPDURetries().getUnsigned();
			asnOut.reset();
			asnOut.writeUnsignedInteger(nApduRetry);
			byte[] retryCount = asnOut.toByteArray();
			objDevice.writeProperty(8, (objDevice.getConfig().getObjectId().getInstanceNumber()), 73, retryCount);

		} catch (IOException ioe) {
			throw new LocalizableRuntimeException(encodedStrings[1], ioe.getMessage());
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Sends slot 35 whole into file 0x107 at offset 0 when the download is full or bit 35 is set;
	 * otherwise it sends nothing and still returns true. A failure gets retry bookkeeping and
	 * returns false, leaving writeBindingsAndUpdateLinks to throw.
	 */
	private final boolean writeBindingsBlob() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 35)) {
				BBlob bindingsBlob = (BBlob) valueList.get(35);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[69]);
				blobBytes = bindingsBlob.copyBytes();
				fileOffset = 0;
				// 0x107 equals 263, the program object that writeBindingsAndUpdateLinks halts and
				// reruns around this write.
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, 0x107);
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[67]);
				state = DS_FILE_TRANSFER_SUCCESSFUL;
			}
		} catch (Exception exc) {
			state = DS_FAIL_EXIT;
			objDevice.checkAndAddRetryDownloadProp(exc);
			return false;
		}
		return true;
	}

	/**
	 * Downloads the links as BObjects Vector
	 * 
	 * @param bindingsVector
	 * @return whether download is success or fail
	 */
	public boolean writeBindingsFile(BVector bindingsVector) {

		// Builds the bindings record from the vector itself rather than from a compiled slot; no
		// halt or rerun of a program object and no retry bookkeeping happen here.
		try {
			FunctionalBlockUIUtil.LOG.message(encodedStrings[69]);

			// The header entry is found by the slot name at index 68; its length and CRC fields
			// are filled in below, so the vector is serialized again after each change.
			BBacnetBindingsHeaderFile bindingsSlot = (BBacnetBindingsHeaderFile) bindingsVector
					.get(encodedStrings[68]);

			vectorBytes = byteConverter.toByteArrayInLittleEndianFormat(bindingsVector);

			// The stored length is the size of the whole first serialization, header included: 40
			// for a 40-byte serialization.
			bindingsSlot.setLength(vectorBytes.length);

			vectorBytes = byteConverter.toByteArrayInLittleEndianFormat(bindingsVector);

			// The first four bytes are left out of the CRC: for a 40-byte serialization the CRC
			// covers bytes 4 to 39, 36 bytes in all. A serialization shorter than four bytes makes
			// the array size negative and the method returns false.
			int crcLength = vectorBytes.length - 4;
			crcBytes = new byte[crcLength];

			System.arraycopy(vectorBytes, 4, crcBytes, 0, crcLength);

			char crc = BCRCGenerator.calculateCRCChecksumForBOAC(crcBytes, crcLength);

			// totalLength returns to the second serialization's size, the CRC span plus the four
			// skipped bytes.
			totalLength = crcLength + 4;

			bindingsSlot.setCrc(crc);

			// A third serialization picks up the CRC just set; only its first totalLength bytes
			// are copied, so the bytes sent match the length and CRC span computed above.
			vectorBytes = byteConverter.toByteArrayInLittleEndianFormat(bindingsVector);

			blobBytes = new byte[totalLength];
			System.arraycopy(vectorBytes, 0, blobBytes, 0, totalLength);

			BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, 0x107);

			fileOffset = 0;
			BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
					.append(encodedStrings[4]).append(fileOffset).toString());
			BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
			FunctionalBlockUIUtil.LOG.message(encodedStrings[67]);

			state = DS_FILE_TRANSFER_SUCCESSFUL;
		} catch (Exception exc) {
			// Failures return false without retry bookkeeping, unlike writeBindingsBlob.
			state = DS_FAIL_EXIT;
			return false;
		}

		return true;
	}

	/**
	 * Works like writeBindingsBlob but for slot 36 and bit 36, writing into file 262 at offset 0.
	 */
	private final boolean writeBoacConfigBlob() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 36)) {
				BBlob boacConfigBlob = (BBlob) valueList.get(36);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[50]);
				blobBytes = boacConfigBlob.copyBytes();
				fileOffset = 0;

				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, BOAC_CONFIG_FILE_NUMBER);
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
				state = DS_FILE_TRANSFER_SUCCESSFUL;
			}
		} catch (Exception exc) {
			state = DS_FAIL_EXIT;
			objDevice.checkAndAddRetryDownloadProp(exc);
			return false;
		}
		return true;
	}

	/**
	 * Halts program object 302, writes the parameter slots through writeParamterFileSections and
	 * reruns the program; a false result, failed halt or failed rerun ends as an exception with
	 * message text 38, wrapped again with the inner message.
	 */
	protected void writeParameterFile() throws Exception {
		try {
			state = DS_IDLE;
			event = INIT;
			boolean boolHaltTheDevice = BBacnetFileUtil.haltTheProgramObject(PARAM_FILE_NUMBER, objDevice);
			if (boolHaltTheDevice) {
				nRetValOfFileWrite = writeParamterFileSections();
			}
			if (!(nRetValOfFileWrite && boolHaltTheDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[38]);
			} else if (!BBacnetFileUtil.reRunProgramObject(PARAM_FILE_NUMBER, objDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[38]);
			}
		} catch (RuntimeException exc) {
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Halts program object 263, sends slot 35 into the file with the same number and reruns it,
	 * and only then refreshes link status on the device, so links are not updated after a failed
	 * write.
	 */
	private final void writeBindingsAndUpdateLinks() {
		try {
			state = DS_IDLE;
			event = INIT;
			boolean boolHaltTheDevice = BBacnetFileUtil.haltTheProgramObject(263, objDevice);
			if (boolHaltTheDevice) {
				nRetValOfFileWrite = writeBindingsBlob();
			}
			if (!(nRetValOfFileWrite && boolHaltTheDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[27]);
			} else if (!BBacnetFileUtil.reRunProgramObject(263, objDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[27]);
			}
			LinkUtil.updateLinkStatus(objDevice);
		} catch (RuntimeException exc) {
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Writes parameter slots 0, 1, 2, 3, 4, 5, 6 and 9 in that order; the first throw stops the
	 * rest and returns false, while slots already sent stay written on the device.
	 */
	protected boolean writeParamterFileSections() {
		try {
			writeParamBlob0();
			writeParamBlob1();
			writeAIModeStore();
			writeAOModeStore();
			writeParamBlob4();
			writeParamBlob5();
			writeParamBlob6();
			// writeParamBlob9 sends nothing unless the device's clear-binding flag is set.
			writeParamBlob9();
			state = DS_FILE_TRANSFER_SUCCESSFUL;
		} catch (Exception exc) {
			state = DS_FAIL_EXIT;
			return false;
		}
		return true;
	}

	/**
	 * Pattern shared by the configuration record writers: on a full download or when bit 10 is
	 * set, the slot 10 blob is copied and written into file 301 at the offset of its file variable
	 * from the device model; a failure gets retry bookkeeping and is rethrown.
	 */
	private final void writeConfigBlob10() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 10)) {
				BBlob blob = (BBlob) valueList.get(10);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[3]);
				blobBytes = blob.copyBytes();

				// The offset comes from a lookup by the name at index 5; if the lookup throws or
				// returns null, the resulting exception is handled like a write failure.
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[5])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 12 version of writeConfigBlob10, with its file variable named by index 77 and its log
	 * text at index 78.
	 */
	private final void writeConfigBlob12() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 12)) {
				BBlob blob = (BBlob) valueList.get(12);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[78]);
				blobBytes = blob.copyBytes();

				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[77])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 13 version; the slot index and the binaryModified bit are the same number, so a change
	 * to slot 13 is detected through bit 13.
	 */
	private final void writeConfigBlob13() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 13)) {
				BBlob blob = (BBlob) valueList.get(13);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[20]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[19])).getOffset();

				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}

	}

	/**
	 * Slot 14 version, with the offset taken from the file variable named by index 55.
	 */
	private final void writeConfigBlob14() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 14)) {
				BBlob blob = (BBlob) valueList.get(14);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[56]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[55])).getOffset();

				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}

	}

	/**
	 * Slot 15 version, with the offset taken from the file variable named by index 30.
	 */
	private final void writeConfigBlob15() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 15)) {
				BBlob blob = (BBlob) valueList.get(15);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[31]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[30])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 16 version, with the offset taken from the file variable named by index 80.
	 */
	private final void writeConfigBlob16() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 16)) {
				BBlob blob = (BBlob) valueList.get(16);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[79]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[80])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 17 version, with the offset taken from the file variable named by index 46.
	 */
	private final void writeConfigBlob17() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 17)) {
				BBlob blob = (BBlob) valueList.get(17);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[47]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[46])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 18 version, with the offset taken from the file variable named by index 25.
	 */
	private final void writeConfigBlob18() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 18)) {
				BBlob blob = (BBlob) valueList.get(18);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[26]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[25])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}

	}

	/**
	 * Slot 19 version, with the offset taken from the file variable named by index 54.
	 */
	private final void writeConfigBlob19() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 19)) {
				BBlob blob = (BBlob) valueList.get(19);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[53]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[54])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}

	}

	/**
	 * Slot 20 version, with the offset taken from the file variable named by index 23.
	 */
	private final void writeConfigBlob20() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 20)) {
				BBlob blob = (BBlob) valueList.get(20);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[24]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[23])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}

	}

	/**
	 * Slot 21 version, with the offset taken from the file variable named by index 62.
	 */
	private final void writeConfigBlob21() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 21)) {
				BBlob blob = (BBlob) valueList.get(21);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[61]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[62])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 22 version, with the offset taken from the file variable named by index 35.
	 */
	private final void writeConfigBlob22() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 22)) {
				BBlob blob = (BBlob) valueList.get(22);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[34]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[35])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 23 version, with the offset taken from the file variable named by index 72.
	 */
	private final void writeConfigBlob23() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 23)) {
				BBlob blob = (BBlob) valueList.get(23);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[73]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[72])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}

	}

	/**
	 * Slot 24 version, with the offset taken from the file variable named by index 57.
	 */
	private final void writeConfigBlob24() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 24)) {
				BBlob blob = (BBlob) valueList.get(24);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[58]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[57])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}

	}

	/**
	 * Slot 25 version, with the offset taken from the file variable named by index 33.
	 */
	private final void writeConfigBlob25() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 25)) {
				BBlob blob = (BBlob) valueList.get(25);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[32]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[33])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}

	}

	/**
	 * From this writer through writeConfigBlob34, only BacnetException and NumberFormatException
	 * are caught; other runtime exceptions, such as a ClassCastException from the cast or a null
	 * file variable, pass up unwrapped and without retry bookkeeping, and writeConfigFileID still
	 * turns them into false.
	 */
	private final void writeConfigBlob26() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 26)) {
				BBlob blob = (BBlob) valueList.get(26);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[49]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[48])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (BacnetException bacExcep) {
			objDevice.checkAndAddRetryDownloadProp(bacExcep);
			throw new LocalizableRuntimeException(encodedStrings[1], bacExcep.getMessage());
		} catch (NumberFormatException exp) {
			throw new LocalizableRuntimeException(encodedStrings[1], exp.getMessage());
		}
	}

	/**
	 * Slot 27 version, with the same narrower catch as writeConfigBlob26.
	 */
	private final void writeConfigBlob27() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 27)) {
				BBlob blob = (BBlob) valueList.get(27);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[37]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[36])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (BacnetException bacExcep) {
			objDevice.checkAndAddRetryDownloadProp(bacExcep);
			throw new LocalizableRuntimeException(encodedStrings[1], bacExcep.getMessage());
		} catch (NumberFormatException exp) {
			throw new LocalizableRuntimeException(encodedStrings[1], exp.getMessage());
		}
	}

	/**
	 * Slot 28 version, with the offset taken from the file variable named by index 66.
	 */
	private final void writeConfigBlob28() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 28)) {
				BBlob blob = (BBlob) valueList.get(28);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[65]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[66]).getOffset());
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (BacnetException bacExcep) {
			objDevice.checkAndAddRetryDownloadProp(bacExcep);
			throw new LocalizableRuntimeException(encodedStrings[1], bacExcep.getMessage());
		} catch (NumberFormatException exp) {
			throw new LocalizableRuntimeException(encodedStrings[1], exp.getMessage());
		}
	}

	/**
	 * Slot 29 version, with the offset taken from the file variable named by index 7.
	 */
	private final void writeConfigBlob29() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 29)) {
				BBlob blob = (BBlob) valueList.get(29);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[8]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[7])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (BacnetException bacExcep) {
			objDevice.checkAndAddRetryDownloadProp(bacExcep);
			throw new LocalizableRuntimeException(encodedStrings[1], bacExcep.getMessage());
		} catch (NumberFormatException exp) {
			throw new LocalizableRuntimeException(encodedStrings[1], exp.getMessage());
		}
	}

	/**
	 * Slot 30 version, with the offset taken from the file variable named by index 70.
	 */
	private final void writeConfigBlob30() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 30)) {
				BBlob blob = (BBlob) valueList.get(30);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[71]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[70])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (BacnetException bacExcep) {
			objDevice.checkAndAddRetryDownloadProp(bacExcep);
			throw new LocalizableRuntimeException(encodedStrings[1], bacExcep.getMessage());
		} catch (NumberFormatException exp) {
			throw new LocalizableRuntimeException(encodedStrings[1], exp.getMessage());
		}
	}

	/**
	 * Slot 33 version; slots 31 and 32 are skipped in this sequence.
	 */
	private final void writeConfigBlob33() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 33)) {
				BBlob blob = (BBlob) valueList.get(33);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[74]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[75])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (BacnetException bacExcep) {
			objDevice.checkAndAddRetryDownloadProp(bacExcep);
			throw new LocalizableRuntimeException(encodedStrings[1], bacExcep.getMessage());
		} catch (NumberFormatException exp) {
			throw new LocalizableRuntimeException(encodedStrings[1], exp.getMessage());
		}
	}

	/**
	 * Slot 34 version, the last record of the configuration file.
	 */
	private final void writeConfigBlob34() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 34)) {
				BBlob blob = (BBlob) valueList.get(34);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[51]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[52])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, CONFIG_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (BacnetException bacExcep) {
			objDevice.checkAndAddRetryDownloadProp(bacExcep);
			throw new LocalizableRuntimeException(encodedStrings[1], bacExcep.getMessage());
		} catch (NumberFormatException exp) {
			throw new LocalizableRuntimeException(encodedStrings[1], exp.getMessage());
		}
	}

	/**
	 * Halts program object 301, runs writeConfigFileID and reruns the program; failures surface
	 * with message text 0, wrapped once more with the inner message.
	 */
	protected void writeConfigurationFile() throws Exception {
		try {
			state = DS_IDLE;
			event = INIT;
			boolean boolHaltTheDevice = BBacnetFileUtil.haltTheProgramObject(CONFIG_FILE_NUMBER, objDevice);
			if (boolHaltTheDevice) {
				nRetValOfFileWrite = writeConfigFileID();
			}
			if (!(nRetValOfFileWrite && boolHaltTheDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[0]);
			} else if (!BBacnetFileUtil.reRunProgramObject(CONFIG_FILE_NUMBER, objDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[0]);
			}
		} catch (RuntimeException exc) {
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * write config file ID
	 */
	protected boolean writeConfigFileID() {
		// Writes slots 10 and 12 to 30, then 33 and 34, in that order; slot 11 is not written
		// here. The first failure sets DS_FAIL_EXIT and returns false.
		try {
			writeConfigBlob10();
			writeConfigBlob12();
			writeConfigBlob13();
			writeConfigBlob14();
			writeConfigBlob15();
			writeConfigBlob16();
			writeConfigBlob17();
			writeConfigBlob18();
			writeConfigBlob19();
			writeConfigBlob20();
			writeConfigBlob21();
			writeConfigBlob22();
			writeConfigBlob23();
			writeConfigBlob24();
			writeConfigBlob25();
			writeConfigBlob26();
			writeConfigBlob27();
			writeConfigBlob28();
			writeConfigBlob29();
			writeConfigBlob30();
			writeConfigBlob33();
			writeConfigBlob34();
			state = DS_FILE_TRANSFER_SUCCESSFUL;
		} catch (Exception exc) {
			state = DS_FAIL_EXIT;
			return false;
		}
		return true;
	}

	/**
	 * Writes the identifier under its own halt and rerun of program object 302, separate from
	 * writeParameterFile, which is why download() can do it first and endDownload again at the
	 * end.
	 */
	protected void setGUID(String strGUID) {
		try {
			state = DS_IDLE;
			event = INIT;
			boolean boolHaltTheDevice = BBacnetFileUtil.haltTheProgramObject(PARAM_FILE_NUMBER, objDevice);
			if (boolHaltTheDevice) {
				nRetValOfFileWrite = writeGuidToParamFile(strGUID);
			}
			if (!(nRetValOfFileWrite && boolHaltTheDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[21]);
			} else if (!BBacnetFileUtil.reRunProgramObject(PARAM_FILE_NUMBER, objDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[21]);
			}
		} catch (Exception exc) {
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Fills 16 identifier bytes, places them at bytes 4 to 19 of slot 32, raises the revision,
	 * recomputes the CRC and writes the record; failures return false instead of throwing.
	 */
	private final boolean writeGuidToParamFile(String strGUID) {
		// decides whether the loops below start with the bounds check
		boolean started = false;
		// noRetry only chooses how the loops below begin; with either start value all 16 bytes are
		// filled before the loop stops.
		if (BBacnetFileUtil.noRetry != 0)
			started = true;
		try {
			// When no download call has set valueList, as on a writer built with the device
			// constructor, the compiled data is fetched from the device's data manager.
			if (valueList == null) {
				valueList = objDevice.getSpyderDataManager().getCompiledData();
			}
			BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
			String strNewGuid = null, str = null, stringGuid = null;
			byte blGUID[] = null, strGuidBytes[] = null;
			int nValue;
			byte[] buffer = null, revisionBytes = null;

			blGUID = new byte[16];
			strGuidBytes = null;

			// Input equal to the entry at index 29 takes the fill branch: each of the 16 bytes
			// becomes the hex value of the entry at index 43.
			if (strGUID.compareTo(encodedStrings[29]) == 0) {
				int col = 0;
				if (started)
					started = false;
				else
					started = true;
				// The toggle alternates a bounds check with one byte write; starting from true it
				// checks col 0, writes byte 0, checks col 1, and so on, breaking at the check
				// where col reaches 16.
				do {

					if (started) {
						if (col >= blGUID.length) {
							break;
						}
						started = false;
					} else {
						blGUID[col] = (byte) Integer.parseInt(encodedStrings[43], 16);
						col++;
						started = true;
					}
				} while (true);
			} else {
				str = strGUID;
				StringBuffer strBuff = new StringBuffer(str);

				// Positions shift after each deletion: for a 36-character form with dashes at 8,
				// 13, 18 and 23, deleting at 8 moves the next dash to 12, then 16, then 20,
				// leaving 32 hex digits. Shorter input throws StringIndexOutOfBoundsException,
				// which ends in false after retry bookkeeping.
				str = strBuff.deleteCharAt(8).deleteCharAt(12).deleteCharAt(16).deleteCharAt(20).toString();
				strNewGuid = str;
				strBuff = new StringBuffer(strNewGuid);
				FunctionalBlockUIUtil.LOG.trace(new StringBuffer(encodedStrings[45]).append(str).toString());

				stringGuid = strBuff.toString();
				int col = 0;
				if (started)
					started = false;
				else
					started = true;
				do {
					if (started) {
						if (col >= blGUID.length) {
							break;
						}
						started = false;
					} else {
						// Byte col comes from hex digits 2*col and 2*col+1; for the digits ff
						// parseInt gives 255 and the cast stores -1. A non-hex pair throws
						// NumberFormatException, which returns false without retry bookkeeping.
						blGUID[col] = (byte) Integer
								.parseInt(stringGuid.substring(col * 2, (col * 2) + 2), 16);
						col++;
						started = true;
					}
				} while (true);
			}
			// Slot 32 holds the parameter record that receives the identifier at bytes 4 to 19.
			BBlob ssParamBlob = (BBlob) valueList.get(32);
			strGuidBytes = ssParamBlob.copyBytes();
			System.arraycopy(blGUID, 0, strGuidBytes, 4, blGUID.length);
			// When slot 32 equals the BYTES_DUMMY blob, nothing is written and the method still
			// returns true.
			if (!ssParamBlob.equals(BBlob.make(ISpyderConstants.BYTES_DUMMY))) {
				FunctionalBlockUIUtil.LOG.message(encodedStrings[42]);
				checksumGenerator = BSpyderCompileUtility.getChecksumCRCGenerator(objDevice);
				blobBytes = strGuidBytes;
				BUtilityClass.LOG.trace(new StringBuffer(encodedStrings[44])
						.append(objDevice.getRevisionNumber()).toString());
				// The revision is the device's number plus one, cast to char, so it is kept modulo
				// 65536: revision 7 is written as 8, and 65535 becomes 0.
				nValue = (int) objDevice.getRevisionNumber() + 1;
				revisionBytes = ByteArrayConversionUtil.convertCharToBigEndianByteArray((char) nValue);
				// The revision's big-endian bytes go at byte 20, right after the identifier at
				// bytes 4 to 19.
				System.arraycopy(revisionBytes, 0, blobBytes, 20, revisionBytes.length);
				FileVariable fileVariable = (objDevice.getModelInfo()
						.getFileVariables(encodedStrings[41]));
				recordCount = fileVariable.getCapacity();
				recordSize = fileVariable.getSize();
				// The CRC span is capacity times record size from the file variable named by index
				// 41; with capacity 1 and size 30 it covers blob bytes 4 to 33, and a blob shorter
				// than 4 plus that span makes arraycopy throw, ending in false.
				totalLength = recordCount * recordSize;
				buffer = new byte[totalLength];
				System.arraycopy(blobBytes, 4, buffer, 0, buffer.length);
				// The CRC is computed after the identifier and revision are placed, so it covers
				// both, and its bytes then go at the start of the record.
				revisionBytes = ByteArrayConversionUtil.convertCharToBigEndianByteArray(checksumGenerator
						.calculateCRCChecksum(buffer, totalLength));
				System.arraycopy(revisionBytes, 0, blobBytes, 0, revisionBytes.length);

				// The record goes in at the offset of the same file variable that supplied the CRC
				// span.
				fileOffset = objDevice.getModelInfo().getFileVariables(encodedStrings[41]).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());

				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
				state = DS_FILE_TRANSFER_SUCCESSFUL;
			}

		} catch (NumberFormatException excep) {
			// A badly formed hex pair only marks failure; any other exception also gets retry
			// bookkeeping below.
			state = DS_FAIL_EXIT;
			return false;
		} catch (Exception exc) {
			state = DS_FAIL_EXIT;
			objDevice.checkAndAddRetryDownloadProp(exc);
			return false;
		}
		return true;
	}

	/**
	 * Encodes the device component's name as a character string and writes it to property 77; any
	 * failure is reported with the fixed message text 22 rather than the inner message.
	 */
	protected void writeDeviceName() throws Exception {
		try {
			String deviceName = objDevice.getName();
			asnOut.reset();
			asnOut.writeCharacterString(deviceName);
			byte[] deviceNameBytes = asnOut.toByteArray();
			// This writer addresses the object through the device object's own id, while the other
			// property writers use the config's object id.
			objDevice.writeProperty(8, objDevice.getConfig().getDeviceObject().getObjectId().getId(), 77,
					deviceNameBytes);

		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[22]);
		}
	}

	/**
	 * Partial download that sends the device properties and parameter slots 4, 5 and 6, with no
	 * identifier write and no configuration, proxy or bindings file; binaryModified is left
	 * unchanged, and any Exception returns false.
	 */
	public boolean quickDownload(ISpyderDevice device, BValueList valueList) {
		try {
			this.valueList = valueList;
			objDevice = (BBacnetSpyder) device;
			binaryModified = objDevice.getBinaryModified();

			// Forced to partial, so slots 4 to 6 go out only when their bits are set.
			fullDownload = false;
			objDevice.setDeviceInUse(BUtilityClass.PIRANHA_IN_USE_NUMBER);
			writeDeviceName();
			writeDeviceInstanceNumber();
			writeApduTimeout();
			writeRetryCount();
			writeMaxInfoFrames();
			return writeParamFileQuick();

		} catch (Exception exc) {
			return false;
		}

	}

	/**
	 * Same halt, write and rerun sequence on program object 302, but a failed halt, write or rerun
	 * comes back as false rather than an exception; only a successful rerun returns true.
	 */
	private final boolean writeParamFileQuick() throws Exception {
		try {
			state = DS_IDLE;
			event = INIT;
			boolean boolHaltTheDevice = BBacnetFileUtil.haltTheProgramObject(PARAM_FILE_NUMBER, objDevice);
			if (boolHaltTheDevice) {
				nRetValOfFileWrite = writeParamFileSubset();
			}
			if (!(nRetValOfFileWrite && boolHaltTheDevice)) {
				throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[60]);
			} else {
				if (BBacnetFileUtil.reRunProgramObject(PARAM_FILE_NUMBER, objDevice)) {
					return true;
				} else {
					throw new LocalizableRuntimeException(encodedStrings[1], encodedStrings[60]);
				}
			}
		} catch (RuntimeException e) {
			return false;
		}
	}

	private final boolean writeParamFileSubset() {
		try {
			writeParamBlob4();
			writeParamBlob5();
			writeParamBlob6();
			state = DS_FILE_TRANSFER_SUCCESSFUL;
		} catch (Exception exc) {
			state = DS_FAIL_EXIT;
			return false;
		}
		return true;
	}

	/**
	 * Writes the device's application UUID through setGUID, then finishes the proxy writer if one
	 * exists; if setGUID throws, the proxy writer's endDownload is skipped and the exception
	 * reaches the caller, while the finally block still clears the fields.
	 */
	public void endDownload() {
		try {
			setGUID(objDevice.getAppUUID());
			if (kfFileWriter != null)
				// finish the download of the KF file writer
				kfFileWriter.endDownload();

		} finally {
			// reset the fields
			clearDownloadState();
		}

	}

	/**
	 * function which returns array of 2 bytes, given the integer, in big endian
	 * order
	 */
	protected byte[] intToByteArr2(int value) {
		// Keeps the low 16 bits: 0x1234 gives {0x12, 0x34}, and 70000 (0x11170) gives {0x11, 0x70}
		// because the byte casts cut the higher bits.
		byte[] ret = new byte[2];
		ret[0] = (byte) (value >> 8);
		ret[1] = (byte) value;
		return ret;
	}

	/**
	 * Parameter-file version of writeConfigBlob10: slot 0 goes into file 302 at the offset of the
	 * file variable named by index 39.
	 */
	private final void writeParamBlob0() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 0)) {
				BBlob blob = (BBlob) valueList.get(0);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[40]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[39])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	private final void writeParamBlob1() {
		try {
			// Slot 1 ignores binaryModified and is sent only on a full download.
			if (fullDownload) {
				BBlob blob = (BBlob) valueList.get(1);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[10]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[9])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 2 into file 302 at the offset of the file variable named by index 14; it is protected,
	 * so a subclass may override it while writeParamterFileSections keeps calling it third.
	 */
	protected void writeAIModeStore() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 2)) {
				BBlob aiModeBlob = (BBlob) valueList.get(2);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[13]);
				blobBytes = aiModeBlob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[14])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 3 into file 302 at the offset of the file variable named by index 15, called right
	 * after writeAIModeStore.
	 */
	protected void writeAOModeStore() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 3)) {
				BBlob aoModeBlob = (BBlob) valueList.get(3);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[16]);
				blobBytes = aoModeBlob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[15])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 4 with the file variable named by index 11; quickDownload also reaches it through
	 * writeParamFileSubset.
	 */
	private final void writeParamBlob4() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 4)) {
				BBlob blob = (BBlob) valueList.get(4);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[12]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[11])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 5 with the file variable named by index 81, the second step of the quick subset.
	 */
	private final void writeParamBlob5() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 5)) {
				BBlob blob = (BBlob) valueList.get(5);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[82]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[81])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Slot 6 with the file variable named by index 64, the last step of the quick subset.
	 */
	private final void writeParamBlob6() {
		try {
			if ((fullDownload) || BUtilityClass.getBit(binaryModified, 6)) {
				BBlob blob = (BBlob) valueList.get(6);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[63]);
				blobBytes = blob.copyBytes();
				fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[64])).getOffset();
				BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
						.append(encodedStrings[4]).append(fileOffset).toString());
				BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
				BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
				FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			}
		} catch (Exception exc) {
			objDevice.checkAndAddRetryDownloadProp(exc);
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/**
	 * Sends slot 9 only when the clear-binding flag is set and the download is full or bit 9 is
	 * set; every path that does not throw returns true, so failure is reported only by the
	 * exception.
	 */
	private final boolean writeParamBlob9() {
		if (objDevice.getClearBindingFlag()) {
			try {
				if ((fullDownload) || BUtilityClass.getBit(binaryModified, 9)) {
					BBlob blob = (BBlob) valueList
							.get(9);
					FunctionalBlockUIUtil.LOG.message(encodedStrings[17]);
					blobBytes = blob.copyBytes();
					fileOffset = (objDevice.getModelInfo().getFileVariables(encodedStrings[18]))
							.getOffset();
					BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
							.append(encodedStrings[4]).append(fileOffset).toString());
					BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
					BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
					FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
					state = DS_FILE_TRANSFER_SUCCESSFUL;
				}
			} catch (Exception exc) {
				state = DS_FAIL_EXIT;
				objDevice.checkAndAddRetryDownloadProp(exc);
				throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
			}
		}
		return true;
	}

	/**
	 * Serializes the store big-endian, sets its CRC and length, serializes it again and writes it
	 * into file 302 at the offset of the file variable named by index 18, the same variable
	 * writeParamBlob9 targets.
	 */
	public boolean writeAlarmDisableStore(AlarmDisableStore alarmDisable) {
		try {
			byte[] buffer;
			ByteArrayConversionUtil byteArray = new ByteArrayConversionUtil();
			buffer = byteArray.toByteArrayInBigEndianFormat(alarmDisable);

			// Bytes after the first four form both the CRC span and the stored length: for a
			// 24-byte serialization both cover 20 bytes, while writeBindingsFile stores the full
			// length. A buffer shorter than four bytes throws NegativeArraySizeException, which is
			// rethrown below.
			byte[] crcByte = new byte[buffer.length - 4];
			System.arraycopy(buffer, 4, crcByte, 0, crcByte.length);

			char crc = new BChecksumGenerator().calculateCRCChecksum(crcByte, crcByte.length);

			alarmDisable.setCrc(crc);

			alarmDisable.setLength(crcByte.length);

			FunctionalBlockUIUtil.LOG.message(encodedStrings[17]);
			FileVariable fileVariable = (objDevice.getModelInfo()
					.getFileVariables(encodedStrings[18]));
			recordCount = fileVariable.getCapacity();
			recordSize = fileVariable.getSize();
			fileOffset = fileVariable.getOffset();
			totalLength = recordCount * recordSize;
			// The second serialization makes the written bytes carry the CRC and length just set.
			blobBytes = byteConverter.toByteArrayInBigEndianFormat(alarmDisable);
			BUtilityClass.LOG.message(new StringBuffer(encodedStrings[2]).append(blobBytes.length)
					.append(encodedStrings[4]).append(fileOffset).toString());
			BBacnetObjectIdentifier setId = BBacnetObjectIdentifier.make(10, PARAM_FILE_NUMBER);
			BBacnetFileUtil.writeFileData(objDevice, setId, fileOffset, blobBytes);
			FunctionalBlockUIUtil.LOG.message(encodedStrings[6]);
			state = DS_FILE_TRANSFER_SUCCESSFUL;
			return true;
		} catch (Exception exc) {
			// Failures set DS_FAIL_EXIT and throw, so this method returns true or throws and never
			// returns false.
			state = DS_FAIL_EXIT;
			throw new LocalizableRuntimeException(encodedStrings[1], exc.getMessage());
		}
	}

	/*
	 * clears all the field used in download
	 */
	private final void clearDownloadState() {
		// Drops references held for one download; fullDownload, objDevice and byteConverter are
		// kept, so the same writer can run another download afterwards.
		binaryModified = null;
		valueList = null;
		checksumGenerator = null;
		vectorBytes = null;
		blobBytes = null;
		kfFileWriter = null;
	}

	public Type getType() {
		return (TYPE);
	}

	/**
	 * Loads a class by name; with object false it returns the component type, which is null for a
	 * class that is not an array. A missing class becomes a NoClassDefFoundError with the same
	 * message.
	 */
	static Class loadClassByName(String typename, boolean object) {
		try {
			Class clazz = Class.forName(typename);

			if (!object) {
				clazz = clazz.getComponentType();
			}

			return clazz;
		} catch (ClassNotFoundException cnfe) {
			String msg = cnfe.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	/**
	 * Called first by both constructors; it nulls byteConverter, which they recreate right after.
	 */
	private final void resetFields() {

		valueList = null;
		binaryModified = null;
		fullDownload = false;
		byteConverter = null;
	}

	/**
	 * Writer without a device; objDevice is set later by download or quickDownload.
	 */
	public BBacnetFileWriter() {
		resetFields();
		byteConverter = new ByteArrayConversionUtil();
		checksumGenerator = new BChecksumGenerator();
	}

	/**
	 * Binds the device up front; srcObj must be a BBacnetSpyder or the cast throws
	 * ClassCastException.
	 */
	public BBacnetFileWriter(BBacnetDevice srcObj) {
		resetFields();
		byteConverter = new ByteArrayConversionUtil();
		checksumGenerator = new BChecksumGenerator();
		objDevice = (BBacnetSpyder) srcObj;
	}

	/*
	 * first step of the string table decoding: a single character is masked
	 * with 0x48 on its own
	 */
	private static char[] xorEncodeToChars(String s) {
		char[] chars = s.toCharArray();
		// Empty arrays and arrays of two or more characters come back unchanged; only a
		// one-character array is altered, by XOR with 0x48.
		if (chars.length == 0) return chars;
		int length;
		// The loop body runs once: length is at least 1 here, so the while test is false after the
		// first pass.
		do {
			length = chars.length;
			if (length >= 2) {
				return chars;
			}
		} while (length == 0);
		chars[0] ^= 0x48;
		return chars;
	}

	/*
	 * second step of the string table decoding: every character is masked with
	 * a key chosen by its position
	 */
	private static String decodeChars(char[] chars) {
		// XORs each character with a key that cycles through 116, 86, 14, 59 and 72 by index
		// modulo 5, so indices 0 and 5 share key 116; XOR is its own inverse, so applying the same
		// keys again restores the input.
		int index = 0;
		while (index < chars.length) {
			int key;
			switch (index % 5) {
			case 0:
				key = 116;
				break;
			case 1:
				key = 86;
				break;
			case 2:
				key = 14;
				break;
			case 3:
				key = 59;
				break;
			default:
				key = 72;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		}
		// intern makes equal table entries share one String instance.
		return new String(chars).intern();
	}

}
