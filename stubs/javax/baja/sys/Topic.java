// Stand-in for the host framework: a topic slot (event source).
package javax.baja.sys;

public class Topic extends Slot {
  Topic(int flags, BFacets facets) { super(null, flags, facets, true); }
}
