/*
 * Tree table cell renderer that lets each node in the dialog's tree table set its own text colour,
 * finding the node from the cell's row.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.gx.BBrush;
import javax.baja.ui.table.TableCellRenderer;
import javax.baja.ui.treetable.TreeTableCellRenderer;

/**
 * Cell renderer for the dialog's tree table.
 * 
 */
final class FixedObjectDialogTreeCellRenderer extends TreeTableCellRenderer
{
    final BMandatoryFixedObjectDialog dialog;

    /**
     * To Set Fore ground color for tree nodes
     */
    public final BBrush getForeground(TableCellRenderer.Cell cell)
    {
        int rowIndex = cell.row;
        // The row index is mapped back to its node through the tree table model, and the cast
        // expects every node there to be an ApplicationObjectNode.
        BBrush bbrush = ((ApplicationObjectNode)BMandatoryFixedObjectDialog.getTreeTable(dialog).getTreeTableModel().rowToNode(rowIndex)).getForeground();
        // A node that has no brush of its own falls back to the renderer's default foreground.
        if(bbrush == null)
            return super.getForeground(cell);
        else
            return bbrush;
    }

    FixedObjectDialogTreeCellRenderer(BMandatoryFixedObjectDialog bMandatoryFixedObjectDialog)
    {
        dialog = bMandatoryFixedObjectDialog;
    }
}
