// Stand-in for the host framework: a component that makes virtual components for remote data.
package javax.baja.virtual;

import javax.baja.sys.BComponent;

public class BVirtualGateway extends BComponent {
}
