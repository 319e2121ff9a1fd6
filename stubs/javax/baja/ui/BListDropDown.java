// Stand-in for the host framework: a drop-down that shows its list's selected item.
package javax.baja.ui;

import javax.baja.ui.list.BList;

public class BListDropDown extends BWidget {
  private final BList list = new BList();

  public BList getList() { return list; }

  public int getSelectedIndex() { return list.getSelectedIndex(); }

  public void setSelectedIndex(int index) { list.setSelectedIndex(index); }

  public Object getSelectedItem() { return list.getSelectedItem(); }

  public void setSelectedItem(Object item) { list.setSelectedItem(item); }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    list.setEnabled(enabled);
  }
}
