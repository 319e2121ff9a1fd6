// Stand-in for the host framework: an image named by its ord (nothing is loaded or drawn).
package javax.baja.gx;

import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.BSimple;

public final class BImage extends BSimple {
  private final String source;

  private BImage(String source) { this.source = source == null ? "" : source; }

  public static BImage make(String ord) { return new BImage(ord); }

  public static BImage make(BOrd ord) { return new BImage(ord == null ? null : ord.toString()); }

  public static BImage make(BIcon icon) { return new BImage(icon == null ? null : icon.toString()); }

  public boolean equals(Object o) { return o instanceof BImage i && i.source.equals(source); }

  public int hashCode() { return source.hashCode(); }

  public String toString() { return source; }
}
