// Stand-in for the host framework: the selected rows of a table.
package javax.baja.ui.table;

import java.util.TreeSet;

public class TableSelection {
  private final TreeSet<Integer> rows = new TreeSet<>();

  /** The selected rows, ascending. */
  public int[] getRows() { return rows.stream().mapToInt(Integer::intValue).toArray(); }

  /** The first selected row, or -1. */
  public int getRow() { return rows.isEmpty() ? -1 : rows.first(); }

  /** How many rows are selected. */
  public int getRowCount() { return rows.size(); }

  public void select(int row) { rows.add(row); }

  public void deselectAll() { rows.clear(); }
}
