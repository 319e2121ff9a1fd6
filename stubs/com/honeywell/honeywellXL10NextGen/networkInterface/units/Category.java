// Stand-in for the sibling module: a category of units (temperature, time, ...).
package com.honeywell.honeywellXL10NextGen.networkInterface.units;

import java.util.LinkedHashMap;
import java.util.Map;

public class Category {
  private final String name;
  private final Map<String, Units> units = new LinkedHashMap<>();

  public Category(String name) { this.name = name; }

  public String getName() { return name; }

  void add(Units u) { units.put(u.getName(), u); }

  /** The unit of that name or symbol. */
  public Units getUnitByName(String unitName) {
    for (Units u : units.values()) {
      if (u.getName().equalsIgnoreCase(unitName) || u.getSymbol().equals(unitName)) {
        return u;
      }
    }
    return null;
  }

  /** Units by name (sorted by name when asked). */
  public Map<String, Units> getUnitsByName(boolean sorted) { return sorted ? new java.util.TreeMap<>(units) : units; }
}
