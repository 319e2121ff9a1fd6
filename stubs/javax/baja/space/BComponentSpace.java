// Stand-in for the host framework: the space of one component tree (its root).
package javax.baja.space;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class BComponentSpace extends BObject {
  private final BComponent root;

  public BComponentSpace(BComponent root) { this.root = root; }

  /** Local spaces have nothing to fetch. */
  public void sync() { }

  public boolean isProxyComponentSpace() { return false; }

  public BComponent getRootComponent() { return root; }
}
