// Stand-in for the host framework: holds submitted jobs; the one in the running station, else a standalone one.
package javax.baja.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;

public class BJobService extends BComponent {
  private static BJobService offline;

  /** The first BJobService in the running station's tree (one is added when missing); with no station, a standalone one. */
  public static synchronized BJobService find() {
    if (Sys.getStation() != null) {
      BJobService s = find(Sys.getStation());
      if (s == null) {
        s = new BJobService();
        Sys.getStation().add("JobService", s);
      }
      return s;
    }
    if (offline == null) {
      offline = new BJobService();
    }
    return offline;
  }

  private static BJobService find(BComponent c) {
    if (c instanceof BJobService s) {
      return s;
    }
    for (BComponent k : c.getChildComponents()) {
      BJobService s = find(k);
      if (s != null) {
        return s;
      }
    }
    return null;
  }
}
