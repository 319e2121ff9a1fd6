// Stand-in for the host framework: a driver device with status, ping and upload.
package javax.baja.driver;

import javax.baja.driver.loadable.BUploadParameters;
import javax.baja.log.Log;
import javax.baja.status.BStatus;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(1, BStatus.ok, null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property faultCause = newProperty(1, "", null);

  public BStatus getStatus() { return (BStatus) get(status); }

  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  /** The status follows any change of enabled, whoever sets it. */
  public void changed(Property p, Context cx) { if (p == enabled) updateStatus(); }

  public boolean isDown() { return getStatus().isDown(); }

  public boolean isFault() { return getStatus().isFault(); }

  /** A fatal fault is a fault the device cannot leave by itself; the stand-in has none. */
  public boolean isFatalFault() { return false; }

  /** The network above this device, through any device folders. */
  public BDeviceNetwork getNetwork()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent())
      if (p instanceof BDeviceNetwork n) return n;
    return null;
  }

  public Log getLog() { return Log.getLog("driver"); }

  /** Checks the device is reachable; the device answers with pingOk or pingFail. */
  public void ping() { doPing(); }

  public void doPing() { }

  public void pingOk()
  {
    setString(faultCause, "", null);
    downCause = null;
    updateStatus();
  }

  public void pingFail(String cause)
  {
    downCause = cause == null ? "" : cause;
    setString(faultCause, downCause, null);
    updateStatus();
  }

  /** Reads the device's configuration into the station; see the subclass. */
  public void doUpload(BUploadParameters parameters, Context cx) throws Exception { }

  private String downCause;

  private void updateStatus()
  {
    int bits = getStatus().getBits() & ~(BStatus.DISABLED | BStatus.DOWN);
    if (!getBoolean(enabled)) bits |= BStatus.DISABLED;
    if (downCause != null) bits |= BStatus.DOWN;
    set(status, BStatus.make(bits));
  }
}
