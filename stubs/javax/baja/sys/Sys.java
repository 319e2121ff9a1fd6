// Stand-in for the host framework: types, modules and the running station.
package javax.baja.sys;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.registry.Registry;

public final class Sys {
  private static final Map<Class<?>, Type> TYPES = new ConcurrentHashMap<>();
  private static final Registry REGISTRY = new Registry();
  static volatile BStation station;

  private Sys() { }

  public static Type loadType(Class<?> cls) { return TYPES.computeIfAbsent(cls, Type::new); }

  /** The station started by BStation.start(), or null when none runs (offline). */
  public static BStation getStation() { return station; }

  public static File getBajaHome() { return new File(System.getProperty("baja.home", System.getProperty("user.dir"))); }

  public static Registry getRegistry() { return REGISTRY; }

  /** A loaded type named by module and type name, or null. */
  public static Type findType(String module, String name) {
    for (Type t : TYPES.values()) {
      if (t.getTypeName().equals(name) && t.getModule().getModuleName().equals(module)) {
        return t;
      }
    }
    return null;
  }

  public static BModule loadModule(String name) { return REGISTRY.getModule(name); }

  public static BModule getBajaModule() { return BModule.forClass(BObject.class); }
}
