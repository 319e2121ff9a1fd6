// Stand-in for the sibling module: migration step of saved resource managers.
package com.honeywell.honeywellXL10NextGen.restorer;

import javax.baja.sys.BComponent;

public class BRMRestorer extends BVersionManager {
  public void restore(BComponent component) {
    super.restore(component);
    if (restoreFlag) restoreRM(component);
  }

  protected void restoreRM(BComponent component) { }
}
