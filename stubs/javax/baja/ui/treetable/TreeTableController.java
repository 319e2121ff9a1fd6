// Stand-in for the host framework: turns a user's mouse input on a tree table into actions.
package javax.baja.ui.treetable;

import javax.baja.ui.table.TableController;

public class TreeTableController extends TableController {
}
