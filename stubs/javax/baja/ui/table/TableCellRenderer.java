// Stand-in for the host framework: how a table shows a cell (its colours).
package javax.baja.ui.table;

import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;

public class TableCellRenderer {
  private static final BBrush DEFAULT_FOREGROUND = BBrush.makeSolid(BColor.make(0, 0, 0));

  public BBrush getForeground(Cell cell) { return DEFAULT_FOREGROUND; }

  /** A cell of the table. */
  public static class Cell {
    public final int row;
    public final int column;

    public Cell(int row, int column) {
      this.row = row;
      this.column = column;
    }
  }
}
