// Stand-in for the host framework: a row of a tree table, standing for its subject.
package javax.baja.ui.treetable;

public abstract class TreeTableNode {
  public abstract Object getSubject();
}
