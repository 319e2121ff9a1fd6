// Stand-in for the host framework: parses an XML stream into XElems.
package javax.baja.xml;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;

public class XParser {
  private final InputStream in;

  private XParser(InputStream in) { this.in = in; }

  public static XParser make(InputStream in) { return new XParser(in); }

  /** The root element. */
  public XElem parse() {
    try (InputStream s = in) {
      return new XElem(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(s).getDocumentElement());
    } catch (Exception e) {
      throw new XException(e.getMessage(), e);
    }
  }
}
