// Stand-in for the host framework: a module (one per package root of loaded classes).
package javax.baja.sys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.util.Version;

public final class BModule extends BObject {
  /** The stand-in host's own version, given by every module. */
  static final Version HOST_VERSION = new Version("4.0");
  static final Map<String, BModule> MODULES = new ConcurrentHashMap<>();
  private final String name;

  private BModule(String name) { this.name = name; }

  /** A class's module is named by the first three parts of its package. */
  static BModule forClass(Class<?> cls) {
    String[] parts = cls.getPackageName().split("\\.");
    return make(String.join(".", java.util.Arrays.copyOf(parts, Math.min(3, parts.length))));
  }

  /** The module of the name, made on first use (a lexicon names its module). */
  public static BModule make(String name) { return MODULES.computeIfAbsent(name, BModule::new); }

  public static BModule find(String name) { return name == null ? null : MODULES.get(name); }

  public String getModuleName() { return name; }

  public Version getVendorVersion() { return HOST_VERSION; }

  public void checkVendor(String vendor, Version minVersion) {
    if (getVendorVersion().compareTo(minVersion) < 0) {
      throw new ModuleIncompatibleException(name + " " + getVendorVersion() + " < " + minVersion);
    }
  }

  public String toString() { return name; }
}
