// Stand-in for the host framework: an object address, e.g. "station:|slot:/a/b", "h:1f", "file:path", "module://module/path".
package javax.baja.naming;

import java.io.File;
import javax.baja.file.BDataFile;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds an address string and resolves it by splitting on "|" and handling each part by its scheme
 * (station root, slot path, handle, file or class-path module resource), each part starting from
 * the last component reached; any other scheme, or a part that finds nothing, throws
 * UnresolvedException.
 */
public final class BOrd extends BSimple {
  public static final BOrd NULL = new BOrd("null");
  public static final BOrd DEFAULT = NULL;
  public static final Type TYPE = Sys.loadType(BOrd.class);
  private final String ord;

  private BOrd(String ord) { this.ord = ord; }

  /** null, "" and "null" give NULL. */
  public static BOrd make(String s) { return s == null || s.isEmpty() || s.equals("null") ? NULL : new BOrd(s); }

  public boolean isNull() { return this == NULL || ord.equals("null"); }

  public BObject get() { return resolve(null).get(); }

  public BObject get(BObject base) { return resolve(base).get(); }

  /** Resolves against the tree of base (a component or component space), or the running station when base is null. */
  public OrdTarget resolve(BObject base) {
    BComponent current = base instanceof BComponent c ? c
        : base instanceof BComponentSpace s ? s.getRootComponent() : Sys.getStation();
    BObject result = current;
    for (String part : ord.split("\\|")) {
      String p = part.trim();
      int colon = p.indexOf(':');
      String scheme = colon < 0 ? "" : p.substring(0, colon);
      String body = colon < 0 ? p : p.substring(colon + 1);
      BComponent root = current == null ? null : current.getRootComponent();
      switch (scheme) {
        case "local", "station" -> result = current = root;
        case "slot" -> result = slot(body.startsWith("/") ? root : current, body);
        case "h" -> result = (Object) BComponent.forHandle(body) instanceof BComponent c && (root == null || c.getRootComponent() == root) ? c : null;
        case "file" -> result = new BDataFile(new File(body.startsWith("^") ? Sys.getBajaHome() + "/" + body.substring(1) : body).toURI().toString());
        case "module" -> result = new BDataFile(moduleResource(body));
        default -> throw new UnresolvedException(ord);
      }
      if (result == null) {
        throw new UnresolvedException(ord);
      }
      if (result instanceof BComponent c) {
        current = c;
      }
    }
    if (result == null) {
      throw new UnresolvedException(ord);
    }
    return new OrdTarget(this, result);
  }

  private static BObject slot(BComponent from, String body) {
    BObject o = from;
    for (String n : body.split("/")) {
      if (n.isEmpty() || n.equals(".") || o == null) {
        continue;
      }
      if (n.equals("..")) {
        o = o instanceof BComplex c ? c.getParent() : null;
      } else {
        BValue v = o instanceof BComplex c ? c.get(SlotPath.unescape(n)) : null;
        o = v;
      }
    }
    return o;
  }

  /** "//module/path" names a resource on the class path ("path"). */
  private static String moduleResource(String body) {
    String path = body.replaceFirst("^//[^/]*/", "");
    java.net.URL url = BOrd.class.getClassLoader().getResource(path);
    if (url == null) {
      throw new UnresolvedException("module:" + body);
    }
    return url.toString();
  }

  public boolean equals(Object o) { return o instanceof BOrd b && b.ord.equals(ord); }

  public int hashCode() { return ord.hashCode(); }

  public String toString() { return ord; }

  public BObject decodeFromString(String s) { return make(s); }
}
