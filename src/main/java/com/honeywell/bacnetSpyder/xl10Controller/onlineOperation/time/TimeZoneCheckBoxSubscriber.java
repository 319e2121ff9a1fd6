package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time;

import javax.baja.ui.BListDropDown;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * "Use time zone" check box of the time dialog: the zone list can be picked only while it is checked,
 * and a change allows another sync.
 */
final class TimeZoneCheckBoxSubscriber extends WidgetSubscriber
{
    final BBacnetTimeDialog dialog;

    TimeZoneCheckBoxSubscriber(BBacnetTimeDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        BListDropDown zones = BBacnetTimeDialog.getTimeZoneDropDown(dialog);
        // When the drop-down is absent, only the sync button changes. Otherwise the zone list is
        // enabled exactly while the box is checked.
        if(zones != null)
            zones.setEnabled(BBacnetTimeDialog.getSyncCheckBox(dialog).getSelected());
        // Enabled on every toggle, checked or not, so the changed choice can be synced.
        BBacnetTimeDialog.getSyncButton(dialog).setEnabled(true);
    }
}
