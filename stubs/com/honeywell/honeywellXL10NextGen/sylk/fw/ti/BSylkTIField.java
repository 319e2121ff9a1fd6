// Stand-in for the sibling module: one field (value with facets) of a bus IO device's info.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIField extends BComponent {
  public static final Property value = newProperty(0, BFloat.make(0f), null);
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  /** Reference of the field on the device (its object id there), -1 when none. */
  public static final Property refOnDevice = newProperty(0, -1, null);
  /** Folder reference of the field this one depends on, "" when none. */
  public static final Property dependsOn = newProperty(0, "", null);
  public static final Property label = newProperty(0, "", null);

  public BSimple getValue() { return (BSimple) get(value); }
  public void setValue(BSimple v) { set(value, v); }
  public BFacets getFacets() { return (BFacets) get(facets); }
  public void setFacets(BFacets f) { set(facets, f == null ? BFacets.NULL : f); }
  public int getRefOnDevice() { return getInt(refOnDevice); }
  public String getDependsOn() { return getString(dependsOn); }
  public String getLabel() { return getString(label); }
}
