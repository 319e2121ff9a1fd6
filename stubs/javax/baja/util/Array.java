// Stand-in for the host framework: a growable array whose trim() gives a typed array.
package javax.baja.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Array {
  private final Class<?> elementClass;
  private final List<Object> list = new ArrayList<>();

  public Array() { this(Object.class); }

  public Array(Class<?> elementClass) { this.elementClass = elementClass == null ? Object.class : elementClass; }

  public Array(Object[] items) {
    this(items.getClass().getComponentType());
    addAll(items);
  }

  public void add(Object o) { list.add(o); }

  public void addAll(Object[] items) { list.addAll(List.of(items)); }

  public void addAll(Collection<?> items) { list.addAll(items); }

  public Object get(int i) { return list.get(i); }

  public boolean remove(Object o) { return list.remove(o); }

  public boolean contains(Object o) { return list.contains(o); }

  public java.util.Iterator<Object> iterator() { return list.iterator(); }

  public int size() { return list.size(); }

  public boolean isEmpty() { return list.isEmpty(); }

  public void clear() { list.clear(); }

  /** A new array of the element class holding the items. */
  public Object[] trim() {
    Object[] a = (Object[]) java.lang.reflect.Array.newInstance(elementClass, list.size());
    for (int i = 0; i < list.size(); i++) {
      java.lang.reflect.Array.set(a, i, list.get(i));
    }
    return a;
  }
}
