/*
 * Reads the drop-down and the saved ordinal through static accessors of the BAdvancedUI the
 * listener was built with, and writes the saved ordinal back to undo a rejected pick.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BEnumDropDown;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Undoes a pick in the enumeration value drop-down while the device is not in engineering mode.
 */
final class EnumDropDownListener extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        BEnumDropDown dropDown = BAdvancedUI.enumDropDownOf(advancedUI);
        // With no drop-down there is nothing to restore, so the event is ignored.
        if (dropDown == null) {
            return;
        }
        int saved = (int) BAdvancedUI.savedOrdinalOf(advancedUI);
        // The && means the device-mode check runs only when the pick differs from the saved
        // ordinal, so reselecting the saved value never consults it.
        if (dropDown.getSelectedOrdinal() != saved
            && BUtilityClass.isDeviceNotInEngineeringMode(event, advancedUI.objMacro, true)) {
            dropDown.setSelectedOrdinal(saved);
        }
    }

    final BAdvancedUI advancedUI;

    EnumDropDownListener(BAdvancedUI advancedui) {
        super();
        this.advancedUI = advancedui;
    }
}
