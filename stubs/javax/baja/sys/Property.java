// Stand-in for the host framework: a property slot holding a value.
package javax.baja.sys;

public class Property extends Slot {
  final BValue defaultValue;

  Property(String name, int flags, BValue defaultValue, BFacets facets, boolean frozen) {
    super(name, flags, facets, frozen);
    this.defaultValue = defaultValue;
  }

  public BValue getDefaultValue() { return defaultValue; }

  public Type getType() { return defaultValue == null ? BValue.TYPE : defaultValue.getType(); }
}
