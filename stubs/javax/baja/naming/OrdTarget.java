// Stand-in for the host framework: what an ord resolved to.
package javax.baja.naming;

import javax.baja.sys.BObject;

public class OrdTarget {
  private final BOrd ord;
  private final BObject target;

  OrdTarget(BOrd ord, BObject target) {
    this.ord = ord;
    this.target = target;
  }

  public BObject get() { return target; }
}
