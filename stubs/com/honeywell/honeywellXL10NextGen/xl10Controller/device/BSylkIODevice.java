// Stand-in for the sibling module: IO device on the controller bus.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIDevice;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIInfo;
import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;

public class BSylkIODevice extends BSylkTIDevice {
  public static final Property address = newProperty(0, 0, null);
  public static final Property cov = newProperty(0, BInteger.make(0), null);
  public static final Property sizeInProxyFile = newProperty(0, BInteger.make(0), null);

  /** The device's pins, by terminal. */
  protected final List<SylkPin> pins = new ArrayList<>();

  public int getAddress() { return getInt(address); }
  public BInteger getCOV() { return (BInteger) get(cov); }
  public BInteger getSizeInProxyFile() { return (BInteger) get(sizeInProxyFile); }

  /** The pin on the terminal, or null. */
  public SylkPin getPin(int terminal) {
    for (SylkPin p : pins) if (p.getTerminal() == terminal) return p;
    return null;
  }

  public List<SylkPin> getPinList(SylkPin.PinType type) {
    List<SylkPin> list = new ArrayList<>();
    for (SylkPin p : pins) if (p.getType() == type) list.add(p);
    return list;
  }

  /** Puts facets on the TI info of a pin. */
  public void updateSylkTiInfoFacets(String pin, javax.baja.sys.BFacets facets, String key) {
    for (BSylkTIInfo info : getAllTIInfo()) if (pin.equals(info.getName())) info.add(key, facets, 0);
  }

  public BSylkTIInfo[] getAllTIInfo() { return getChildren(BSylkTIInfo.class); }
}
