package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.gx.BBrush;
import javax.baja.ui.table.TableCellRenderer;
import javax.baja.ui.treetable.TreeTableCellRenderer;

/**
 * This is the cell renderer used by the table view.
 * 
 */
final class ObjectManagerTreeCellRenderer extends TreeTableCellRenderer
{
    final BBacnetObjectManagerView view;
	/**
	 * Returns a foreground color for cells.
	 * 
	 * @return a BBrush.
	 */
	public final BBrush getForeground(TableCellRenderer.Cell cell)
	{
		BBrush bbrush;
		int rowIndex = cell.row;
		bbrush = ((ApplicationObjectNode)view.objectTree.getTreeTableModel()
				.rowToNode(rowIndex)).getForeground();
		if (bbrush == null)
		{
			return super.getForeground(cell);
		}
		else
		{
			return bbrush;

		}
	}

	ObjectManagerTreeCellRenderer(BBacnetObjectManagerView bBacnetObjectManagerView)
    {
        view = bBacnetObjectManagerView;
    }
}
