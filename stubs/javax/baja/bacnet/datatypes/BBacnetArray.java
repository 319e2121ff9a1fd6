// Stand-in for the host framework: a BACnet array property value; its elements are the children element1..n.
package javax.baja.bacnet.datatypes;

import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public class BBacnetArray extends BComponent
{

  private final Type elementType;

  public BBacnetArray() { this(BValue.TYPE); }

  public BBacnetArray(Type elementType) { this.elementType = elementType; }

  /** An array of a fixed size, filled with the element type's default. */
  public BBacnetArray(Type elementType, int size)
  {
    this(elementType);
    for (int i = 1; i <= size; i++) add("element" + i, (BValue) elementType.getInstance());
  }

  public Type getElementType() { return elementType; }

  public BValue newCopy()
  {
    BBacnetArray copy = new BBacnetArray(elementType);
    for (Property p : getPropertiesArray()) copy.add(p.getName(), get(p).newCopy());
    return copy;
  }

  /** Replaces the elements. */
  public void setElements(List<BValue> values)
  {
    for (Property p : getDynamicPropertiesArray()) remove(p);
    for (int i = 0; i < values.size(); i++) add("element" + (i + 1), values.get(i));
  }
}
