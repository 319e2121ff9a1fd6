// Stand-in for the sibling module: the dialog that shows a point of the logic; it opens when made.
package com.honeywell.honeywellXL10NextGen.points.ui;

import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import javax.baja.sys.BComponent;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;

public class BXL10PointDialogUI extends BDialog {
  public BXL10PointDialogUI(BIOPointInterface point, BWidget owner) {
    super(owner, point instanceof BComponent c && c.getName() != null ? c.getName() : "", true);
    open();
  }
}
