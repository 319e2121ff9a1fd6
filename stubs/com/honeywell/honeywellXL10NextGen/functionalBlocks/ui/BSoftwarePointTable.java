// Stand-in for the sibling module: the table of an application's shown points (one row per point, in tree order); doSelect is a user's click on rows.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.*;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.table.TableController;
import javax.baja.ui.table.TableSelection;

public class BSoftwarePointTable extends BWidget {
  /** Fired with the count when a refresh follows added points. */
  public static final Topic pointsAdded = newTopic(0, null);

  private BIApplication application;
  private final Model model = new Model();
  private final TableSelection selection = new TableSelection();
  private TableController controller = new TableController();

  public void createAndSetModel(BIApplication application, BINIManager niManager) {
    this.application = application;
    refreshTable(0);
  }

  /** Reloads the rows from the application and clears the selection; fires pointsAdded when points were added. */
  public void refreshTable(int added) {
    model.rows.clear();
    if (application instanceof BComponent c) {
      collect(c, model.rows);
    }
    selection.deselectAll();
    if (added > 0) {
      fire(pointsAdded, BInteger.make(added), null);
    }
  }

  private static void collect(BComponent parent, List<BIOPointInterface> rows) {
    for (Property p : parent.getPropertiesArray()) {
      if (parent.get(p) instanceof BComponent c && (parent.getFlags(p) & Flags.HIDDEN) == 0) {
        if (c instanceof BIOPointInterface point) {
          rows.add(point);
        }
        collect(c, rows);
      }
    }
  }

  public TableSelection getSelection() { return selection; }

  public Model getModel() { return model; }

  public void setController(TableController controller) { this.controller = controller; }

  /** A user's click on rows: the selection becomes those rows and subscribers get modified. */
  public void doSelect(int... rows) {
    selection.deselectAll();
    for (int r : rows) {
      selection.select(r);
    }
    fire(new BWidgetEvent(BWidgetEvent.MODIFIED, this));
  }

  /** The rows: each row's subject is its point. */
  public static class Model {
    private final List<BIOPointInterface> rows = new ArrayList<>();

    /** The row's point, null for a row that is not there. */
    public Object getSubject(int row) { return row >= 0 && row < rows.size() ? rows.get(row) : null; }
  }
}
