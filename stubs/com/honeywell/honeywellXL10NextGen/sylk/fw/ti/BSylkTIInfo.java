// Stand-in for the sibling module: a group of fields (config, input or output) of a bus IO device.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import java.util.HashSet;
import java.util.Set;
import javax.baja.sys.*;

public class BSylkTIInfo extends BComponent {
  /** Fields changed on the device side that the network objects have not taken over yet. */
  private final Set<String> modified = new HashSet<>();

  public BSylkTIField[] getFields() { return getChildren(BSylkTIField.class); }

  public BSylkTIField getField(String name) { return name != null && get(name) instanceof BSylkTIField f ? f : null; }

  public BFacets getTIFieldFacets(Slot slot) {
    BSylkTIField f = slot == null ? null : getField(slot.getName());
    return f == null ? BFacets.NULL : f.getFacets();
  }

  public void setTIFieldFacets(Slot slot, BFacets facets) {
    BSylkTIField f = slot == null ? null : getField(slot.getName());
    if (f != null) f.setFacets(facets);
  }

  public BSimple getTIFieldValue(String name) {
    BSylkTIField f = getField(name);
    return f == null ? null : f.getValue();
  }

  /** Sets the field's value; a changed value marks the field modified. */
  public void setTIFieldValue(String name, BSimple v) {
    BSylkTIField f = getField(name);
    if (f == null || v == null || v.equals(f.getValue())) return;
    f.setValue(v);
    modified.add(name);
  }

  public boolean isFieldModified(String name) { return modified.contains(name); }

  public void setFieldModified(String name, boolean flag) {
    if (flag) modified.add(name); else modified.remove(name);
  }

  /** Every field counts as taken over by the network objects. */
  void clearModified() { modified.clear(); }
}
