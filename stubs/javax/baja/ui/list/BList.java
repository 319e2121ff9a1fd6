// Stand-in for the host framework: a list of items with a selected index; doSelect(i) is a user's pick.
package javax.baja.ui.list;

import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;

public class BList extends BWidget {
  private final ListModel model = new ListModel(this);
  private int selected = -1;

  public ListModel getModel() { return model; }

  public void addItem(Object item) { model.addItem(item); }

  public void insertItem(int index, Object item) { model.insertItem(index, item); }

  public void removeItem(int index) { model.removeItem(index); }

  public void removeAllItems() { model.removeAllItems(); }

  public int getItemCount() { return model.getItemCount(); }

  public Object getItem(int index) { return model.getItem(index); }

  public int getSelectedIndex() { return selected; }

  /** Selects the item at the index; -1 or an index out of range clears the selection. */
  public void setSelectedIndex(int index) { selected = index >= 0 && index < model.getItemCount() ? index : -1; }

  public Object getSelectedItem() { return selected < 0 ? null : model.getItem(selected); }

  /** Selects the first item equal to the given one, or clears the selection. */
  public void setSelectedItem(Object item) { setSelectedIndex(model.indexOf(item)); }

  /** A user's pick: an enabled list selects the item and fires actionPerformed. */
  public void doSelect(int index) {
    if (getEnabled()) {
      setSelectedIndex(index);
      fire(new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this));
    }
  }

  void itemInserted(int index) {
    if (selected >= index) {
      selected++;
    }
  }

  void itemRemoved(int index) {
    if (selected == index) {
      selected = -1;
    } else if (selected > index) {
      selected--;
    }
  }
}
