// Stand-in for the host framework: a BACnet list property value; its entries are the children.
package javax.baja.bacnet.datatypes;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public class BBacnetListOf extends BComponent
{

  private final Type elementType;

  public BBacnetListOf(Type elementType) { this.elementType = elementType; }
}
