package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Handles a pick in the units list: outside engineering mode a change is undone; an enumeration shows
 * its drop-down, the entry that is neither a unit nor an enumeration opens the enumeration dialog,
 * and a unit converts the value to it.
 */
final class UnitSelectListener extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        String unit = (String) advancedUI.objUnitsList.getSelectedItem();
        // An empty selection is ignored.
        if (unit == null) {
            return;
        }
        // Only a unit that differs from the saved one is undone outside engineering mode. After
        // the reset nothing else runs.
        if (!unit.equals(BAdvancedUI.savedUnitOf(advancedUI))
            && BUtilityClass.isDeviceNotInEngineeringMode(event, macro, true)) {
            advancedUI.resetCategoryUnitValues();
            return;
        }
        if (advancedUI.isUnitOfTypeEnum(unit)) {
            BAdvancedUI.showEnumDropDownFor(advancedUI, unit);
        } else if (SpyderUnits.getInstance().getCategoryByUnitName(unit) == null) {
            // the entry for a new custom enumeration; on cancel the dialog selects the last unit again
            BAdvancedUI.openEnumDialogFor(advancedUI, advancedUI.objUnitsList, unit, false);
        } else {
            BAdvancedUI.updateValueFor(advancedUI, pointInterface);
        }
        // Read back from the list rather than taken from unit, because the enumeration dialog may
        // have selected another entry.
        BAdvancedUI.setLastUnitName(advancedUI, (String) advancedUI.objUnitsList.getSelectedItem());
        // Runs last so the symbol matches the final selection.
        advancedUI.updateSymbolLabel();
    }

    final BIMacro macro;
    final BAdvancedUI advancedUI;
    final BIOPointInterface pointInterface;

    UnitSelectListener(BAdvancedUI advancedui, BIMacro macro, BIOPointInterface point) {
        super();
        this.advancedUI = advancedui;
        this.macro = macro;
        this.pointInterface = point;
    }
}
