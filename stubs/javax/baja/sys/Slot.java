// Stand-in for the host framework: a named slot (property, action or topic) of a complex.
package javax.baja.sys;

public abstract class Slot {
  String name;
  int flags;
  BFacets facets;
  boolean frozen;

  Slot(String name, int flags, BFacets facets, boolean frozen) {
    this.name = name;
    this.flags = flags;
    this.facets = facets == null ? BFacets.NULL : facets;
    this.frozen = frozen;
  }

  public String getName() { return name; }

  public String getDisplayName(Context cx) { return name; }

  public BFacets getFacets() { return facets; }

  public boolean isProperty() { return this instanceof Property; }

  public Property asProperty() { return (Property) this; }

  public String toString() { return name; }
}
