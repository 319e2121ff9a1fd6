package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.AlarmDisableStore;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.ErrorDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BNumber;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.util.Lexicon;

/**
 * The BACnet side of the alarms view: the fail-detect alarms of the application's network objects
 * (one alarm per object, its id being the object's instance), their active bits read from the
 * controller, and the alarm inhibit bits of the alarm-disable store.
 */
class BacnetAlarmLogic
{
    /** 16 rows of 16 alarm bits. */
    static final int ROWS = 16;

    /**
     * Marks both values of readWMError as not available.
     */
    private static final int INVALID = Integer.MAX_VALUE;

    // BACnet property Reliability, and the module's data type code of an enumerated value
    private static final int RELIABILITY = 103;
    private static final int ENUMERATED = 4;

    BacnetAlarmLogic()
    {
    }

    /** Puts an alarm row for each network object with fail detect enabled, keyed by its alarm id. */
    public void createFailDetectAlarmMap(BComponent device, BIApplication application, Lexicon lexicon, Map map)
    {
        // Keyed by the object's instance number, the same id that picks the object's bit in
        // getErrorObjectValues.
        for(IFailDetect object : failDetectObjects(application))
        {
            ErrorDetails details = new ErrorDetails();
            details.name = object.getObjectName();
            details.slothOrdPath = ((BComponent) object).getSlotPath().toString();
            // Without a lexicon, the description falls back to the object type's string form.
            details.errorDescription = lexicon == null ? object.getObjectType().toString()
                : lexicon.getText(object.getObjectType().getTag());
            map.put(Integer.valueOf(object.getObjectId()), details);
        }
    }

    /** The device's tool version, its numbers in order; empty while the device has none. */
    public int[] getToolVersion(BIApplication application, BComponent device)
    {
        // A device that isn't a BBacnetSpyder has no version and gets an empty array.
        BString version = device instanceof BBacnetSpyder ? ((BBacnetSpyder) device).getToolVersion() : null;
        if(version == null)
            return new int[0];
        List<Integer> numbers = new ArrayList<>();
        // Splits on runs of non-digits, so "3.2.1-b4" gives {3, 2, 1, 4}. A leading non-digit
        // leaves an empty first part, which is skipped below. A digit run beyond int range throws
        // NumberFormatException.
        for(String part : version.getString().split("[^0-9]+"))
        {
            if(!part.isEmpty())
                numbers.add(Integer.valueOf(part));
        }
        return numbers.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The data bytes of the device's alarm-disable store, as the file writer puts them after length and CRC. */
    public byte[] readAlarmInhibitArrayFromFile(BIApplication application, BComponent device)
    {
        try
        {
            BBacnetSpyder spyder = (BBacnetSpyder) device;
            byte[] buffer = new ByteArrayConversionUtil().toByteArrayInBigEndianFormat(
                new AlarmDisableStore(spyder, spyder.getModelInfo()));
            // Drops the first four bytes (length and CRC). For example, a 36-byte buffer gives its
            // last 32 bytes. A buffer shorter than four bytes gives an empty array.
            byte[] data = new byte[Math.max(0, buffer.length - 4)];
            System.arraycopy(buffer, buffer.length - data.length, data, 0, data.length);
            return data;
        }
        catch(Exception e)
        {
            // Any failure, including a device that isn't a BBacnetSpyder, is logged at trace level
            // and yields an empty array.
            BUtilityClass.LOG.trace(e.toString(), e);
            return new byte[0];
        }
    }

    /** Pads the array with zeros to two bytes per alarm row. */
    public byte[] appendZerotobyteArray(byte[] bytes)
    {
        int length = bytes == null ? 0 : bytes.length;
        // Null counts as empty and gives 32 zeros. For example, 10 bytes become 32, the last 22
        // being zero. Arrays of 32 bytes or longer keep their length.
        byte[] padded = new byte[Math.max(length, ROWS * 2)];
        if(length > 0)
            System.arraycopy(bytes, 0, padded, 0, length);
        return padded;
    }

    /** One int per alarm row from two bytes each, big endian; at least 16 rows. */
    public int[] convertByteArrayToIntArray(byte[] bytes)
    {
        // There are always at least 16 rows, and an odd trailing byte is ignored. For example,
        // bytes 0x01, 0x80 give row 0x0180, or 384.
        int[] rows = new int[Math.max(ROWS, bytes.length / 2)];
        for(int i = 0; i + 1 < bytes.length; i += 2)
            rows[i / 2] = ((bytes[i] & 0xFF) << 8) | (bytes[i + 1] & 0xFF);
        return rows;
    }

    /** The active alarm bits: a fail-detect object whose reliability the controller reports as faulty. */
    public int[] getErrorObjectValues(BIApplication application, BComponent device)
    {
        // 16 ints of 16 bits each hold alarm ids 0..255.
        int[] rows = new int[ROWS];
        if(!(device instanceof BBacnetSpyder))
            return rows;
        BBacnetSpyder spyder = (BBacnetSpyder) device;
        for(IFailDetect object : failDetectObjects(application))
        {
            int id = object.getObjectId();
            // Ids outside 0..255 have no bit and are skipped.
            if(id < 0 || id >= ROWS * 16)
                continue;
            try
            {
                BValue value = spyder.getNetworkObj(object.getObjectType().getOrdinal(), id, RELIABILITY, ENUMERATED, -1);
                // Any other value type counts as 0, meaning no alarm.
                int reliability = value instanceof BEnum ? ((BEnum) value).getOrdinal()
                    : value instanceof BNumber ? ((BNumber) value).getInt() : 0;
                // Any non-zero reliability sets the bit. For example, id 37 sets bit 5 of row 2.
                if(reliability != 0)
                    rows[id / 16] |= 1 << (id % 16);
            }
            catch(Exception e)
            {
                // A failed read leaves that object's bit clear, and the loop goes on with the
                // remaining objects.
                BUtilityClass.LOG.trace(e.toString(), e);
            }
        }
        return rows;
    }

    /**
     * The wall-module communication error as {network number, error code}. The module keeps no
     * wall-module error of its own, so both are reported invalid.
     */
    public int[] readWMError(BComponent device, BIApplication application)
    {
        return new int[] { INVALID, INVALID };
    }

    private static List<IFailDetect> failDetectObjects(BIApplication application)
    {
        List<IFailDetect> list = new ArrayList<>();
        // Without an application or an NI folder the list is empty, so no alarms are reported.
        BINIFolder folder = application == null ? null : application.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        if(folder == null)
            return list;
        for(BComponent object : folder.getListOfNetworkObjects())
        {
            // Objects with fail detect off are left out.
            if(object instanceof IFailDetect && ((IFailDetect) object).getBFailDetect())
                list.add((IFailDetect) object);
        }
        return list;
    }
}
