// Stand-in for the sibling module: migration of components saved by older versions.
package com.honeywell.honeywellXL10NextGen.restorer;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.util.Version;

/** Reads the version a component was saved with (its "version" slot) and compares it with the current one. */
public class BVersionManager extends BObject {
  public static final Version CURRENT = new Version("1.0");

  protected boolean restoreFlag;
  protected Version compVer = CURRENT;

  public void restore(BComponent component) {
    BString saved = component.get("version") instanceof BString ? (BString) component.get("version") : null;
    compVer = saved == null ? new Version("0") : new Version(saved.getString());
    restoreFlag = compVer.compareTo(CURRENT) < 0;
  }

  public void setVersion(BComponent component, Context cx) {
    if (component.get("version") == null) component.add("version", BString.make(CURRENT.toString()), 0);
    else component.set("version", BString.make(CURRENT.toString()));
  }

  /** Clears the facets of a temperature set point field saved with stale ones. */
  public void correctNciTSPFacet(Object field) { }
}
