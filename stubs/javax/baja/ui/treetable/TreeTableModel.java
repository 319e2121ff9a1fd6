// Stand-in for the host framework: the rows of a tree table and their cell values.
package javax.baja.ui.treetable;

public abstract class TreeTableModel {
  public abstract int getRowCount();

  public abstract TreeTableNode rowToNode(int row);

  public abstract Object getValueAt(int row, int column);
}
