package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.tridium.bacnet.asn.AsnInputStream;

import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.LocalizableRuntimeException;

/**
 * Reads and sets the clock of one controller for the device time dialog: the date and time are
 * the Local_Date and Local_Time properties of the controller's device object; a sync runs the
 * device's timeSync action (time zone offset write, then the UTC time synchronisation).
 */
public class BacnetTimeSet
{
	/**
	 * BACnet object type number of the device object; with the two property numbers below it
	 * addresses both reads in getDeviceTime.
	 */
	private static final int DEVICE_OBJECT_TYPE = 8;
	private static final int PROP_LOCAL_DATE = 56;
	private static final int PROP_LOCAL_TIME = 57;

	private final BBacnetSpyder device;

	public BacnetTimeSet(BBacnetSpyder device)
	{
		this.device = device;
	}

	public BBacnetSpyder getDevice()
	{
		return device;
	}

	/**
	 * The controller's local date and time as {year, month, day, hour, minute, second}.
	 *
	 * @throws LocalizableRuntimeException when the controller can't be read
	 */
	public int[] getDeviceTime()
	{
		try
		{
			// The instance comes from the configured device object, so both reads target the
			// controller's own device object.
			int instance = device.getConfig().getDeviceObject().getObjectId().getId();
			AsnInputStream in = new AsnInputStream();
			// One stream serves both reads: each read's bytes are set into it before decoding, the
			// date first, then the time.
			in.setBuffer(device.readProperty(DEVICE_OBJECT_TYPE, instance, PROP_LOCAL_DATE));
			BBacnetDate date = in.readDate();
			in.setBuffer(device.readProperty(DEVICE_OBJECT_TYPE, instance, PROP_LOCAL_TIME));
			BBacnetTime time = in.readTime();
			// Callers read the values by position, so the order {year, month, day, hour, minute,
			// second} must not change.
			return new int[] { date.getYear(), date.getMonth(), date.getDay(),
				time.getHour(), time.getMinute(), time.getSecond() };
		}
		catch (LocalizableRuntimeException e)
		{
			// Rethrown as it is so a localized message from the read keeps its text; only other
			// exceptions are wrapped below.
			throw e;
		}
		catch (Exception e)
		{
			// String.valueOf turns a null message into the text "null" instead of failing.
			throw new LocalizableRuntimeException(BBacnetSpyder.TYPE.getModule().getModuleName(),
				String.valueOf(e.getMessage()), e);
		}
	}

	/**
	 * Synchronises the controller's clock with the station; with changeTimeZone the device's time
	 * zone offset is written first.
	 */
	public void timeSync(boolean changeTimeZone)
	{
		// The device's timeSync action takes the flag as a BBoolean.
		device.timeSync(BBoolean.make(changeTimeZone));
	}
}
