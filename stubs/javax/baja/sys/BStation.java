// Stand-in for the host framework: the station root; start() makes it the running station (Sys.getStation()).
package javax.baja.sys;

public class BStation extends BComponent {
  public static final Property stationName = newProperty(0, "station", null);
  public static final Type TYPE = Sys.loadType(BStation.class);

  public Type getType() { return TYPE; }

  public String getStationName() { return getString(stationName); }

  public void setStationName(String v) { setString(stationName, v, null); }

  /** Sets this as the running station, then starts the whole tree. */
  public void start() {
    Sys.station = this;
    super.start();
  }

  public void stop() {
    super.stop();
    if (Sys.station == this) {
      Sys.station = null;
    }
  }
}
