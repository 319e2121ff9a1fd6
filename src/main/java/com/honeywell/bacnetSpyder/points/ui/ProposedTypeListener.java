package com.honeywell.bacnetSpyder.points.ui;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Handles a click on one of the proposed object type radio buttons (analog, binary, multi-state value):
 * the dialog takes the new type and shows the fields of that type; a refused change is undone by the dialog.
 */
final class ProposedTypeListener extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        BWidget source = event.getWidget();
        int type;
        // Buttons are compared by identity with the dialog's own radio buttons.
        if (source == advancedUI.rbProposedTypeAV) {
            type = BBacnetObjectType.ANALOG_VALUE;
        } else if (source == advancedUI.rbProposedTypeBV) {
            type = BBacnetObjectType.BINARY_VALUE;
        } else if (source == advancedUI.rbProposedTypeMSV) {
            type = BBacnetObjectType.MULTI_STATE_VALUE;
        } else {
            // Events from any other widget are ignored.
            return;
        }
        // Controls are switched only when the dialog accepts the type, so a refused change leaves
        // them as they were.
        if (BAdvancedUI.handleProposedTypeFor(advancedUI, type, event)) {
            // the send delta (COV increment) belongs to analog values only
            advancedUI.disableEnableControls(type != BBacnetObjectType.ANALOG_VALUE);
        }
    }

    final BAdvancedUI advancedUI;

    ProposedTypeListener(BAdvancedUI advancedui) {
        super();
        this.advancedUI = advancedui;
    }
}
