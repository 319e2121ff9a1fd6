// Stand-in for the host framework: a component that makes virtual components for remote data.
package javax.baja.virtual;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BVirtualGateway extends BComponent {
  public static final Type TYPE = Sys.loadType(BVirtualGateway.class);
}
