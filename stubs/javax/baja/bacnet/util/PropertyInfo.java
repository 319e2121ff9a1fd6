// Stand-in for the host framework: what the driver knows about a BACnet property's datatype.
package javax.baja.bacnet.util;

import javax.baja.sys.Type;

public final class PropertyInfo
{
  private final Type type;
  private final boolean array;
  private final boolean list;
  private final int size;

  public PropertyInfo(Type type, boolean array, boolean list, int size)
  {
    this.type = type;
    this.array = array;
    this.list = list;
    this.size = size;
  }

  /** Type spec of the value (of an element for arrays and lists), or null when unknown. */
  public String getType() { return type == null ? null : type.getTypeSpec().toString(); }

  public boolean isArray() { return array; }

  public boolean isList() { return list; }

  /** Fixed size of an array, 0 when it varies. */
  public int getSize() { return size; }

  /** Facet control of the property's display; the stand-in has none. */
  public String getFacetControl() { return ""; }
}
