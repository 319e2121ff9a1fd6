// Stand-in for the host framework: a set of marked objects (for drag and drop or copy).
package javax.baja.space;

import javax.baja.sys.BObject;

public class Mark {
  private final BObject[] values;

  public Mark(BObject[] values) { this.values = values.clone(); }
}
