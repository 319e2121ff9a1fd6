/*
 * Progress-dialog worker that corrects duplicate object ids for the view's device and root
 * application, then tells the view's tree model that the application changed.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.networkInterface.AutoCorrectDuplicateObject;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.util.BSpyderProgressDialog;

class FixDuplicateObjectWorker extends BSpyderProgressDialog.Worker 
{

public FixDuplicateObjectWorker(final BBacnetObjectManagerView view) 
{
  this.view = view;

}
  final BBacnetObjectManagerView view;
public void doCancel() throws Exception 
{
}

/**
 * Runs the correction first and only then signals the model; the worker passes itself so the
 * correction can use it.
 */
public void doRun() throws Exception 
{  
  AutoCorrectDuplicateObject duplicateObject = new AutoCorrectDuplicateObject(BBacnetObjectManagerView.getSpyderDevice(view), 
                                              (BApplicationLogic)view.rootApplication);
  duplicateObject.fixDuplicateObjectId(this);
  ((ApplicationObjectModel)view.objectTree.getTreeTableModel()).applicationModified();
}

}
