package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.deviceModes.simulation.util.BHoneywellUtil;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.ui.BCheckBox;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Handles the "invalid value" check box: a checked box disables the value and sets it to the invalid
 * value, an unchecked one gives the last valid value back. Outside engineering mode the click is undone.
 */
final class InvalidCheckListener extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        BCheckBox box = BAdvancedUI.invalidCheckBoxOf(advancedUI);
        boolean invalid = box.getSelected();
        if (BUtilityClass.isDeviceNotInEngineeringMode(event, advancedUI.objMacro, true)) {
            // The box has already toggled when this runs, so the click is undone by setting the
            // opposite of its new state.
            box.setSelected(!invalid);
            return;
        }
        if (!isOPPoint) {
            // a binary value: the invalid state disables the value list
            if (advancedUI.objValueDW != null) {
                advancedUI.objValueDW.setEnabled(!invalid);
            }
            return;
        }
        BFloatTextField field = BAdvancedUI.floatValueFieldOf(advancedUI);
        String invalidText = BHoneywellUtil.getInvalidFloatStringValue();
        if (invalid) {
            // The text is saved only from an enabled field. A disabled field already shows the
            // invalid text, which must not replace the last valid value.
            if (field.isEnabled()) {
                BAdvancedUI.setSavedValue(advancedUI, field.getText());
            }
            field.setText(invalidText);
            field.setEnabled(false);
        } else {
            String saved = BAdvancedUI.savedValueOf(advancedUI);
            // With no saved value, or one equal to the invalid text, the field is cleared instead
            // of showing the invalid value again.
            field.setText(saved == null || saved.equals(invalidText) ? "" : saved);
            field.setEnabled(true);
        }
        advancedUI.lblSymbol.setVisible(!invalid);
    }

    final BAdvancedUI advancedUI;
    final boolean isOPPoint;

    InvalidCheckListener(BAdvancedUI advancedui, boolean isOPPoint) {
        super();
        this.advancedUI = advancedui;
        this.isOPPoint = isOPPoint;
    }
}
