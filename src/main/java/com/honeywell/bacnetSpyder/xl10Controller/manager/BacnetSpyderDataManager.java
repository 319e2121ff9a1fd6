package com.honeywell.bacnetSpyder.xl10Controller.manager;

import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.INetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BChecksumGenerator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.manager.SpyderDataManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.baja.batchJob.BValueList;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.naming.BOrd;
import javax.baja.sys.BBlob;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

/**
 * Keeper of the compiled data of a BACnet controller, and of the values changed in the station
 * that still have to reach the controller: network setpoints (NS), with the relinquish defaults of
 * output objects (index -1: in no store), and AI calibration offsets, each a BBacnetNsStruct
 * (object, value, index of the value in its store). Once the values are written
 * to the controller, the device patches them into the compiled stores (updateControlNvRamBinaries,
 * updateAIOffsetBinaries) and clears the lists.
 * <p>
 * Store layouts: the control NVRAM store (compiled-data index 0) and the AI offset store (index 1)
 * are crc (u16), length (u16) and one f32 per value, big-endian; an NS value's index is the rank of
 * its point's PVID among the setpoint points of the device, an AI offset's index its PVID less the
 * first AI offset PVID. The schedule, holiday and daylight-saving stores are indices 5, 6 and 4.
 */
public class BacnetSpyderDataManager extends SpyderDataManager
{
	public static final int CONTROL_NVRAM_STORE = 0;
	public static final int AI_OFFSET_STORE = 1;
	public static final int DLS_STORE = 4;
	public static final int SCHEDULE_STORE = 5;
	public static final int HOLIDAY_STORE = 6;
	/** PVID of the first AI calibration offset (the AI offset store's item 0). */
	public static final int FIRST_AI_OFFSET_PVID = 37376;
	private static final int HEADER = 4;

	private final BBacnetSpyder device;
	private BComponent nsContainer;
	private BComponent aiOffsetContainer;

	public BacnetSpyderDataManager(BBacnetSpyder device)
	{
		this.device = device;
	}

	/** Pending network setpoint values, null when there are none. */
	public BComponent getNSContainer()
	{
		return nsContainer;
	}

	/** Pending AI calibration offsets, null when there are none. */
	public BComponent getAIOffsetContainer()
	{
		return aiOffsetContainer;
	}

	public void removeNSList()
	{
		nsContainer = null;
	}

	public void removeAIOffsetList()
	{
		aiOffsetContainer = null;
	}

	public void updateNSOrAIOffsetList(BIOPointInterface point, float value)
	{
		updateNSOrAIOffsetList(point, networkObjectOf(point), value);
	}

	/** Records a value of the point's network object to be written to the controller. */
	public void updateNSOrAIOffsetList(BIOPointInterface point, INetworkObject networkObject, float value)
	{
		if (!(networkObject instanceof IBACnetNwObject object))
			return;
		BBacnetNsStruct ns = new BBacnetNsStruct();
		ns.setObjID(BBacnetObjectIdentifier.make(object.getObjectType().getOrdinal(), object.getObjectId()));
		ns.setNsValue(value);
		if (networkObject instanceof IUICalOffset)
		{
			ns.setOffset(getOffsetIndexForAIOffsetValue(((BComponent) networkObject).getName()));
			aiOffsetContainer = put(aiOffsetContainer, ns);
		}
		else
		{
			ns.setOffset(nsIndexOf(point));
			nsContainer = put(nsContainer, ns);
		}
	}

	/** Adds the struct, replacing the one of the same object. */
	private static BComponent put(BComponent container, BBacnetNsStruct ns)
	{
		BComponent c = container != null ? container : new BComponent();
		for (Property p : c.getDynamicPropertiesArray())
		{
			if (c.get(p) instanceof BBacnetNsStruct old && old.getObjID().equals(ns.getObjID()))
			{
				c.set(p, ns);
				return c;
			}
		}
		c.add(null, ns);
		return c;
	}

	/** Index in the AI offset store of the calibration offset object of that name (-1 when there is none). */
	public int getOffsetIndexForAIOffsetValue(String objectName)
	{
		for (BComponent c : networkObjects())
		{
			if (c instanceof BUICalOffsetObject offset && c.getName().equals(objectName))
				return offset.getPVID() - FIRST_AI_OFFSET_PVID;
		}
		return -1;
	}

	public void updateControlNvRamBinaries(Map values)
	{
		patchFloats(CONTROL_NVRAM_STORE, values);
	}

	public void updateAIOffsetBinaries(Map values)
	{
		patchFloats(AI_OFFSET_STORE, values);
	}

	/** Records a changed relinquish default of an output object of this device, to be written to the controller with the network setpoints. */
	public void updateRelinquishDefaultValue(int deviceInstance, int objectId, int objectType, float value)
	{
		if (deviceInstance != device.getConfig().getDeviceObject().getObjectId().getId())
			return;
		BBacnetNsStruct ns = new BBacnetNsStruct();
		ns.setObjID(BBacnetObjectIdentifier.make(objectType, objectId));
		ns.setNsValue(value);
		nsContainer = put(nsContainer, ns);
	}

	/** Replaces the schedule, holiday and daylight-saving stores by the ones read from the controller. */
	public void updateParamBinariesDuringSyncFromFieldDevice(byte[] scheduleData, byte[] holidayData, byte[] dlsData)
	{
		BValue[] values = copyOfCompiledData();
		if (values == null)
			return;
		set(values, SCHEDULE_STORE, scheduleData);
		set(values, HOLIDAY_STORE, holidayData);
		set(values, DLS_STORE, dlsData);
		storeCompiledData(BValueList.make(values));
	}

	private static void set(BValue[] values, int index, byte[] data)
	{
		if (data != null && index < values.length)
			values[index] = BBlob.make(data);
	}

	/** Writes each index -> value (Integer -> Float) into the store as f32 and renews its CRC. */
	private void patchFloats(int storeIndex, Map values)
	{
		BValue[] all = copyOfCompiledData();
		if (all == null || values == null || values.isEmpty() || storeIndex >= all.length || !(all[storeIndex] instanceof BBlob blob))
			return;
		byte[] bytes = blob.copyBytes();
		if (bytes.length < HEADER)
			return;
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		for (Object key : values.keySet())
		{
			int index = ((Number) key).intValue();
			int at = HEADER + index * 4;
			if (index >= 0 && at + 4 <= bytes.length)
				buffer.putFloat(at, ((Number) values.get(key)).floatValue());
		}
		int length = bytes.length - HEADER;
		char crc = length == 0 ? 0xFFFF : new BChecksumGenerator().calculateCRCChecksum(java.util.Arrays.copyOfRange(bytes, HEADER, bytes.length), length);
		buffer.putShort(0, (short) crc);
		all[storeIndex] = BBlob.make(bytes);
		storeCompiledData(BValueList.make(all));
	}

	private BValue[] copyOfCompiledData()
	{
		BValueList list = getCompiledData();
		if (list == null || list.size() == 0)
			return null;
		BValue[] values = new BValue[list.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = list.get(i);
		return values;
	}

	/** Rank of the point's PVID among the PVIDs of the device's setpoint objects. */
	private int nsIndexOf(BIOPointInterface point)
	{
		if (!(point instanceof BInputPoint in))
			return -1;
		List<Integer> pvids = new ArrayList<>();
		for (BComponent c : networkObjects())
		{
			if (!(c instanceof INetworkSetPoint) || c instanceof IUICalOffset)
				continue;
			for (Property field : ((INetworkObject) c).getFields())
			{
				if (c.get(field.getName()) instanceof BInputPoint p)
					pvids.add(p.getPVID());
			}
		}
		pvids.sort(null);
		return pvids.indexOf(in.getPVID());
	}

	private BComponent[] networkObjects()
	{
		for (BComponent c : device.getChildComponents())
		{
			if (c instanceof BIApplication app)
				return app.getListOfNetworkObjects(null, 7);
		}
		return new BComponent[0];
	}

	private INetworkObject networkObjectOf(BIOPointInterface point)
	{
		if (!(point instanceof BComponent c))
			return null;
		if (c.getParent() instanceof INetworkObject parent)
			return parent;
		for (BOrd ord : BUtilityClass.getCurrentInterfaceOrds(c, IBacnetConstants.NI_FOLDER_STR))
		{
			BObject o = ord.resolve(device.getComponentSpace()).get();
			if (o instanceof INetworkObject nw)
				return nw;
		}
		return null;
	}
}
