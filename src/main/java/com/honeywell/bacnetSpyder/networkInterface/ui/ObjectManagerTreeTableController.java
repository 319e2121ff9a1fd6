package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.treetable.TreeTableController;

/**
 * This is used to specify the default mouse button behavior for the view.
 * 
 */
class ObjectManagerTreeTableController extends TreeTableController
{
    final BBacnetObjectManagerView view;
    protected void headerPressed(BMouseEvent mouseEvent, int i)
    {
        super.headerPressed(mouseEvent, i);
    }

    ObjectManagerTreeTableController(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
    
        view = bBacnetObjectManagerView;
    }
}
