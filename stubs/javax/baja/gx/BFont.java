// Stand-in for the host framework: a font given by its description.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BFont extends BSimple {
  private final String spec;

  private BFont(String spec) { this.spec = spec; }

  public static BFont make(String spec) { return new BFont(spec == null ? "" : spec); }

  public boolean equals(Object o) { return o instanceof BFont f && f.spec.equals(spec); }

  public int hashCode() { return spec.hashCode(); }

  public String toString() { return spec; }
}
