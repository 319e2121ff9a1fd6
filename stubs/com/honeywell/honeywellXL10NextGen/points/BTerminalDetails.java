// Stand-in for the sibling module: the device's list of IO terminals, one child per physical IO point.
package com.honeywell.honeywellXL10NextGen.points;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.*;

/**
 * addIOTerminal hands the point to the add method of its kind, which a device-specific subclass
 * overrides to build its own terminal child; deleteIOTerminal removes the child and its bus IO pins.
 */
public class BTerminalDetails extends BComponent {
  public static final Type TYPE = Sys.loadType(BTerminalDetails.class);

  @Override public Type getType() { return TYPE; }

  public void addIOTerminal(BIOPointInterface point) {
    String name = ((BComponent) point).getName();
    if (name == null || get(name) != null) {
      return;
    }
    BXL10NextGenPointType t = point.getInternalTypeOfObject();
    if (t == BXL10NextGenPointType.xl10_do) {
      addBOTerminal(name, point);
    } else if (t == BXL10NextGenPointType.xl10_di) {
      addBITerminal(name, point);
    } else if (t == BXL10NextGenPointType.xl10_ao) {
      addMOTerminal(name, point);
    } else if (t == BXL10NextGenPointType.xl10_ai) {
      addMITerminal(name, point);
    }
  }

  public void deleteIOTerminal(String name) {
    if (name != null && get(name) instanceof BIOTerminal t) {
      handleSylkTerminalRemoval(t);
      remove(name);
    }
  }

  protected void addBOTerminal(String pointName, BIOPointInterface point) { }

  protected void addBITerminal(String pointName, BIOPointInterface point) { }

  protected void addMOTerminal(String pointName, BIOPointInterface point) { }

  protected void addMITerminal(String pointName, BIOPointInterface point) { }

  protected void handleSylkTerminalRemoval(BIOTerminal terminal) { }

  /** Terminals of a kind: 1 binary outputs, 2 binary inputs, 3 modulating outputs, 4 modulating inputs. */
  protected BComponent[] getPointsOfType(BComponent details, int type) {
    Class<?> kind = switch (type) {
      case 1 -> IBOTerminal.class;
      case 2 -> IBITerminal.class;
      case 3 -> IMOTerminal.class;
      case 4 -> IMITerminal.class;
      default -> null;
    };
    List<BComponent> out = new ArrayList<>();
    for (BComponent c : details == null || kind == null ? new BComponent[0] : details.getChildComponents()) {
      if (kind.isInstance(c)) {
        out.add(c);
      }
    }
    return out.toArray(new BComponent[0]);
  }

  public BComponent[] getBinaryOutputs() { return getPointsOfType(this, 1); }

  public BComponent[] getModulatingOutputs() { return getPointsOfType(this, 3); }

  public BComponent[] getModulatingInputs() { return getPointsOfType(this, 4); }

  public BComponent[] getListOfInputsAndOutputs() { return getChildren(BIOTerminal.class); }
}
