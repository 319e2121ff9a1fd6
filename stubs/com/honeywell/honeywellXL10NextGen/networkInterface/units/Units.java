// Stand-in for the sibling module: one unit of the controller's units catalogue.
package com.honeywell.honeywellXL10NextGen.networkInterface.units;

import javax.baja.units.BUnit;

public class Units {
  private final String name;
  private final String symbol;
  private final String type;
  private final int index;
  private final float min;
  private final float max;
  private final float res;
  private final int precision;

  public Units(String name, String symbol, String type, int index, float min, float max, float res, int precision) {
    this.name = name;
    this.symbol = symbol;
    this.type = type;
    this.index = index;
    this.min = min;
    this.max = max;
    this.res = res;
    this.precision = precision;
  }

  public String getName() { return name; }

  public String getSymbol() { return symbol; }

  /** Data type of values in this unit ("analog", "enum", ...). */
  public String getType() { return type; }

  /** The unit's BACnet engineering unit number (or enumeration number for enum units). */
  public int getIndex() { return index; }

  public float getMin() { return min; }

  public float getMax() { return max; }

  public float getLow() { return min; }

  public float getHigh() { return max; }

  public float getRes() { return res; }

  public int getPrecision() { return precision; }

  public BUnit toBUnit() { return BUnit.make(name, symbol); }
}
