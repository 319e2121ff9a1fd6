// Stand-in for the host framework: a component made on demand to show remote data.
package javax.baja.virtual;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVirtualComponent extends BComponent {
  public static final Type TYPE = Sys.loadType(BVirtualComponent.class);
}
