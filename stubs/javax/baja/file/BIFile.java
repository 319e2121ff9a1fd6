// Stand-in for the host framework: a file object.
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;

public interface BIFile {
  InputStream getInputStream() throws IOException;
}
