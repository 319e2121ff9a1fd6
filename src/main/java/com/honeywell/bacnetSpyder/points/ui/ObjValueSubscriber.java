/*
 * Handles actions from a BAdvancedUI value dropdown. When the selection differs from the saved
 * value and BUtilityClass reports the device is not in engineering mode, it resets the category
 * and unit values. In every other case it does nothing.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

final class ObjValueSubscriber extends WidgetSubscriber {
	
	public final void actionPerformed(BWidgetEvent event) {
        final String selected = (String) advancedUI.objValueDW.getSelectedItem();

        if (!selected.equals(BAdvancedUI.savedValueOf(advancedUI))) 
        {
			if (BUtilityClass.isDeviceNotInEngineeringMode(event, macro, true)) 
        	{
				this.advancedUI.resetCategoryUnitValues();
                return;
            }
        }
	}
	final BIMacro macro;
    final BAdvancedUI advancedUI;

    ObjValueSubscriber(BAdvancedUI advancedui, BIMacro macro)
    {
        super();
        this.advancedUI = advancedui;
        this.macro = macro;
    }
}
