// Stand-in for the host framework: the driver part of a proxy point (where its value comes from).
package javax.baja.driver.point;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BProxyExt extends BComponent
{
  public static final Property deviceFacets = newProperty(0, BFacets.NULL, null);

  /** The type of device extension this proxy belongs under. */
  public abstract Type getDeviceExtType();

  public void setDeviceFacets(BFacets v) { set(deviceFacets, v); }

  /** Makes the value properties fit the point's type; the stand-in's proxies hold values of their declared types already. */
  public void checkStatusValueTypes() { }
}
