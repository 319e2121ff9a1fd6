/*
 * Guards the relinquish default radio pair of a digital output. Each button's state is compared
 * with the value saved in the advanced UI. When either differs and the device is not in
 * engineering mode, the saved selection is restored.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Handles the relinquish default true/false radio buttons of a digital output: outside engineering mode
 * a changed selection is restored.
 */
final class RelinquishGroupSubscriber extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        // Both buttons are compared, so a change is seen even when only one of them differs from
        // its saved value.
        boolean changed = advancedUI.rbtnRelinquishTrue.getSelected() != BPhysicalOutputAdvancedUI.getSavedRelinquishTrue(advancedUI)
            || advancedUI.rbtnRelinquishFalse.getSelected() != BPhysicalOutputAdvancedUI.getSavedRelinquishFalse(advancedUI);
        // The mode check runs only for a real change, so clicking the already saved choice does
        // nothing.
        if (changed && BUtilityClass.isDeviceNotInEngineeringMode(event, macro, true)) {
            BPhysicalOutputAdvancedUI.restoreRelinquishSelection(advancedUI);
        }
    }

    final BPhysicalOutputAdvancedUI advancedUI;
    final BIMacro macro;

    RelinquishGroupSubscriber(BPhysicalOutputAdvancedUI advancedui, BIMacro macro) {
        super();
        this.advancedUI = advancedui;
        this.macro = macro;
    }
}
