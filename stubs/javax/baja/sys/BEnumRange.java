// Stand-in for the host framework: the ordinals and tags an enum may take.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BEnumRange extends BSimple {
  public static final BEnumRange DEFAULT = new BEnumRange(new LinkedHashMap<>(), null);
  private static final Map<Class<?>, BEnumRange> FROZEN = new ConcurrentHashMap<>();
  private final LinkedHashMap<Integer, String> tags;
  /** For a frozen enum's range: its instances by ordinal. */
  private final Map<Integer, BFrozenEnum> frozen;

  private BEnumRange(LinkedHashMap<Integer, String> tags, Map<Integer, BFrozenEnum> frozen) {
    this.tags = tags;
    this.frozen = frozen;
  }

  public static BEnumRange make(int[] ordinals, String[] tags) {
    LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
    for (int i = 0; i < ordinals.length; i++) {
      map.put(ordinals[i], tags[i]);
    }
    return new BEnumRange(map, null);
  }

  static BEnumRange forFrozen(Class<?> cls) {
    BEnumRange r = FROZEN.get(cls);
    if (r != null) {
      return r;
    }
    LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
    Map<Integer, BFrozenEnum> values = new LinkedHashMap<>();
    boolean complete = true;
    for (Field f : cls.getDeclaredFields()) {
      if (Modifier.isStatic(f.getModifiers()) && f.getType() == cls) {
        try {
          f.setAccessible(true);
          BFrozenEnum e = (BFrozenEnum) f.get(null);
          if (e == null) {
            complete = false;
          } else if (!values.containsKey(e.getOrdinal())) {
            map.put(e.getOrdinal(), f.getName());
            values.put(e.getOrdinal(), e);
          }
        } catch (ReflectiveOperationException ex) {
          complete = false;
        }
      }
    }
    r = new BEnumRange(map, values);
    if (complete) {
      FROZEN.put(cls, r);
    }
    return r;
  }

  public int[] getOrdinals() { return tags.keySet().stream().mapToInt(Integer::intValue).toArray(); }

  public boolean isOrdinal(int ordinal) { return tags.containsKey(ordinal); }

  public String getTag(int ordinal) { return tags.get(ordinal); }

  public String getDisplayTag(int ordinal, Context cx) {
    String tag = getTag(ordinal);
    return tag == null ? String.valueOf(ordinal) : tag;
  }

  public int tagToOrdinal(String tag) {
    for (Map.Entry<Integer, String> e : tags.entrySet()) {
      if (e.getValue().equals(tag)) {
        return e.getKey();
      }
    }
    throw new IllegalArgumentException("no tag " + tag);
  }

  public BEnum get(int ordinal) {
    if (frozen == null) {
      return BDynamicEnum.make(ordinal, this);
    }
    BFrozenEnum e = frozen.get(ordinal);
    if (e == null) {
      throw new IllegalArgumentException("no ordinal " + ordinal);
    }
    return e;
  }

  /** The second argument is not used by the stand-in. */
  public BEnum get(int ordinal, boolean unused) { return get(ordinal); }

  public BEnum get(String tag) { return get(tagToOrdinal(tag)); }

  public boolean equals(Object o) { return o instanceof BEnumRange r && r.tags.equals(tags); }

  public int hashCode() { return tags.hashCode(); }

  public String toString() { return tags.toString(); }
}
