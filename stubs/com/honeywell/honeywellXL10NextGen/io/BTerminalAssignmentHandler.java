// Stand-in for the sibling module: counts the physical IO in use under a device or application.
package com.honeywell.honeywellXL10NextGen.io;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.*;

public class BTerminalAssignmentHandler extends BComponent implements BITerminalAssignmentHandler {
  public static final Type TYPE = Sys.loadType(BTerminalAssignmentHandler.class);

  private Object container;

  @Override public Type getType() { return TYPE; }

  @Override public void setContainer(Object c) { container = c; }

  @Override public int getAnalogInputUsage(boolean includeBusIO) { return count(BModulatingInput.class, includeBusIO); }

  @Override public int getAnalogOutputUsage(boolean includeBusIO) { return count(BModulatingOutput.class, includeBusIO); }

  @Override public int getDigitalInputUsage(boolean includeBusIO) { return count(BBinaryInput.class, includeBusIO); }

  @Override public int getDigitalOutputUsage(boolean includeBusIO) { return count(BBinaryOutput.class, includeBusIO); }

  /** Terminals are assigned in their own order: an address's order is its terminal number. */
  @Override public int getOrderOfIO(IOAddressDetails address) {
    int[] a = address == null ? new int[0] : address.getAddresses();
    return a.length == 0 ? -1 : a[0];
  }

  private int count(Class<? extends BIOComponent> kind, boolean includeBusIO) {
    int n = 0;
    for (BIOComponent io : ios(container instanceof BComponent c ? c : null, new ArrayList<>())) {
      if (kind.isInstance(io) && io.getTerminal1() != -1 && (includeBusIO || !io.isSylkIO())) {
        n++;
      }
    }
    return n;
  }

  private static List<BIOComponent> ios(BComponent c, List<BIOComponent> acc) {
    for (BComponent k : c == null ? new BComponent[0] : c.getChildComponents()) {
      if (k instanceof BIOComponent io) {
        acc.add(io);
      }
      ios(k, acc);
    }
    return acc;
  }
}
