package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;

import java.util.Map;

import javax.baja.timezone.TimeZoneDatabase;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Zone list of the time dialog: the picked zone becomes the device's time zone, which the next sync
 * writes to the controller; the sync button is enabled again.
 */
final class TimeZoneListSubscriber extends WidgetSubscriber
{
    final BBacnetTimeDialog dialog;

    TimeZoneListSubscriber(BBacnetTimeDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        BListDropDown zones = BBacnetTimeDialog.getTimeZoneDropDown(dialog);
        Map zoneMap = BBacnetTimeDialog.getZoneMap(dialog);
        BBacnetSpyder device = BBacnetTimeDialog.getSpyder(dialog);
        Object name = zones == null ? null : zones.getSelectedItem();
        // A missing piece, or a name with no zone id in the map, leaves both the device and the
        // button untouched.
        if(zoneMap == null || device == null || name == null || zoneMap.get(name) == null)
            return;
        // The map holds zone ids rather than zones, so the zone is looked up again by its id.
        device.setTimeZone(TimeZoneDatabase.getTimeZone((String) zoneMap.get(name)));
        BBacnetTimeDialog.getSyncButton(dialog).setEnabled(true);
    }
}
