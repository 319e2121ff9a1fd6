// Stand-in for the host framework: immutable map of named facet values (an empty or null key is ignored).
package javax.baja.sys;

import java.util.LinkedHashMap;
public final class BFacets extends BSimple {
  public static final BFacets NULL = new BFacets(new LinkedHashMap<>());
  public static final BFacets DEFAULT = NULL;
  public static final String UNITS = "units";
  public static final String RANGE = "range";
  public static final String PRECISION = "precision";
  private final LinkedHashMap<String, BObject> map;

  private BFacets(LinkedHashMap<String, BObject> map) { this.map = map; }

  private static BFacets of(LinkedHashMap<String, BObject> map) { return map.isEmpty() ? NULL : new BFacets(map); }

  private static void put(LinkedHashMap<String, BObject> map, String key, BObject value) {
    if (key != null && value != null) {
      map.put(key, value);
    }
  }

  public static BFacets make(String key, BObject value) { return make(NULL, key, value); }

  public static BFacets make(String key, String value) { return make(key, (BObject) BString.make(value)); }

  public static BFacets make(String key, boolean value) { return make(key, (BObject) BBoolean.make(value)); }

  public static BFacets make(String key, int value) { return make(key, (BObject) BInteger.make(value)); }

  public static BFacets make(BFacets base, String key, BObject value) {
    LinkedHashMap<String, BObject> map = new LinkedHashMap<>(base == null ? NULL.map : base.map);
    put(map, key, value);
    return of(map);
  }

  public static BFacets make(BFacets a, BFacets b) {
    LinkedHashMap<String, BObject> map = new LinkedHashMap<>(a == null ? NULL.map : a.map);
    if (b != null) {
      map.putAll(b.map);
    }
    return of(map);
  }

  public static BFacets makeRemove(BFacets base, String key) {
    LinkedHashMap<String, BObject> map = new LinkedHashMap<>(base == null ? NULL.map : base.map);
    map.remove(key);
    return of(map);
  }

  public static BFacets makeEnum(BEnumRange range) { return make(RANGE, range); }

  public BObject get(String key) { return key == null ? null : map.get(key); }

  public BObject getFacet(String key) { return get(key); }

  public BObject get(String key, BObject def) {
    BObject v = get(key);
    return v == null ? def : v;
  }

  public String gets(String key, String def) {
    BObject v = get(key);
    return v == null ? def : v.toString();
  }

  public int geti(String key, int def) { return get(key) instanceof BNumber n ? n.getInt() : def; }

  public String[] list() { return map.keySet().toArray(new String[0]); }

  public boolean isNull() { return map.isEmpty(); }

  public boolean equals(Object o) { return o instanceof BFacets f && f.map.equals(map); }

  public int hashCode() { return map.hashCode(); }

  public String toString() { return map.toString(); }
}
