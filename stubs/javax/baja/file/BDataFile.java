// Stand-in for the host framework: a file reached through a file: or module: ord.
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javax.baja.sys.BObject;

public class BDataFile extends BObject implements BIFile {
  private final String url;

  public BDataFile(String url) { this.url = url; }

  public InputStream getInputStream() throws IOException { return new URL(url).openStream(); }

  public String toString() { return url; }
}
