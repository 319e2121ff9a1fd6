// Stand-in for the sibling module: the custom enumerations of a point (name -> range, one dynamic slot each) and the one in use.
package com.honeywell.honeywellXL10NextGen.points;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.*;

public class BEnumUtil extends BComponent {
  public static final Property currentSelection = newProperty(0, "", null);

  public String getCurrentSelection() { return getString(currentSelection); }

  public void setCurrentSelection(String name) { setString(currentSelection, name == null ? "" : name, null); }

  /** Adds the enumeration, or replaces the range of one with that name. */
  public void addEnum(String name, BEnumRange range) {
    Property p = getProperty(name);
    if (p != null && p != currentSelection) {
      set(p, range);
    } else {
      add(name, range);
    }
  }

  /** The range of the enumeration with that name, null if none. */
  public BEnumRange getEnumRange(String name) {
    Property p = getProperty(name);
    return p != null && get(p) instanceof BEnumRange r ? r : null;
  }

  public boolean isEnumWithNameExisting(String name) { return getEnumRange(name) != null; }

  public List<String> getAllEnumNames() {
    List<String> names = new ArrayList<>();
    for (Property p : getDynamicPropertiesArray()) {
      if (get(p) instanceof BEnumRange) {
        names.add(p.getName());
      }
    }
    return names;
  }

  public BEnumUtil getNewCopy() { return (BEnumUtil) newCopy(); }

  /** Traces the enumerations and the selection. */
  public void printEnums() {
    for (String n : getAllEnumNames()) {
      FunctionalBlockUIUtil.LOG.trace(n + " = " + getEnumRange(n));
    }
    FunctionalBlockUIUtil.LOG.trace("selection " + getCurrentSelection());
  }
}
