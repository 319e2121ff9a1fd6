// Stand-in for the host framework: how a tree table shows a cell.
package javax.baja.ui.treetable;

import javax.baja.ui.table.TableCellRenderer;

public class TreeTableCellRenderer extends TableCellRenderer {
}
