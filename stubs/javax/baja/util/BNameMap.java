// Stand-in for the host framework: an immutable map from names to display texts.
package javax.baja.util;

import java.util.LinkedHashMap;
import javax.baja.sys.BSimple;

public final class BNameMap extends BSimple {
  public static final BNameMap DEFAULT = new BNameMap(new LinkedHashMap<>());
  private final LinkedHashMap<String, String> map;

  private BNameMap(LinkedHashMap<String, String> map) { this.map = map; }

  /** base plus one entry. */
  public static BNameMap make(BNameMap base, String name, String text) {
    LinkedHashMap<String, String> m = new LinkedHashMap<>(base.map);
    m.put(name, text);
    return new BNameMap(m);
  }

  public boolean equals(Object o) { return o instanceof BNameMap m && m.map.equals(map); }

  public int hashCode() { return map.hashCode(); }

  public String toString() { return map.toString(); }
}
