// Stand-in for the host framework: a link from a source slot to a slot of the component holding the link.
package javax.baja.sys;

import javax.baja.naming.BOrd;

public class BLink extends BStruct {
  public static final Property sourceOrd = newProperty(0, BOrd.NULL, null);
  public static final Property sourceSlotName = newProperty(0, "", null);
  public static final Property targetSlotName = newProperty(0, "", null);
  public static final Property enabled = newProperty(0, true, null);
  private Knob knob;

  public BLink() { }

  public BLink(BOrd source, String sourceSlot, String targetSlot, boolean isEnabled) {
    setSourceOrd(source);
    setSourceSlotName(sourceSlot);
    setTargetSlotName(targetSlot);
    setEnabled(isEnabled);
  }

  public BOrd getSourceOrd() { return (BOrd) get(sourceOrd); }

  public void setSourceOrd(BOrd v) { set(sourceOrd, v, null); }

  public String getSourceSlotName() { return getString(sourceSlotName); }

  public void setSourceSlotName(String v) { setString(sourceSlotName, v, null); }

  public String getTargetSlotName() { return getString(targetSlotName); }

  public void setTargetSlotName(String v) { setString(targetSlotName, v, null); }

  public boolean getEnabled() { return getBoolean(enabled); }

  public boolean isEnabled() { return getEnabled(); }

  public void setEnabled(boolean v) { setBoolean(enabled, v, null); }

  public BComponent getTargetComponent() { return getParentComponent(); }

  public Slot getTargetSlot() {
    BComponent t = getTargetComponent();
    return t == null ? null : t.getSlot(getTargetSlotName());
  }

  /** Resolves the source ord against the target's tree; null when it does not resolve. */
  public BComponent getSourceComponent() {
    BComponent t = getTargetComponent();
    if (t == null || getSourceOrd().isNull()) {
      return null;
    }
    try {
      return getSourceOrd().resolve(t).get() instanceof BComponent c ? c : null;
    } catch (RuntimeException e) {
      return null;
    }
  }

  public Slot getSourceSlot() {
    BComponent s = getSourceComponent();
    return s == null ? null : s.getSlot(getSourceSlotName());
  }

  public boolean isActive() { return knob != null; }

  /** Puts a knob on the source component (when it resolves) and tells it knobAdded. */
  public void activate() { activate(getTargetComponent(), null); }

  void activate(BComponent target, Context cx) {
    BComponent source = getSourceComponent();
    if (source == null || knob != null) {
      return;
    }
    knob = new Knob(this, source);
    source.knobs.add(knob);
    source.knobAdded(knob, cx);
  }

  public void deactivate() { deactivate(null); }

  void deactivate(Context cx) {
    if (knob != null) {
      BComponent source = knob.getSourceComponent();
      source.knobs.remove(knob);
      Knob k = knob;
      knob = null;
      source.knobRemoved(k, cx);
    }
  }

  /** Carries a new source value to the target slot: a property is set, an action is invoked. */
  void propagate(BValue value) {
    BComponent t = getTargetComponent();
    Slot s = getTargetSlot();
    if (!getEnabled() || t == null || s == null) {
      return;
    }
    if (s instanceof Property p) {
      t.set(p, value == null ? null : value.newCopy());
    } else if (s instanceof Action a) {
      t.invoke(a, value);
    }
  }
}
