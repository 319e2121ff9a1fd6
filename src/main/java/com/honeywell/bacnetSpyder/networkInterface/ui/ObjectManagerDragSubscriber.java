/*
 * Keeps the object manager view's buttons in step with the object tree's selection and starts
 * drags of the selected objects out of that tree. On a modified event, modified walks every
 * selected row, resolves it to a network object, and ANDs the view's removable, editable and
 * exposable checks together before it sets the add point, advanced and mandatory objects buttons.
 * On a drag start, mouseDragStarted asks the view for the selected objects, runs the device
 * checks, and wraps the objects in a Mark for transfer. Dialog texts and a category name come from
 * the strings table that decode fills when the class loads.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;

import javax.baja.space.Mark;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.ui.BDialog;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.transfer.SimpleDragRenderer;
import javax.baja.ui.transfer.TransferEnvelope;

/**
 * Handles modified and mouse drag started events for the object tree.
 */
final class ObjectManagerDragSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

	public final void modified(BWidgetEvent event)
    {
        // The three flags start true and can only be cleared inside the loop, so one unsuitable
        // row turns a button off for the whole selection.
        boolean removable = true;
        boolean editable = true;
        boolean exposable = true;

        int nodePointers[] = view.objectTree.getSelection().getRows();
        // A null row array leaves nothing to evaluate, so the buttons keep their previous state.
        if(null == nodePointers) {
            return;
        }
        for(int row = 0; row < ( nodePointers.length ); row++) {

            INetworkObject actualNetworkObject = null;
            // A row's subject can be the network object itself or a child of it; checking the
            // parent resolves both to the same network object. Rows that match neither case skip
            // the flag checks.
            BComponent subject = (BComponent) view.objectTree.getTreeTableModel().rowToNode(nodePointers[row]).getSubject();

            if(subject instanceof INetworkObject) {
                actualNetworkObject = (INetworkObject) subject;
            } else if(subject.getParent() instanceof INetworkObject)
            {
                actualNetworkObject = (INetworkObject) subject.getParent();
            }

            if(null != actualNetworkObject) {
                // Each check is ANDed in; for example, if only the second of two rows is not
                // removable, removable ends false.
                removable &= BBacnetObjectManagerView.invokeIsRemovable(view, (BValue) actualNetworkObject);
                editable &= BBacnetObjectManagerView.invokeIsEditable(view, (BValue) actualNetworkObject);
                exposable &= BBacnetObjectManagerView.invokeIsExposable(view, (BValue) actualNetworkObject);

                // A network object whose name passes the Sylk check locks out all three actions,
                // whatever the view's checks returned.
                if(BBACnetObjectManager.isSylkObjectName(((BComponent) actualNetworkObject).getName()))
                {
                    removable = false;
                    editable = false;
                    exposable = false;
                }
            }

            // A second check covers IO point rows that sit directly under a network object: if the
            // parent's category matches strings[2], ignoring case, and its name passes the Sylk
            // check, all three actions are locked.
            if((view.objectTree.getTreeTableModel().rowToNode(nodePointers[row]).getSubject() instanceof BIOPointInterface) && (((BComponent) view.objectTree.getTreeTableModel().rowToNode(nodePointers[row]).getSubject()).getParent() instanceof INetworkObject)) {

                INetworkObject objectParent = (INetworkObject) ((BComponent) view.objectTree.getTreeTableModel().rowToNode(nodePointers[row]).getSubject()).getParent();
                if(objectParent.getObjectCategory().equalsIgnoreCase(strings[2])) {
                    BComponent backCompobjectParent = (BComponent) objectParent;
                    if(BBACnetObjectManager.isSylkObjectName(backCompobjectParent.getName())) {
                        removable = false;
                        editable = false;
                        exposable = false;
                    }
                }
            }
        }

        // Add point needs at least one row, advanced needs exactly one, and mandatory objects
        // needs at least one. ObjectManagerRemoveObjectsSubscriber acts only while add point is
        // enabled.
        view.addPointButton.setEnabled(removable && nodePointers.length >= 1);
        view.advancedButton.setEnabled(editable && nodePointers.length == 1);
        view.mandatoryObjectsButton.setEnabled(exposable && nodePointers.length > 0);
    }

    public final void mouseDragStarted(BMouseEvent event)
    {
        BObject selectedObjects[] = null;
        selectedObjects = BBacnetObjectManagerView.invokeGetSelectedObjects(view);
        // A null result means there is nothing to drag. If the view flagged a load error, the
        // error is shown once and the flag is cleared, so later drags do not show it again.
        if(selectedObjects == null) {
            if(view.hasLoadError) {
                BDialog.error(view.pointTable, strings[0], strings[1]);
                view.hasLoadError = false;
            }
            return;
        }
        try {
            // The device checks run only when the view has a Spyder device; without one, the drag
            // goes ahead directly.
            if(null != BBacnetObjectManagerView.getSpyderDevice(view)) {

                // throws when a download or upload is running
                BUtilityClass.isDownloadOrUploadInProgress((BComponent) BBacnetObjectManagerView.getSpyderDevice(view));

                // The view's application is cast to BIMacro so it can be checked for engineering
                // mode when a block is added on this device.
                BIMacro bimacro = (BIMacro) view.application;
                bimacro.isInEngineeringMode(BLogicModifiedEnum.xl10_AdditionOfBlock, (IDeviceMode) BBacnetObjectManagerView.getSpyderDevice(view));
            }
        }
        catch(LocalizableRuntimeException localizableruntimeexception) {
            // A LocalizableRuntimeException thrown anywhere in the try block is shown with its
            // message and cancels the drag before any Mark is built.
            BDialog.error(view.pointTable, strings[0], localizableruntimeexception.getMessage());
            return;
        }

        // One Mark holds all selected objects and serves both as the transfer envelope's content
        // and as the drag renderer's image source.
        Mark mark = new Mark(selectedObjects);

        view.objectTree.startDrag(event, TransferEnvelope.make(mark), new SimpleDragRenderer(mark));
    }

    ObjectManagerDragSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }

    /**
     * Reverses the XOR encoding applied to the string constants.
     */
    private static String decode(String encoded) {
        // The key depends only on the position modulo 5, so for example index 5 uses the same key
        // as index 0; applying the XOR twice gives back the input.
        char chars[] = encoded.toCharArray();
        for(int i = 0; i < chars.length; i++) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 34;
                    break;
                case 1:
                    key = 100;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 89;
                    break;
                default:
                    key = 19;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning returns the pooled instance, so equal decoded strings share one object.
        return (new String(chars)).intern();
    }

    static {
        // Entry 0 is the title and entry 1 the message for the load error dialog; entry 0 is also
        // the title for device check errors, and entry 2 is the category compared in modified.
        String as[] = new String[3];
        as[0] = decode("");
        as[1] = decode("");
        as[2] = decode("");
        strings = as;
    }

    private static final String strings[];
}
