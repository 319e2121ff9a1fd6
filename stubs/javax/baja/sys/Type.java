// Stand-in for the host framework: runtime type of a framework class, with its frozen slots.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.baja.util.BTypeSpec;

public final class Type {
  private final Class<?> cls;
  private volatile List<Slot> slots;

  Type(Class<?> cls) { this.cls = cls; }

  /**
   * The class's simple name with its leading B kept (BString gives "BString"), unlike the real
   * framework, whose type names drop the B ("String").
   */
  public String getTypeName() { return cls.getSimpleName(); }

  public String getDisplayName(Context cx) { return getTypeName(); }

  /**
   * Taken from the first three parts of the package here; the real framework takes it from the
   * module the class was loaded from.
   */
  public BModule getModule() { return BModule.forClass(cls); }

  public BTypeSpec getTypeSpec() { return BTypeSpec.make(getModule().getModuleName(), getTypeName()); }

  public Type getSuperType() {
    Class<?> s = cls.getSuperclass();
    return s == null || !BObject.class.isAssignableFrom(s) ? null : Sys.loadType(s);
  }

  public boolean is(Type t) { return t != null && t.cls.isAssignableFrom(cls); }

  public BObject getInstance() {
    try {
      Field f = cls.getField("DEFAULT");
      if (Modifier.isStatic(f.getModifiers()) && BObject.class.isAssignableFrom(f.getType()) && BSimple.class.isAssignableFrom(cls)) {
        return (BObject) f.get(null);
      }
    } catch (ReflectiveOperationException e) {
      // no DEFAULT field: make a new instance below
    }
    try {
      var c = cls.getDeclaredConstructor();
      c.setAccessible(true);
      return (BObject) c.newInstance();
    } catch (ReflectiveOperationException e) {
      throw new TypeException("cannot make " + getTypeName() + ": " + e);
    }
  }

  /** Frozen slots: the static Slot fields of the class and its superclasses; a slot's name is its field's name. */
  List<Slot> getFrozenSlots() {
    List<Slot> cached = slots;
    if (cached != null) {
      return cached;
    }
    List<Class<?>> chain = new ArrayList<>();
    for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
      chain.add(0, c);
    }
    Map<String, Slot> map = new LinkedHashMap<>();
    boolean complete = true;
    for (Class<?> c : chain) {
      for (Field f : c.getDeclaredFields()) {
        int m = f.getModifiers();
        if (!Modifier.isStatic(m) || !Slot.class.isAssignableFrom(f.getType())) {
          continue;
        }
        try {
          f.setAccessible(true);
          Slot s = (Slot) f.get(null);
          if (s == null) {
            complete = false;
            continue;
          }
          if (s.name == null) {
            s.name = f.getName();
          }
          if (s.name.equals(f.getName())) {
            map.put(s.name, s);
          }
        } catch (ReflectiveOperationException | RuntimeException e) {
          complete = false;
        }
      }
    }
    List<Slot> list = List.copyOf(map.values());
    if (complete) {
      slots = list;
    }
    return list;
  }

  public String toString() { return getModule().getModuleName() + ":" + getTypeName(); }
}
