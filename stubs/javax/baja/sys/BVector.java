// Stand-in for the host framework: a struct that also takes dynamic properties.
package javax.baja.sys;

public class BVector extends BStruct {

  public Property add(String name, BValue value) { return addSlot(name, value, 0, BFacets.NULL); }

  public Property add(String name, BValue value, int flags, BFacets facets, Context cx) { return addSlot(name, value, flags, facets); }

  public void remove(Property p) { removeSlot(p); }

  public void remove(String name) {
    Property p = getProperty(name);
    if (p == null) {
      throw new NoSuchSlotException(name);
    }
    removeSlot(p);
  }
}
