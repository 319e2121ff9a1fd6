/*
 * Handles actions from a BAdvancedUI category list. When the category differs from the saved one
 * and BUtilityClass reports the device is not in engineering mode, it resets the category and unit
 * values and stops. Otherwise it repopulates the units for the new category, updates the value and
 * records the selected unit name.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

final class CategoryListSubscriber extends WidgetSubscriber {
        public final void actionPerformed(BWidgetEvent event) {
        final String category = (String) advancedUI.objCategoriesList.getSelectedItem();

        // Reselecting the saved category skips the engineering-mode check and goes straight to the
        // refresh.
        if (!category.equals(BAdvancedUI.savedCategoryOf(advancedUI))) 
        {
			if (BUtilityClass.isDeviceNotInEngineeringMode(event, macro, true)) 
            {
				this.advancedUI.resetCategoryUnitValues();
				return;
			}
        }

        // Order matters here: units are rebuilt first, so the unit name recorded afterward comes
        // from the refreshed list.
        BAdvancedUI.populateUnitsFor(advancedUI, pointInterface, category);
        BAdvancedUI.updateValueFor(advancedUI, pointInterface);
        BAdvancedUI.setLastUnitName(advancedUI,(String)advancedUI.objUnitsList.getSelectedItem());
	}
    final BIMacro macro;
    final BAdvancedUI advancedUI;
    final BIOPointInterface pointInterface;

    CategoryListSubscriber(BAdvancedUI advancedui, BIMacro macro, BIOPointInterface point)
    {
        super();
        this.advancedUI = advancedui;
        this.macro = macro;
        this.pointInterface = point;
    }
}
