package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import java.util.Map;

import javax.baja.timezone.TimeZoneDatabase;
import javax.baja.ui.BButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Handles a pick in the summary view's time zone list: the view takes the zone, to be written to the
 * device when the user saves, and its save button is enabled.
 */
final class TimeZoneListSubscriber extends WidgetSubscriber
{
    final BBacnetControllerSummaryView view;
    final ISpyderDevice device;

    /**
     * The owner is accepted but not kept.
     */
    TimeZoneListSubscriber(BWidget owner, BBacnetControllerSummaryView view, ISpyderDevice device)
    {
        this.view = view;
        this.device = device;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        Map zones = view.timeZoneNameToIdMap;
        Object name = view.lddTimeZone == null ? null : view.lddTimeZone.getSelectedItem();
        // Returns quietly when there is no zone map or list yet, nothing is picked, or the picked
        // name has no id; the save button then stays as it was.
        if(zones == null || name == null || zones.get(name) == null)
            return;
        // The map gives a zone id, not a zone, so it is resolved through TimeZoneDatabase before
        // the view takes it.
        BBacnetControllerSummaryView.setSelectedTimeZone(view, TimeZoneDatabase.getTimeZone((String) zones.get(name)));
        BButton save = BBacnetControllerSummaryView.getSaveButton(view);
        // The save button may not exist yet; in that case the pick is still kept.
        if(save != null)
            save.setEnabled(true);
    }
}
