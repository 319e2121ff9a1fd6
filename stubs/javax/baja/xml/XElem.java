// Stand-in for the host framework: an XML element (name, attributes, child elements).
package javax.baja.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XElem {
  private final String name;
  private final Map<String, String> attrs = new LinkedHashMap<>();
  private final List<XElem> kids = new ArrayList<>();

  XElem(org.w3c.dom.Element e) {
    name = e.getTagName();
    org.w3c.dom.NamedNodeMap a = e.getAttributes();
    for (int i = 0; i < a.getLength(); i++) {
      attrs.put(a.item(i).getNodeName(), a.item(i).getNodeValue());
    }
    for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof org.w3c.dom.Element k) {
        kids.add(new XElem(k));
      }
    }
  }

  public String name() { return name; }

  public XElem[] elems() { return kids.toArray(new XElem[0]); }

  /** The first child named n, or null. */
  public XElem elem(String n) { return kids.stream().filter(k -> k.name.equals(n)).findFirst().orElse(null); }

  /** Attribute value; XException when missing. */
  public String get(String attr) {
    String v = attrs.get(attr);
    if (v == null) {
      throw new XException("missing attribute " + attr + " in " + name, null);
    }
    return v;
  }

  public int geti(String attr) { return Integer.decode(get(attr).trim()); }

  public String toString() { return "<" + name + " " + attrs + ">"; }
}
