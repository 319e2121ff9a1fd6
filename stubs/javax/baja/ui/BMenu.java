// Stand-in for the host framework: a menu whose children are its items, separators and sub menus.
package javax.baja.ui;

import javax.baja.sys.BValue;
import javax.baja.sys.Property;

public class BMenu extends BWidget {
  private String text;

  public BMenu() { this(""); }

  public BMenu(String text) { this.text = text == null ? "" : text; }

  /** Adds an item that runs the command. */
  public Property add(String name, Command command) { return add(name, new BMenuItem(command)); }

  /** The sub menu of that name, or null. */
  public BMenu getSubMenu(String name) {
    BValue v = get(name);
    return v instanceof BMenu m ? m : null;
  }

  public void removeSubMenu(String name) {
    BMenu m = getSubMenu(name);
    if (m != null) {
      remove(m);
    }
  }

  public BMenuItem[] getMenuItems() { return getChildren(BMenuItem.class); }
}
