// Stand-in for the host framework: a control point with facets and a proxy extension.
package javax.baja.control;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;

public abstract class BControlPoint extends BComponent {
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BComponent(), null);

  public BFacets getFacets() { return (BFacets) get(facets); }

  public void setFacets(BFacets v) { set(facets, v, null); }

  public BComponent getProxyExt() { return (BComponent) get(proxyExt); }

  public void setProxyExt(BComponent v) { set(proxyExt, v, null); }
}
