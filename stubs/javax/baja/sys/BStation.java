// Stand-in for the host framework: the station root; start() makes it the running station (Sys.getStation()).
package javax.baja.sys;

public class BStation extends BComponent {
  public static final Property stationName = newProperty(0, "station", null);

  private boolean started;

  public String getStationName() { return getString(stationName); }

  /** Sets this as the running station, starts the whole tree, then calls stationStarted() on each complex in it, top down. */
  public void start() {
    Sys.station = this;
    super.start();
    started = true;
    stationStarted(this);
  }

  /** False while start() still starts (restores) the saved tree; true once it has. */
  public boolean isStationStarted() { return started; }

  private static void stationStarted(BComplex c) {
    try {
      c.stationStarted();
    } catch (Exception e) {
      System.err.println("stationStarted() failed in " + c.getType() + ": " + e);
    }
    java.util.List<BComplex> children = new java.util.ArrayList<>();
    for (Property p : c.getPropertiesArray()) {
      if (c.get(p) instanceof BComplex x) {
        children.add(x);
      }
    }
    for (BComplex x : children) {
      stationStarted(x);
    }
  }

  public void stop() {
    super.stop();
    if (Sys.station == this) {
      Sys.station = null;
    }
  }
}
