// Stand-in for the host framework: "module:TypeName" naming a type.
package javax.baja.util;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BTypeSpec extends BSimple {
  public static final BTypeSpec NULL = new BTypeSpec("", "");
  public static final BTypeSpec DEFAULT = NULL;
  private final String module;
  private final String name;

  private BTypeSpec(String module, String name) {
    this.module = module;
    this.name = name;
  }

  public static BTypeSpec make(String module, String name) { return new BTypeSpec(module, name); }

  public static BTypeSpec make(String spec) {
    int i = spec == null ? -1 : spec.indexOf(':');
    return i < 0 ? new BTypeSpec("", spec == null ? "" : spec) : new BTypeSpec(spec.substring(0, i), spec.substring(i + 1));
  }

  /** The loaded type this spec names; TypeException when none. */
  public Type getResolvedType() {
    Type t = Sys.findType(module, name);
    if (t == null) {
      throw new javax.baja.sys.TypeException(toString());
    }
    return t;
  }

  public javax.baja.sys.BObject getInstance() { return getResolvedType().getInstance(); }

  public boolean equals(Object o) { return o instanceof BTypeSpec t && t.module.equals(module) && t.name.equals(name); }

  public int hashCode() { return toString().hashCode(); }

  public String toString() { return module + ":" + name; }
}
