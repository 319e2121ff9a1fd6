// Stand-in for the host framework: a unit of measure with a name and a symbol.
package javax.baja.units;

import javax.baja.sys.BSimple;

public final class BUnit extends BSimple {
  public static final BUnit NULL = new BUnit("null", "");
  public static final BUnit DEFAULT = NULL;
  private final String name;
  private final String symbol;

  private BUnit(String name, String symbol) {
    this.name = name;
    this.symbol = symbol;
  }

  public static BUnit make(String name, String symbol) { return new BUnit(name, symbol); }

  public String getUnitName() { return name; }

  public String getSymbol() { return symbol; }

  public boolean isNull() { return this == NULL; }

  public boolean equals(Object o) { return o instanceof BUnit u && u.name.equals(name) && u.symbol.equals(symbol); }

  public int hashCode() { return name.hashCode(); }

  public String toString() { return name; }
}
