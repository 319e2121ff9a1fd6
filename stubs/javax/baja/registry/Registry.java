// Stand-in for the host framework: registry of installed modules.
package javax.baja.registry;

import javax.baja.sys.BModule;
import javax.baja.sys.ModuleNotFoundException;

public class Registry {
  /** Throws ModuleNotFoundException for an unknown name. */
  public BModule getModule(String name) {
    BModule m = BModule.find(name);
    if (m == null) {
      throw new ModuleNotFoundException(name);
    }
    return m;
  }
}
