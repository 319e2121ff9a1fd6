// Stand-in for the sibling module: the controller's units catalogue (a small made-up one).
package com.honeywell.honeywellXL10NextGen.networkInterface.units;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.baja.sys.BFacets;
import javax.baja.sys.BNumber;
import javax.baja.units.BUnit;

public final class SpyderUnits {
  /** category, name (as the host names units; "null" unitless), symbol, type, index, min, max, resolution, precision[, enum tags] */
  private static final String[] CATALOGUE = {
    "temperature,celsius,°C,analog,62,-40,150,0.1,1",
    "temperature,fahrenheit,°F,analog,64,-40,302,0.1,1",
    "temperature,kelvin degrees,Δ°C,analog,121,-100,100,0.1,1",
    "ratio,percent,%,analog,98,0,100,0.1,1",
    "time,second,s,analog,73,0,65535,1,0",
    "time,minute,min,analog,72,0,65535,1,0",
    "pressure,pascal,Pa,analog,53,-10000,10000,1,0",
    "flow,liters per second,l/s,analog,87,0,10000,0.1,1",
    "unitless,null,,analog,95,-3.4E38,3.4E38,0.01,2",
    "enum,onOff,on/off,enum,0,0,1,1,0,off;on",
    "enum,occupancy,occ,enum,1,0,3,1,0,occupied;unoccupied;bypass;standby",
  };
  private static SpyderUnits instance;

  private final Map<String, Category> categories = new LinkedHashMap<>();
  private final Map<Integer, String[]> enumTags = new LinkedHashMap<>();

  private SpyderUnits() {
    for (String line : CATALOGUE) {
      String[] f = line.split(",", -1);
      categories.computeIfAbsent(f[0], Category::new).add(new Units(f[1], f[2], f[3], Integer.parseInt(f[4]),
          Float.parseFloat(f[5]), Float.parseFloat(f[6]), Float.parseFloat(f[7]), Integer.parseInt(f[8])));
      if (f.length > 9) {
        enumTags.put(Integer.parseInt(f[4]), f[9].split(";"));
      }
    }
  }

  public static synchronized SpyderUnits getInstance() {
    if (instance == null) {
      instance = new SpyderUnits();
    }
    return instance;
  }

  /** Tags of the enumeration unit with the index, ordinals from 0; null for no such unit. */
  public String[] getEnumTags(int index) { return enumTags.get(index); }

  public Set<String> getCategoriesList() { return categories.keySet(); }

  public Category getCategoryByName(String name) { return categories.get(name); }

  /** The category holding a unit of that name or symbol. */
  public Category getCategoryByUnitName(String unitName) {
    for (Category c : categories.values()) {
      if (c.getUnitByName(unitName) != null) {
        return c;
      }
    }
    return null;
  }

  public BUnit getUnit(String categoryName, String unitName) {
    Category c = getCategoryByName(categoryName);
    Units u = c == null ? null : c.getUnitByName(unitName);
    return u == null ? BUnit.NULL : u.toBUnit();
  }

  public BUnit getBUnit(String unitName) {
    Category c = getCategoryByUnitName(unitName);
    return c == null ? BUnit.NULL : c.getUnitByName(unitName).toBUnit();
  }

  /** [min, max] of the facets' limits, else of the unit's range. */
  public static float[] getRange(BFacets facets, String unitName) {
    Category c = getInstance().getCategoryByUnitName(unitName);
    Units u = c == null ? null : c.getUnitByName(unitName);
    float min = facets != null && facets.get("min") instanceof BNumber n ? (float) n.getDouble() : u == null ? -Float.MAX_VALUE : u.getMin();
    float max = facets != null && facets.get("max") instanceof BNumber n ? (float) n.getDouble() : u == null ? Float.MAX_VALUE : u.getMax();
    return new float[] {min, max};
  }

  /** Converts between units of the catalogue; temperatures by their scales, other units unchanged. */
  public static double convert(BUnit from, BUnit to, double v) {
    String f = from == null ? "" : from.getUnitName();
    String t = to == null ? "" : to.getUnitName();
    if (f.equals("celsius") && t.equals("fahrenheit")) {
      return v * 9 / 5 + 32;
    }
    if (f.equals("fahrenheit") && t.equals("celsius")) {
      return (v - 32) * 5 / 9;
    }
    return v;
  }
}
