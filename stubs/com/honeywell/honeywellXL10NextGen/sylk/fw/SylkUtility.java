// Stand-in for the sibling module: helpers for bus IO devices and the bus devices of an application.
package com.honeywell.honeywellXL10NextGen.sylk.fw;

import com.honeywell.honeywellXL10NextGen.io.BIOComponent;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.IMOTerminal;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.*;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.SylkPin;
import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.*;

public final class SylkUtility {
  private SylkUtility() { }

  /** Every bus device in the application, in tree order. */
  public static BISylkDevice[] getAllSylkDevices(BIApplication application) {
    List<BISylkDevice> list = new ArrayList<>();
    collect((BComponent) application, list);
    return list.toArray(new BISylkDevice[0]);
  }

  private static void collect(BComponent c, List<BISylkDevice> list) {
    for (BComponent k : c.getChildren(BComponent.class)) {
      if (k instanceof BISylkDevice d) list.add(d);
      collect(k, list);
    }
  }

  public static BISylkDevice getSylkDevice(BIApplication application, int address) {
    for (BISylkDevice d : getAllSylkDevices(application)) if (d.getSylkAddress() == address) return d;
    return null;
  }

  /** Adds the terminal's pins as fields of the IO device at the address: input pins to its output group, output pins to its input group. */
  public static void addSylkTiInfo(BComponent terminalDetails, int address, BIOTerminal terminal) {
    if (!(terminalDetails.getParent() instanceof ISpyderDevice device)) return;
    BSylkIODevice io = ioDevice(device, address);
    if (io == null) return;
    addPinField(io, io.getPin(terminal.getTerminal1()), terminal);
    if (terminal instanceof IMOTerminal mo) addPinField(io, io.getPin(mo.getTerminal2()), terminal);
  }

  private static void addPinField(BSylkIODevice io, SylkPin pin, BIOTerminal terminal) {
    if (pin == null) return;
    boolean in = pin.getType() == SylkPin.PinType.ANALOG_INPUT || pin.getType() == SylkPin.PinType.DIGITAL_INPUT;
    Class<? extends BSylkTIInfo> cls = in ? BSylkTIOutput.class : BSylkTIInput.class;
    BSylkTIInfo[] groups = io.getChildren(cls);
    BSylkTIInfo group = groups.length > 0 ? groups[0] : null;
    if (group == null) {
      io.createSylkTIStructure();
      groups = io.getChildren(cls);
      if (groups.length == 0) return;
      group = groups[0];
    }
    if (group.getField(pin.getDisplayName()) != null) return;
    boolean digital = pin.getType() == SylkPin.PinType.DIGITAL_INPUT || pin.getType() == SylkPin.PinType.DIGITAL_OUTPUT;
    BSylkTIField field = new BSylkTIField();
    if (digital) field.setValue(BBoolean.FALSE);
    if (terminal.get("objectId") instanceof BInteger id) field.set(BSylkTIField.refOnDevice, id);
    group.add(pin.getDisplayName(), field);
  }

  private static BSylkIODevice ioDevice(ISpyderDevice device, int address) {
    BSylkTIFolder folder = device == null ? null : device.getSylkTIFolder();
    return folder != null && folder.getDeviceByAddress(address) instanceof BSylkIODevice io ? io : null;
  }

  private static BSylkIODevice ioDevice(BIOComponent ioComp) {
    BIMacro root = BUtilityClass.getRootMacroItemFromComp(ioComp);
    return ioDevice(root == null ? null : root.getSpyder(), ioComp.getSylkAddress());
  }

  /** Display name of the IO device's pin that the IO component is wired to, or null. */
  public static String getSylkPinNameByIOComp(BIOComponent ioComp) {
    BSylkIODevice io = ioDevice(ioComp);
    SylkPin pin = io == null ? null : io.getPin(ioComp.getTerminal1());
    return pin == null ? null : pin.getDisplayName();
  }

  /** Name of the field group that holds the IO component's pin (or the named pin), or null. */
  public static String getSylkTiInfoNameByIOComp(BIOComponent ioComp, String groupName, String pinName) {
    return infoName(ioDevice(ioComp), groupName, pinName != null ? pinName : getSylkPinNameByIOComp(ioComp));
  }

  public static String getSylkTiInfoNameByIOComp(ISpyderDevice device, int address, BIOComponent ioComp, String groupName, String pinName) {
    if (ioComp != null) return getSylkTiInfoNameByIOComp(ioComp, groupName, pinName);
    return infoName(ioDevice(device, address), groupName, pinName);
  }

  private static String infoName(BSylkIODevice io, String groupName, String pinName) {
    if (io == null || pinName == null) return null;
    for (BSylkTIInfo info : io.getAllTIInfo())
      if ((groupName == null || groupName.equals(info.getName())) && info.getField(pinName) != null) return info.getName();
    return null;
  }
}
