// Stand-in for the host framework: a tree table holding a model, a selection and a sort order; doSelect is a user's click on rows.
package javax.baja.ui.treetable;

import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.table.TableSelection;
import javax.baja.ui.transfer.SimpleDragRenderer;
import javax.baja.ui.transfer.TransferEnvelope;

public class BTreeTable extends BWidget {
  private TreeTableModel model;
  private final TableSelection selection = new TableSelection();
  private TreeTableController controller = new TreeTableController();
  private TreeTableCellRenderer cellRenderer = new TreeTableCellRenderer();
  private int sortColumn = -1;
  private boolean sortAscending = true;
  private TransferEnvelope dragged;

  public TreeTableModel getTreeTableModel() { return model; }

  public void setModel(TreeTableModel model) {
    this.model = model;
    selection.deselectAll();
  }

  public TableSelection getSelection() { return selection; }

  public void setController(TreeTableController controller) { this.controller = controller; }

  public void setCellRenderer(TreeTableCellRenderer cellRenderer) { this.cellRenderer = cellRenderer; }

  public int getSortColumn() { return sortColumn; }

  public boolean isSortAscending() { return sortAscending; }

  /** Records the sort order; the model keeps its rows in its own order. */
  public void sortByColumn(int column, boolean ascending) {
    sortColumn = column;
    sortAscending = ascending;
  }

  /** A user's click on rows: the selection becomes those rows and subscribers get modified. */
  public void doSelect(int... rows) {
    selection.deselectAll();
    for (int r : rows) {
      selection.select(r);
    }
    fire(new BWidgetEvent(BWidgetEvent.MODIFIED, this));
  }

  /** Starts a drag of the envelope; there is no drop target, the drag is only held. */
  public void startDrag(BMouseEvent event, TransferEnvelope envelope, SimpleDragRenderer renderer) { dragged = envelope; }
}
