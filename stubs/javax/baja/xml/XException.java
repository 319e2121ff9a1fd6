// Stand-in for the host framework: an XML parse failure.
package javax.baja.xml;

public class XException extends RuntimeException {
  public XException(String message, Throwable cause) { super(message, cause); }
}
