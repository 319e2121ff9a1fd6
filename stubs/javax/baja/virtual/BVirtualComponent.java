// Stand-in for the host framework: a component made on demand to show remote data.
package javax.baja.virtual;

import javax.baja.sys.BComponent;

public class BVirtualComponent extends BComponent {
}
