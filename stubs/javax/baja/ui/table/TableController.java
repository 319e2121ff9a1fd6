// Stand-in for the host framework: turns a user's mouse input on a table into actions.
package javax.baja.ui.table;

import javax.baja.ui.event.BMouseEvent;

public class TableController {
  /** A click on a column header; the stand-in has no default reaction. */
  protected void headerPressed(BMouseEvent event, int column) { }
}
