package com.honeywell.bacnetSpyder.xl10Controller.compilation;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.ICovIncrement;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.networkInterface.INetworkOutput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkThrottlingInterval;
import com.honeywell.bacnetSpyder.points.BBacnetMITerminal;
import com.honeywell.bacnetSpyder.points.BBacnetMOTerminal;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigStore;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigurationDescriptor;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BFileHeaderForBOAC;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BLocalObjectSetupHeader;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BObjectListEntry;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BCRCGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.IChecksumCRCGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BCompilation;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BCompilationCC1;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderCompileUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.INetworkCompilationInterface;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.baja.batchJob.BValueList;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BBlob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComplex;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

/**
 * The network compiler of the BACnet controllers: after the sibling compiler has compiled the
 * logic, it builds the stores of the BACnet network objects and puts each, with its length and
 * CRC, in the compiled-data list through the compilation:
 * <ul>
 * <li>2, 3: the AI and AO mode stores (one byte per modulating input / output terminal);</li>
 * <li>10: the NV configuration store (one descriptor per object property the controller serves:
 * PVID, COV increment, fail-detect time, object type, update interval and flags);</li>
 * <li>36: the BOAC file (file header, object setup header, object list and object names).</li>
 * </ul>
 * Every store begins with its CRC (u16) and the length (u16) of the data after those 4 bytes; the
 * CRC is taken over that data. A store without data has the invalid CRC.
 */
public class BBacnetSpyderCompilation extends BComponent implements INetworkCompilationInterface
{
	public static final Type TYPE = Sys.loadType(BBacnetSpyderCompilation.class);

	/** Event time of a schedule event that is not configured: all bits of the 16-bit time set. */
	public static final int TIME_FOR_UNCONFIG_SCHEDULE_EVENT = 0xFFFF;

	/** CRC of a store that holds no data. */
	protected static final char CRC_INVALID_VALUE = 0xFFFF;

	/** Compiled-data list indices of the stores made here. */
	public static final int AI_MODE_STORE = 2;
	public static final int AO_MODE_STORE = 3;
	public static final int NV_CONFIG_STORE = 10;
	public static final int BOAC_STORE = 36;

	/** An output object serves its present value, its 16 priorities and its relinquish default. */
	private static final int OUTPUT_DESCRIPTORS = 18;
	/** BOAC layout: file header 16 bytes, object setup header 22 bytes, list entries 8 bytes. */
	private static final int BOAC_HEADER_SIZE = 16;
	private static final int BOAC_SETUP_HEADER_SIZE = 22;
	private static final int BOAC_ENTRY_SIZE = 8;

	/** The compilation of the models with floating motors (null for the other models). */
	protected BCompilationCC1 spyderIICompilation;
	/** The compilation this compiler takes part in. */
	protected BCompilation compilation;
	protected ByteArrayConversionUtil byteConverter;
	protected IChecksumCRCGenerator checksumCRCGenerator;
	protected byte[] arrDataForCRCCalculation;
	protected byte[] arrDataToBeWritten;

	/** The device being compiled. */
	private BBacnetSpyder device;

	public BBacnetSpyderCompilation()
	{
	}

	public Type getType()
	{
		return TYPE;
	}

	/** Takes the converter and the CRC generator for the stores. */
	public void initialize()
	{
		byteConverter = new ByteArrayConversionUtil();
		checksumCRCGenerator = BSpyderCompileUtility.getChecksumCRCGenerator(device);
	}

	public boolean preCompile(BCompilation compilationObject)
	{
		try
		{
			compilation = compilationObject;
			if (compilationObject instanceof BCompilationCC1 cc1)
				spyderIICompilation = cc1;
			initialize();
			return true;
		}
		catch (Exception ex)
		{
			BUtilityClass.LOG.trace(ex.toString(), ex);
			return false;
		}
	}

	/** The compilation of this run, whichever preCompile took it. */
	private BCompilation compilation()
	{
		// preCompile always sets compilation, so spyderIICompilation is used here only when
		// compilation was never set.
		return compilation != null ? compilation : spyderIICompilation;
	}

	public void generateConfigBinaries(ISpyderCompile compileDevice, BValueList compiledData, boolean resetLogic)
	{
		device = (BBacnetSpyder) compileDevice;
		// The generator is missing when preCompile did not run; crcOf needs it for every store.
		if (checksumCRCGenerator == null)
			initialize();
		generateAIModeStore();
		generateAOModeStore();
		generateNvConfigStore();
		// applicationOf gives null when the device has no application child; buildBOACFile then
		// takes the device's own sorted objects.
		byte[] boac = buildBOACFile(applicationOf(device));
		// The BOAC file carries its CRC and length in its own header, so it is stored as is,
		// without withHeader.
		store(boac, BOAC_STORE);
	}

	/** Size in bytes of the BOAC file of the application. */
	public int getBOACFileSize(BIApplication application, BBacnetSpyder spyder)
	{
		// This sets the device field as a side effect; the next generateConfigBinaries replaces
		// it.
		device = spyder;
		return buildBOACFile(application).length;
	}

	// ---------------------------------------------------------------- stores

	/** AI mode store: per modulating input (terminal order) 0 unused, 1 on a controller terminal, 2 on a Sylk device. */
	protected void generateAIModeStore()
	{
		List<BBacnetMITerminal> inputs = terminals(BBacnetMITerminal.class);
		byte[] data = new byte[inputs.size()];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) mode(inputs.get(i).getTerminal1(), inputs.get(i).getSylkAddress());
		store(withHeader(data), AI_MODE_STORE);
	}

	/** AO mode store: per modulating output (terminal order) its output type, 0 when it is not wired. */
	protected void generateAOModeStore()
	{
		List<BBacnetMOTerminal> outputs = terminals(BBacnetMOTerminal.class);
		byte[] data = new byte[outputs.size()];
		for (int i = 0; i < data.length; i++)
		{
			BBacnetMOTerminal t = outputs.get(i);
			// An output on neither a terminal nor a Sylk device gets 0 in place of its output
			// type.
			data[i] = (byte) (mode(t.getTerminal1(), t.getSylkAddress()) == 0 ? 0 : t.getOutputType());
		}
		store(withHeader(data), AO_MODE_STORE);
	}

	private static int mode(int terminal, int sylkAddress)
	{
		// -1 means no Sylk address; a Sylk address wins even when a terminal is set as well.
		if (sylkAddress != -1)
			return 2;
		return terminal == -1 ? 0 : 1;
	}

	private <T extends BComponent> List<T> terminals(Class<T> kind)
	{
		List<T> list = new ArrayList<>();
		// With no device or no terminal details the list is empty, so the store has no data and
		// gets the invalid CRC.
		BComponent details = device == null ? null : (BComponent) ((ISpyderDevice) device).getTerminalDetails();
		if (details != null)
			list.addAll(Arrays.asList(details.getChildren(kind)));
		// Every child of the kind must be a BIOTerminal or the cast throws; unwired terminals (-1)
		// sort first.
		list.sort(Comparator.comparingInt(t -> ((com.honeywell.honeywellXL10NextGen.points.BIOTerminal) t).getTerminal1()));
		return list;
	}

	/** NV configuration store: the descriptors of the network objects in the controller's object order. */
	protected void generateNvConfigStore()
	{
		BBacnetNvConfigStore nvStore = new BBacnetNvConfigStore(device, compilation().objModelInfo);
		List<BBacnetNvConfigurationDescriptor> list = new ArrayList<>();
		for (Property p : nvStore.getDynamicPropertiesArray())
		{
			if (nvStore.get(p) instanceof BBacnetNvConfigurationDescriptor d)
				list.add(d);
		}
		BBacnetNvConfigurationDescriptor[] descriptors = list.toArray(new BBacnetNvConfigurationDescriptor[0]);
		int used = 0;
		for (IBACnetNwObject object : objectsInOrder())
		{
			// An output object takes 18 descriptors, any other object one; for example 2 outputs
			// and 3 inputs use 39.
			int count = (object instanceof BNetworkAnalogOutput || object instanceof BNetworkBinaryOutput) ? OUTPUT_DESCRIPTORS : 1;
			// When the descriptors run out, the remaining objects get none, with no error.
			for (int k = 0; k < count && used < descriptors.length; k++)
				describe(descriptors[used++], object);
		}
		byte[] full = byteConverter.toByteArrayInBigEndianFormat(nvStore);
		// Assumes every descriptor serializes to the same size. For example 124 bytes for 10
		// descriptors gives (124 - 4) / 10 = 12 bytes each.
		int descriptorSize = descriptors.length == 0 ? 0 : (full.length - 4) / descriptors.length;
		// Only the filled descriptors are kept; with 12-byte descriptors and 7 used, bytes 4 to
		// 88.
		byte[] data = Arrays.copyOfRange(full, 4, 4 + used * descriptorSize);
		nvStore.setLength(data.length);
		nvStore.setCrc(crcOf(data));
		// A second serialization puts the new length and CRC in the first 4 bytes. The descriptors
		// are unchanged since the first, so the bytes after the header still equal data.
		byte[] header = byteConverter.toByteArrayInBigEndianFormat(nvStore);
		byte[] bytes = Arrays.copyOf(header, 4 + data.length);
		store(bytes, NV_CONFIG_STORE);
	}

	private void describe(BBacnetNvConfigurationDescriptor d, IBACnetNwObject object)
	{
		d.setPvid(pvidOf(object));
		d.setNvType(object.getObjectType().getOrdinal());
		if (object instanceof ICovIncrement cov)
			d.setSenDelta(cov.getSenDelta());
		if (object instanceof IFailDetect fd)
		{
			d.setFdEnabled(fd.getBFailDetect() ? 1 : 0);
			d.setTimeOut(fd.getFailDetectTime());
		}
		if (object instanceof IGpuRefresh gpu)
			d.setGpuEnabled(gpu.getBGPURefresh() ? 1 : 0);
		if (object instanceof INetworkThrottlingInterval t)
			d.setUpdateInterval(t.getNetworkThrottlingInterval());
		d.setIsHostOutput(object instanceof INetworkOutput ? 1 : 0);
	}

	/** PVID of the point in the object's first field, 0 when it has none. */
	private static int pvidOf(IBACnetNwObject object)
	{
		BComponent c = (BComponent) object;
		// The first field that holds an input or output point decides; fields holding anything
		// else are passed over.
		for (Property field : ((com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject) object).getFields())
		{
			BValue point = c.get(field.getName());
			if (point instanceof BInputPoint in)
				return in.getPVID();
			if (point instanceof BOutputPoint out)
				return out.getPVID();
		}
		return 0;
	}

	/** Network objects of the device in the controller's order (by type, then id). */
	private List<IBACnetNwObject> objectsInOrder()
	{
		List<IBACnetNwObject> objects = new ArrayList<>();
		if (device == null)
			return objects;
		for (Object group : device.formAllBacnetObjectsInSortedOrder())
		{
			// Members of each group that are not BACnet network objects are skipped.
			for (BComponent c : (BComponent[]) ((Array) group).trim())
			{
				if (c instanceof IBACnetNwObject o)
					objects.add(o);
			}
		}
		return objects;
	}

	/**
	 * The BOAC file: file header, object setup header (object count, list offset), one list entry per
	 * object (BACnet object identifier, offset of its name) and the names (ASCII, zero-terminated).
	 */
	private byte[] buildBOACFile(BIApplication application)
	{
		if (byteConverter == null)
			byteConverter = new ByteArrayConversionUtil();
		List<IBACnetNwObject> objects = application == null ? objectsInOrder() : objectsOf(application);
		int listOffset = BOAC_HEADER_SIZE + BOAC_SETUP_HEADER_SIZE;
		// The names follow the list directly; with 3 objects the list starts at 16 + 22 = 38 and
		// the names at 38 + 3 * 8 = 62.
		int nameOffset = listOffset + objects.size() * BOAC_ENTRY_SIZE;

		ByteArrayOutputStream entries = new ByteArrayOutputStream();
		ByteArrayOutputStream names = new ByteArrayOutputStream();
		for (IBACnetNwObject object : objects)
		{
			BObjectListEntry entry = new BObjectListEntry();
			entry.setObjectID(BBacnetObjectIdentifier.make(object.getObjectType().getOrdinal(), object.getObjectId()).getId());
			// Name offsets count from the start of the file, header included.
			entry.setOffsetToName(nameOffset + names.size());
			entries.writeBytes(bytesOf(entry, BOAC_ENTRY_SIZE));
			// US_ASCII encoding turns characters it cannot map into '?'; each name ends with a
			// zero byte.
			names.writeBytes(object.getObjectName().getBytes(StandardCharsets.US_ASCII));
			names.write(0);
		}

		BLocalObjectSetupHeader setup = new BLocalObjectSetupHeader();
		setup.setTotalNoOfObjects(objects.size());
		setup.setOffsetToObjListEntry(listOffset);

		BFileHeaderForBOAC header = new BFileHeaderForBOAC();
		header.setOffsetToLocalObjectSetupHeader(BOAC_HEADER_SIZE);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.writeBytes(bytesOf(setup, BOAC_SETUP_HEADER_SIZE));
		body.writeBytes(entries.toByteArray());
		body.writeBytes(names.toByteArray());
		// The length covers the whole file, its own 16-byte header included.
		header.setLength(BOAC_HEADER_SIZE + body.size());

		byte[] file = new byte[BOAC_HEADER_SIZE + body.size()];
		System.arraycopy(body.toByteArray(), 0, file, BOAC_HEADER_SIZE, body.size());
		System.arraycopy(bytesOf(header, BOAC_HEADER_SIZE), 0, file, 0, BOAC_HEADER_SIZE);
		// The CRC covers everything after the first two bytes, header fields included, so every
		// other header field must be set before this call.
		header.setCrc(BCRCGenerator.calculateCRCChecksumForBOAC(Arrays.copyOfRange(file, 2, file.length), file.length - 2));
		// The header is written again so that the file holds the CRC just set.
		System.arraycopy(bytesOf(header, BOAC_HEADER_SIZE), 0, file, 0, BOAC_HEADER_SIZE);
		return file;
	}

	private List<IBACnetNwObject> objectsOf(BIApplication application)
	{
		List<IBACnetNwObject> objects = new ArrayList<>();
		for (BComponent c : application.getListOfNetworkObjects(null, 7))
		{
			if (c instanceof IBACnetNwObject o)
				objects.add(o);
		}
		objects.sort(Comparator.comparingInt((IBACnetNwObject o) -> o.getObjectType().getOrdinal())
			.thenComparingInt(IBACnetNwObject::getObjectId));
		return objects;
	}

	/** The structure's big-endian bytes, cut or padded to its size in the file. */
	private byte[] bytesOf(BComplex structure, int size)
	{
		// Structures that serialize shorter are padded with zeros, longer ones are cut.
		return Arrays.copyOf(byteConverter.toByteArrayInBigEndianFormat(structure), size);
	}

	private static BIApplication applicationOf(BBacnetSpyder spyder)
	{
		for (BComponent c : spyder.getChildComponents())
		{
			if (c instanceof BIApplication app)
				return app;
		}
		return null;
	}

	/** CRC (u16) and length (u16) in front of the data. */
	private byte[] withHeader(byte[] data)
	{
		char crc = crcOf(data);
		byte[] bytes = new byte[data.length + 4];
		bytes[0] = (byte) (crc >> 8);
		bytes[1] = (byte) crc;
		// The length is kept to 16 bits, so data over 65535 bytes wraps.
		bytes[2] = (byte) (data.length >> 8);
		bytes[3] = (byte) data.length;
		System.arraycopy(data, 0, bytes, 4, data.length);
		return bytes;
	}

	private char crcOf(byte[] data)
	{
		// Empty data gets 0xFFFF without calling the generator.
		if (data.length == 0)
			return CRC_INVALID_VALUE;
		arrDataForCRCCalculation = data;
		return checksumCRCGenerator.calculateCRCChecksum(data, data.length);
	}

	/** Puts the store in the compiled-data list through the compilation. */
	private void store(byte[] bytes, int index)
	{
		arrDataToBeWritten = bytes;
		compilation().updateCompiledDataList(BBlob.make(bytes), index);
	}
}
