// Stand-in for the host framework: an icon named by an image ord (nothing is drawn).
package javax.baja.sys;

import javax.baja.naming.BOrd;

public final class BIcon extends BSimple {
  public static final BIcon DEFAULT = new BIcon(BOrd.NULL);
  private final BOrd ord;

  private BIcon(BOrd ord) { this.ord = ord; }

  public static BIcon make(BOrd ord) { return new BIcon(ord); }

  public static BIcon make(String ord) { return new BIcon(BOrd.make(ord)); }

  public boolean equals(Object o) { return o instanceof BIcon i && i.ord.equals(ord); }

  public int hashCode() { return ord.hashCode(); }

  public String toString() { return ord.toString(); }
}
