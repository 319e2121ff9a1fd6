/*
 * Undoes a logic command priority pick while the device is not in engineering mode. The saved
 * priority is turned into a string and compared with the selected list item. Only a differing pick
 * leads to the mode check and the restore.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Undoes a pick in the logic command priority list while the device is not in engineering mode.
 */
final class LogicPriorityListSubscriber extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        String saved = Integer.toString(BPhysicalOutputAdvancedUI.getLogicCmdPriority(advancedUI));
        Object selected = advancedUI.ddLogicCmdPriority.getSelectedItem();
        // String.equals matches only when the selected item is a String with the same text, so the
        // list must hold its priorities as strings.
        if (!saved.equals(selected) && BUtilityClass.isDeviceNotInEngineeringMode(event, macro, true)) {
            advancedUI.ddLogicCmdPriority.setSelectedItem(saved);
        }
    }

    final BPhysicalOutputAdvancedUI advancedUI;
    final BIMacro macro;

    LogicPriorityListSubscriber(BPhysicalOutputAdvancedUI advancedui, BIMacro macro) {
        super();
        this.advancedUI = advancedui;
        this.macro = macro;
    }
}
