package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Handles the send-heartbeat on/off radio buttons: outside engineering mode the previous selection is
 * restored; otherwise the heartbeat time can be edited only while sending is on.
 */
final class HeartbeatToggleHandler extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        // Checked first: outside engineering mode the old selection is put back and the heartbeat
        // field keeps its current editability.
        if (BUtilityClass.isDeviceNotInEngineeringMode(event, widget.objMacro, true)) {
            BGPUHrtBeatWidget.restoreWidgetSelection(widget);
            return;
        }
        // The heartbeat time is editable only while the "send" button is on, so turning sending
        // off locks it.
        widget.txtSndHrtBt.setEditable(widget.rbtnGpuTrue.getSelected());
    }

    final BGPUHrtBeatWidget widget;

    HeartbeatToggleHandler(BGPUHrtBeatWidget widget) {
        super();
        this.widget = widget;
    }
}
