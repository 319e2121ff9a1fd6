/*
 * Tree table controller for the mandatory fixed object dialog that keeps a reference to the dialog
 * and leaves all behaviour, including header presses, to the base TreeTableController.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.treetable.TreeTableController;

/**
 * Tree table controller for the dialog.
 * 
 */
final class FixedObjectDialogTreeTableController extends TreeTableController
{
    final BMandatoryFixedObjectDialog dialog;

    protected final void headerPressed(BMouseEvent mouseEvent, int i)
    {
        super.headerPressed(mouseEvent, i);
    }

    FixedObjectDialogTreeTableController(BMandatoryFixedObjectDialog bMandatoryFixedObjectDialog)
    {
    
        dialog = bMandatoryFixedObjectDialog;
    }
}
