// Stand-in for the host framework: a node of the navigation tree.
package javax.baja.nav;

public interface BINavNode {
  BINavNode[] getNavChildren();
}
