/*
 * Keeps the object manager view's copy, remove and move buttons in step with the point table
 * selection, and refreshes the object tree when points are added. modified first enables the three
 * buttons for a single row only, then walks every selected row. Any IO point locks remove off, and
 * move is locked off by an IO point mapped to network objects or by a failed isPointInvalid check
 * on the NI folder. event rebuilds the tree model after a pointsAdded event and keeps the user's
 * sort.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BSoftwarePointTable;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.sys.BComponentEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Subscribes to the view's selection events
 */
final class ObjectManagerSelectionSubscriber extends WidgetSubscriber
{
    final BBacnetObjectManagerView view;

    /**
     * Handle modified events to enable or disable buttons.
     */
    public final void modified(BWidgetEvent event)  {
        int selectedRow[] = view.pointTable.getSelection().getRows();
        // A null row array leaves every button as it was.
        if(null == selectedRow) {
            return;
        }
        // These are single-selection defaults: copy stays limited to one row, while the loop may
        // widen remove and move to more rows.
        view.copyButton.setEnabled(selectedRow.length == 1);
        view.removeTableButton.setEnabled(selectedRow.length == 1);
        view.moveButton.setEnabled(selectedRow.length == 1);

        boolean moveLocked = false;
        boolean removeLocked = false;
        Object subject = null;

        for(int i = 0; i < selectedRow.length; i++) {

            subject = view.pointTable.getModel().getSubject(selectedRow[i]);
            // Once an IO point has locked remove, later rows cannot turn it back on; for example,
            // rows ordered plain, IO, plain leave remove disabled.
            if(!removeLocked)
                view.removeTableButton.setEnabled(selectedRow.length >= 1);

            boolean isIOPoint = false;
            // The subject is cast to BIOPointInterface, and its internal type decides whether it
            // counts as an IO point.
            if(null != subject && (BUtilityClass.isPointIOType(((BIOPointInterface) subject).getInternalTypeOfObject())))
                isIOPoint = true;
            if(isIOPoint) {
                view.removeTableButton.setEnabled(false);
                removeLocked = true;
            }
            if(!moveLocked)
                view.moveButton.setEnabled(selectedRow.length >= 1 && subject != BXL10NextGenPointType.xl10_constant && ((BIOPointInterface) subject).isPointInvalid(IBacnetConstants.NI_FOLDER_STR));
            // An IO point already mapped to network objects cannot be moved, and the lock stops
            // later rows from turning move back on.
            if(isIOPoint && view.niManager.areIOPointsMappedToNetworkObjects((BIOPointInterface) subject)) {
                view.moveButton.setEnabled(false);
                moveLocked = true;
            }
            // A row that fails the NI folder check has already disabled move above; this lock
            // keeps it disabled for the rest of the selection.
            if(!((BIOPointInterface) subject).isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
                moveLocked = true;
            }
        }
    }

    ObjectManagerSelectionSubscriber(BBacnetObjectManagerView bBacnetObjectManagerView) {
        view = bBacnetObjectManagerView;
    }

    public final void event(BComponentEvent event) {
        super.event(event);
        // Only events with id 5 on the pointsAdded slot trigger a refresh; other events go only to
        // the base handler.
        if(event.getId() == 5 && event.getSlot().equals(BSoftwarePointTable.pointsAdded)) {
            // The sort column and direction are saved before applicationModified and reapplied
            // after it, so the rebuilt tree keeps the user's ordering.
            int sortColumn = view.objectTree.getSortColumn();
            boolean sortAscending = view.objectTree.isSortAscending();
            ((ApplicationObjectModel) view.objectTree.getTreeTableModel()).applicationModified();
            view.objectTree.sortByColumn(sortColumn, sortAscending);
        }
    }
}
