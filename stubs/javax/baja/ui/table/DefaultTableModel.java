// Stand-in for the host framework: a table model holding its rows.
package javax.baja.ui.table;

import java.util.ArrayList;
import java.util.List;

public class DefaultTableModel {
  private final List<Object[]> rows = new ArrayList<>();

  public void addRow(Object[] row) { rows.add(row.clone()); }
}
