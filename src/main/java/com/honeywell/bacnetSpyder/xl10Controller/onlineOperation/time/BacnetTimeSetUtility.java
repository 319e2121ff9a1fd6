package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.baja.timezone.BTimeZone;
import javax.baja.timezone.TimeZoneDatabase;
import javax.baja.ui.list.BList;

/**
 * Time zones that a controller can take. The controller keeps its zone as a UTC offset in whole
 * minutes (the device object's UTC_Offset, written by the device's time sync), so a zone is
 * supported when the station's time zone database knows it and its offset is whole minutes within
 * the offsets of the world's zones (-12:00 to +14:00).
 */
public final class BacnetTimeSetUtility
{
	/**
	 * Bounds in minutes: -720 and +840.
	 */
	private static final int MIN_OFFSET_MINUTES = -12 * 60;
	private static final int MAX_OFFSET_MINUTES = 14 * 60;

	private BacnetTimeSetUtility()
	{
	}

	public static boolean isTimeZoneSupported(BTimeZone zone)
	{
		// A zone the database doesn't know is refused even if its offset fits, so every listed
		// zone can be looked up again by its id.
		if (zone == null || TimeZoneDatabase.getTimeZone(zone.getId()) == null)
			return false;
		int offset = zone.getUtcOffset();
		// The offset is in milliseconds and 60000 ms is one minute. For example +5:30 is
		// 19,800,000 ms, or 330 minutes, and is accepted, while an offset with leftover seconds is
		// refused.
		if (offset % 60000 != 0)
			return false;
		int minutes = offset / 60000;
		return minutes >= MIN_OFFSET_MINUTES && minutes <= MAX_OFFSET_MINUTES;
	}

	/**
	 * Fills the list with the display names of the supported zones, ordered by UTC offset, puts
	 * display name -> zone id in zoneMap, and selects the device's present zone.
	 */
	public static void fillTimeZoneList(BBacnetSpyder device, BList list, Map zoneMap)
	{
		List<BTimeZone> zones = new ArrayList<>();
		for (String id : TimeZoneDatabase.getAllSupportedZoneIds())
		{
			BTimeZone zone = TimeZoneDatabase.getTimeZone(id);
			if (isTimeZoneSupported(zone))
				zones.add(zone);
		}
		// Ordered by offset, then by id, so zones that share an offset always come in the same
		// order.
		zones.sort(Comparator.comparingInt(BTimeZone::getUtcOffset).thenComparing(BTimeZone::getId));

		// The list and the map are both rebuilt from scratch, so no entry from an earlier fill
		// remains.
		list.removeAllItems();
		zoneMap.clear();
		String selected = null;
		BTimeZone current = device == null ? null : device.getTimeZone();
		for (BTimeZone zone : zones)
		{
			// The name contains the zone id, so names are unique and no map entry is overwritten.
			String name = displayName(zone);
			list.addItem(name);
			zoneMap.put(name, zone.getId());
			// Matched by id. When the device's zone isn't among the supported zones, nothing is
			// selected.
			if (current != null && current.getId().equals(zone.getId()))
				selected = name;
		}
		if (selected != null)
			list.setSelectedItem(selected);
	}

	private static String displayName(BTimeZone zone)
	{
		// For example -3:30 is -210 minutes. The sign comes from minutes and the hours and minutes
		// from the absolute value, giving "(UTC-03:30) id".
		int minutes = zone.getUtcOffset() / 60000;
		int abs = Math.abs(minutes);
		return String.format("(UTC%c%02d:%02d) %s", minutes < 0 ? '-' : '+', abs / 60, abs % 60, zone.getId());
	}
}
