// Stand-in for the host framework: the items of a list.
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListModel {
  private final List<Object> items = new ArrayList<>();
  private final BList list;

  ListModel(BList list) { this.list = list; }

  public int getItemCount() { return items.size(); }

  public Object getItem(int index) { return items.get(index); }

  public void addItem(Object item) { items.add(item); }

  public void insertItem(int index, Object item) {
    items.add(index, item);
    list.itemInserted(index);
  }

  public void removeItem(int index) {
    items.remove(index);
    list.itemRemoved(index);
  }

  public void removeAllItems() {
    for (int i = items.size() - 1; i >= 0; i--) {
      removeItem(i);
    }
  }

  int indexOf(Object item) {
    for (int i = 0; i < items.size(); i++) {
      if (Objects.equals(items.get(i), item)) {
        return i;
      }
    }
    return -1;
  }
}
