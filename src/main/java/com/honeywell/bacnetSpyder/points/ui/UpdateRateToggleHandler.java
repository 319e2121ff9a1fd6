package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Handles the fail-detect on/off radio buttons: outside engineering mode the previous selection is restored.
 */
final class UpdateRateToggleHandler extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        // Only outside engineering mode is the selection restored. In engineering mode the click
        // stands as made.
        if (BUtilityClass.isDeviceNotInEngineeringMode(event, widget.objMacro, true)) {
            BFDUpdateRateWidget.restoreWidgetSelection(widget);
        }
    }

    final BFDUpdateRateWidget widget;

    UpdateRateToggleHandler(BFDUpdateRateWidget widget) {
        super();
        this.widget = widget;
    }
}
