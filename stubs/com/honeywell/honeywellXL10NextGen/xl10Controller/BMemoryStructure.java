// Stand-in for the sibling module: memory structure of a controller model (name, start, range).
package com.honeywell.honeywellXL10NextGen.xl10Controller;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BMemoryStructure extends BStruct {
  public static final Property start = newProperty(0, 0, null);
  public static final Property range = newProperty(0, 0, null);

  public BMemoryStructure() { }

  public BMemoryStructure(int start, int range) { setInt(BMemoryStructure.start, start, null); setInt(BMemoryStructure.range, range, null); }

  public int getStartLoc() { return getInt(start); }
  public int getRange() { return getInt(range); }
}
