// Stand-in for the host framework: what an ord resolved to.
package javax.baja.naming;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;

public class OrdTarget {
  private final BOrd ord;
  private final BObject target;

  OrdTarget(BOrd ord, BObject target) {
    this.ord = ord;
    this.target = target;
  }

  public BOrd getOrd() { return ord; }

  public BObject get() { return target; }

  public BComponent getComponent() { return target instanceof BComponent c ? c : null; }
}
