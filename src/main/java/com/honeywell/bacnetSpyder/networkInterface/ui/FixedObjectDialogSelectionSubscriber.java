/*
 * Widget subscriber that reacts to modified events from the dialog's tree table by reading the
 * current selection and enabling the dialog's first button only when exactly one row is selected.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Enables the dialog's button only while exactly one row is selected.
 */
final class FixedObjectDialogSelectionSubscriber extends WidgetSubscriber
{
    final BMandatoryFixedObjectDialog dialog;

    public final void modified(BWidgetEvent event)
    {
        int rowCount = BMandatoryFixedObjectDialog.getTreeTable(dialog).getSelection().getRowCount();
        // Both an empty selection and a selection of several rows disable the button; for example,
        // two selected rows give false.
        BMandatoryFixedObjectDialog.getFirstButton(dialog).setEnabled(1 == rowCount);
    }

    FixedObjectDialogSelectionSubscriber(BMandatoryFixedObjectDialog bMandatoryFixedObjectDialog)
    {
        dialog = bMandatoryFixedObjectDialog;
    }
}
