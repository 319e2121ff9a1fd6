// Stand-in for the host framework: the BACnet network of a station, with its communication layer.
package javax.baja.bacnet;

import com.tridium.bacnet.stack.BBacnetStack;

import javax.baja.bacnet.config.BBacnetDeviceObject;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.driver.BDeviceNetwork;

public class BBacnetNetwork extends BDeviceNetwork
{
  private static volatile BBacnetNetwork current;
  /** The station's own BACnet device; unconfigured (instance 4194303) in the stand-in. */
  private static final BBacnetDeviceObject LOCAL_DEVICE = new BBacnetDeviceObject();

  private final BBacnetStack comm = new BBacnetStack(this);

  public BBacnetNetwork() { current = this; }

  public void started() throws Exception
  {
    super.started();
    current = this;
  }

  /** The station's BACnet network: the one last started (or made). */
  public static BBacnetNetwork bacnet() { return current; }

  public static BBacnetDeviceObject localDevice() { return LOCAL_DEVICE; }

  public BBacnetComm getBacnetComm() { return comm; }

  /** The BACnet devices of this network, also those inside device folders. */
  public BBacnetDevice[] getDeviceList()
  {
    return java.util.Arrays.stream(getDevices()).filter(d -> d instanceof BBacnetDevice).toArray(BBacnetDevice[]::new);
  }
}
