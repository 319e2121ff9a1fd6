// Stand-in for the sibling module: what input and output points share.
package com.honeywell.honeywellXL10NextGen.points;

import com.honeywell.honeywellXL10NextGen.io.BIOComponent;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import javax.baja.control.BNumericPoint;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.*;

/**
 * A point holds its type, facets and value. When it starts or stops under a macro, it tells the
 * network interface managers of its application, which create or remove its network object.
 */
abstract class BIOPoint extends BNumericPoint implements BIOPointInterface {
  public static final Property pointType = newProperty(0, BXL10NextGenPointType.xl10_constant, null);
  public static final Property out = newProperty(Flags.READONLY, new BStatusNumeric(), null);
  /** Id of the point's value in the compiled application, -1 until compiled. */
  public static final Property pvid = newProperty(Flags.HIDDEN, -1, null);

  public BXL10NextGenPointType getPointType() { return (BXL10NextGenPointType) get(pointType); }

  public void setPointType(BXL10NextGenPointType v) { set(pointType, v, null); }

  public BStatusNumeric getOut() { return (BStatusNumeric) get(out); }

  @Override public BXL10NextGenPointType getInternalTypeOfObject() { return getPointType(); }

  /** A running physical IO point about to take another physical IO type: the network interfaces hear of it first. */
  @Override public void set(Property p, BValue v, Context cx) {
    if (p == pointType && v != get(p) && isRunning() && BUtilityClass.isPointIOType(getPointType()) && BUtilityClass.isPointIOType((BXL10NextGenPointType) v)) {
      BIOComponent.ioModified(this, (BXL10NextGenPointType) v);
    }
    super.set(p, v, cx);
  }

  @Override public void setInternalTypeOfObject(BXL10NextGenPointType v) { setPointType(v); }

  @Override public BFacets getNetworkFacets(String fieldName) { return getFacets(); }

  @Override public void setInternalFacets(BFacets v) { set(facets, v == null ? BFacets.NULL : v, null); }

  @Override public void setNetworkFacets(String unitName, BFacets v) { setInternalFacets(v); }

  /** The ords of the network objects this point is exposed on: its BOrd slots. */
  @Override public BOrd[] getHandleOfHiddenObject() {
    return java.util.Arrays.stream(getPropertiesArray()).map(this::get)
        .filter(v -> v instanceof BOrd).toArray(BOrd[]::new);
  }

  @Override public String getUnitString() {
    Object u = getFacets().get("units");
    return u == null ? "" : u.toString();
  }

  @Override public String getPointValue() { return String.valueOf(getOut().getValue()); }

  @Override public boolean isPointInvalid() { return getOut().getStatus().isFault(); }

  @Override public boolean makePointInvalid() { return makePointInvalid(null); }

  public int getPVID() { return getInt(pvid); }

  @Override public boolean isPointInvalid(String niName) { return isPointInvalid(); }

  @Override public boolean makePointInvalidForNetwork(String niName) { return makePointInvalid(niName); }

  /** Replaces the old network object ords (all of this interface's, when none are given) by the new ones. */
  @Override public boolean updateHiddenObjectHandle(BOrd[] oldOrds, BOrd[] newOrds, String niName) {
    java.util.List<BOrd> old = oldOrds == null ? null : java.util.List.of(oldOrds);
    for (Property p : getDynamicPropertiesArray()) {
      if (get(p) instanceof BOrd o && (old == null ? p.getName().startsWith(niName) : old.contains(o))) {
        remove(p);
      }
    }
    for (BOrd o : newOrds == null ? new BOrd[0] : newOrds) {
      int i = 1;
      while (getProperty(niName + i) != null) {
        i++;
      }
      add(niName + i, o, Flags.HIDDEN);
    }
    return true;
  }

  @Override public boolean makePointInvalid(String unitName) {
    getOut().setStatus(javax.baja.status.BStatus.fault);
    return true;
  }

  @Override public void started() throws Exception {
    super.started();
    for (BINIManager m : niManagers()) {
      m.niObjectStarted(this);
    }
  }

  @Override public void stopped() throws Exception {
    for (BINIManager m : niManagers()) {
      m.niObjectStopped(this);
    }
    super.stopped();
  }

  private BINIManager[] niManagers() {
    if (!(getParent() instanceof BIMacro macro)) {
      return new BINIManager[0];
    }
    BIMacro root = BUtilityClass.getRootMacroItem(macro);
    return root == null || root.getApplicationManager() == null
        ? new BINIManager[0] : root.getApplicationManager().getNIManagers(macro);
  }
}
