// Stand-in for the host framework: a value made of named slots (frozen ones from static fields, dynamic ones added).
package javax.baja.sys;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BComplex extends BValue {

  /** Per-instance state of one slot. */
  static final class Entry {
    Slot slot;
    BValue value;
    int flags;
    BFacets facets;

    Entry(Slot slot, BValue value) {
      this.slot = slot;
      this.value = value;
      this.flags = slot.flags;
      this.facets = slot.facets;
    }
  }

  private LinkedHashMap<String, Entry> entries;
  BComplex parent;
  Property propInParent;
  private int nextName;

  /** Called on every complex of the station once the whole station has started. */
  public void stationStarted() throws Exception { }

  // --- slot declaration ---

  protected static Property newProperty(int flags, BValue def, BFacets facets) { return new Property(null, flags, def, facets, true); }

  protected static Property newProperty(int flags, boolean def, BFacets facets) { return newProperty(flags, BBoolean.make(def), facets); }

  protected static Property newProperty(int flags, int def, BFacets facets) { return newProperty(flags, BInteger.make(def), facets); }

  protected static Property newProperty(int flags, float def, BFacets facets) { return newProperty(flags, BFloat.make(def), facets); }

  protected static Property newProperty(int flags, double def, BFacets facets) { return newProperty(flags, BDouble.make(def), facets); }

  protected static Property newProperty(int flags, String def, BFacets facets) { return newProperty(flags, BString.make(def), facets); }

  protected static Action newAction(int flags, BValue arg, BFacets facets) { return new Action(flags, arg, facets); }

  protected static Action newAction(int flags, BFacets facets) { return new Action(flags, null, facets); }

  protected static Topic newTopic(int flags, BFacets facets) { return new Topic(flags, facets); }

  // --- slot table ---

  final Map<String, Entry> entries() {
    if (entries == null) {
      LinkedHashMap<String, Entry> map = new LinkedHashMap<>();
      Type t = getType();
      for (Slot s : (t == null ? Sys.loadType(getClass()) : t).getFrozenSlots()) {
        BValue v = null;
        if (s instanceof Property p && p.defaultValue != null) {
          v = p.defaultValue.newCopy();
        }
        map.put(s.name, new Entry(s, v));
      }
      entries = map;
      for (Entry e : map.values()) {
        if (e.value instanceof BComplex c) {
          c.parent = this;
          c.propInParent = (Property) e.slot;
        }
      }
    }
    return entries;
  }

  final Entry entry(Slot s) {
    Map<String, Entry> map = entries();
    Entry e = s == null || s.name == null ? null : map.get(s.name);
    if (e == null) {
      throw new NoSuchSlotException(String.valueOf(s));
    }
    return e;
  }

  public void loadSlots() { entries(); }

  public Slot getSlot(String name) {
    Entry e = name == null ? null : entries().get(name);
    return e == null ? null : e.slot;
  }

  public Property getProperty(String name) { return getSlot(name) instanceof Property p ? p : null; }

  public Action getAction(String name) { return getSlot(name) instanceof Action a ? a : null; }

  public int getSlotCount() { return entries().size(); }

  public Slot[] getSlotsArray() { return entries().values().stream().map(e -> e.slot).toArray(Slot[]::new); }

  public Property[] getPropertiesArray() {
    return entries().values().stream().map(e -> e.slot).filter(s -> s instanceof Property).toArray(Property[]::new);
  }

  public Property[] getDynamicPropertiesArray() {
    return entries().values().stream().map(e -> e.slot).filter(s -> s instanceof Property && !s.frozen).toArray(Property[]::new);
  }

  public int getFlags(Slot s) { return entry(s).flags; }

  public void setFlags(Slot s, int flags) { setFlags(s, flags, null); }

  /**
   * The context is ignored and no event is fired, unlike the framework, where changing a
   * component's flags fires a flags-changed event.
   */
  public void setFlags(Slot s, int flags, Context cx) { entry(s).flags = flags; }

  public BFacets getSlotFacets(Slot s) { return entry(s).facets; }

  // --- tree ---

  public BComplex getParent() { return parent; }

  public Property getPropertyInParent() { return propInParent; }

  public String getName() { return propInParent == null ? null : propInParent.name; }

  /**
   * Gives the raw slot name with its escapes (a name a$20b stays a$20b), while the framework turns
   * a slot name into a display name.
   */
  public String getDisplayName(Context cx) { return getName(); }

  public String getDisplayName(Slot s, Context cx) { return s.getDisplayName(cx); }

  public BComponent[] getChildComponents() {
    return entries().values().stream().filter(e -> e.slot instanceof Property && e.value instanceof BComponent)
        .map(e -> (BComponent) e.value).toArray(BComponent[]::new);
  }

  public BComponent getParentComponent() {
    BComplex p = parent;
    while (p != null && !(p instanceof BComponent)) {
      p = p.parent;
    }
    return (BComponent) p;
  }

  // --- values ---

  public BValue get(Property p) { return entry(p).value; }

  public BValue get(String name) {
    Entry e = name == null ? null : entries().get(name);
    return e == null || !(e.slot instanceof Property) ? null : e.value;
  }

  public void set(Property p, BValue v) { set(p, v, null); }

  public void set(String name, BValue v) { set(name, v, null); }

  public void set(String name, BValue v, Context cx) {
    Property p = getProperty(name);
    if (p == null) {
      throw new NoSuchSlotException(name);
    }
    set(p, v, cx);
  }

  public void set(Property p, BValue v, Context cx) {
    Entry e = entry(p);
    if (v instanceof BComplex c) {
      if (c.parent != null && c.parent != this) {
        throw new IllegalArgumentException("value already has a parent: " + c.getName());
      }
      c.parent = this;
      c.propInParent = (Property) e.slot;
    }
    BValue old = e.value;
    if (old instanceof BComplex c && old != v) {
      c.parent = null;
      c.propInParent = null;
    }
    e.value = v;
    valueSet((Property) e.slot, old, cx);
  }

  /** Hook after a property value was replaced; components fire changed() and feed links. */
  void valueSet(Property p, BValue old, Context cx) { }

  public boolean getBoolean(Property p) { return ((BBoolean) get(p)).getBoolean(); }

  public int getInt(Property p) { return ((BNumber) get(p)).getInt(); }

  public float getFloat(Property p) { return ((BNumber) get(p)).getFloat(); }

  public double getDouble(Property p) { return ((BNumber) get(p)).getDouble(); }

  public String getString(Property p) { return ((BString) get(p)).getString(); }

  public void setString(Property p, String v) { setString(p, v, null); }

  public void setBoolean(Property p, boolean v, Context cx) { set(p, BBoolean.make(v), cx); }

  public void setInt(Property p, int v, Context cx) { set(p, BInteger.make(v), cx); }

  public void setFloat(Property p, float v, Context cx) { set(p, BFloat.make(v), cx); }

  public void setDouble(Property p, double v, Context cx) { set(p, BDouble.make(v), cx); }

  public void setString(Property p, String v, Context cx) { set(p, BString.make(v), cx); }

  // --- dynamic slots (public API in BComponent and BVector) ---

  String uniqueName(String base) {
    String b = base == null ? "slot" : base;
    String n;
    do {
      n = b + (++nextName);
    } while (entries().containsKey(n));
    return n;
  }

  Property addSlot(String name, BValue value, int flags, BFacets facets) {
    String n = name == null ? uniqueName(null) : name;
    // Only an empty name is refused here; the framework also throws IllegalNameException for a
    // name that is not a valid slot name.
    if (n.isEmpty()) {
      throw new IllegalNameException(n);
    }
    if (entries().containsKey(n)) {
      throw new DuplicateSlotException(n);
    }
    if (value instanceof BComplex c && c.parent != null) {
      throw new IllegalArgumentException("value already has a parent: " + c.getName());
    }
    Property p = new Property(n, flags, value, facets, false);
    entries().put(n, new Entry(p, value));
    if (value instanceof BComplex c) {
      c.parent = this;
      c.propInParent = p;
    }
    return p;
  }

  BValue removeSlot(Property p) {
    Entry e = entry(p);
    if (e.slot.frozen) {
      throw new IllegalArgumentException("cannot remove frozen slot " + p);
    }
    entries().remove(e.slot.name);
    if (e.value instanceof BComplex c) {
      c.parent = null;
      c.propInParent = null;
    }
    return e.value;
  }

  void renameSlot(Property p, String newName) {
    Entry e = entry(p);
    if (e.slot.frozen) {
      throw new IllegalArgumentException("cannot rename frozen slot " + p);
    }
    if (newName == null || newName.isEmpty()) {
      throw new IllegalNameException(String.valueOf(newName));
    }
    if (entries().containsKey(newName)) {
      throw new DuplicateSlotException(newName);
    }
    LinkedHashMap<String, Entry> map = new LinkedHashMap<>();
    for (Map.Entry<String, Entry> x : entries.entrySet()) {
      map.put(x.getValue() == e ? newName : x.getKey(), x.getValue());
    }
    e.slot.name = newName;
    entries = map;
  }

  void reorderSlots(Property[] order) {
    LinkedHashMap<String, Entry> map = new LinkedHashMap<>();
    for (Property p : order) {
      map.put(p.name, entry(p));
    }
    for (Map.Entry<String, Entry> x : entries.entrySet()) {
      map.putIfAbsent(x.getKey(), x.getValue());
    }
    entries = map;
  }

  // --- copy and compare ---

  public BValue newCopy() {
    BComplex copy = (BComplex) getType().getInstance();
    for (Entry e : entries().values()) {
      if (!(e.slot instanceof Property p)) {
        continue;
      }
      BValue v = e.value == null ? null : e.value.newCopy();
      if (p.frozen) {
        Entry ce = copy.entries().get(p.name);
        if (ce.value instanceof BComplex old) {
          old.parent = null;
        }
        ce.value = v;
        ce.flags = e.flags;
        if (v instanceof BComplex c) {
          c.parent = copy;
          c.propInParent = p;
        }
      } else {
        copy.addSlot(p.name, v, e.flags, e.facets);
      }
    }
    return copy;
  }

  /** Sets this object's properties to copies of the other's values (dynamic ones are added when missing). */
  public void copyFrom(BComplex from) {
    for (Property p : from.getPropertiesArray()) {
      BValue v = from.get(p);
      v = v == null ? null : v.newCopy();
      Property mine = getProperty(p.getName());
      if (mine != null) {
        if (v instanceof BComplex c && get(mine) instanceof BComplex old && old.getClass() == c.getClass()) {
          old.copyFrom(c);
        } else {
          set(mine, v);
        }
      } else {
        addSlot(p.getName(), v, from.getFlags(p), from.getSlotFacets(p));
      }
    }
  }

  public boolean equivalent(Object o) {
    if (!(o instanceof BComplex c) || c.getClass() != getClass()) {
      return false;
    }
    List<Entry> a = new ArrayList<>(entries().values());
    List<Entry> b = new ArrayList<>(c.entries().values());
    if (a.size() != b.size()) {
      return false;
    }
    for (int i = 0; i < a.size(); i++) {
      Entry x = a.get(i);
      Entry y = b.get(i);
      if (!x.slot.name.equals(y.slot.name) || x.flags != y.flags) {
        return false;
      }
      if (x.value instanceof BComplex xc ? !xc.equivalent(y.value) : !java.util.Objects.equals(x.value, y.value)) {
        return false;
      }
    }
    return true;
  }
}
