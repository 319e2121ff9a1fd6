// Stand-in for the sibling module: the point dialog of the controller's points.
package com.honeywell.honeywellXL10NextGen.points.ui;

import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import javax.baja.ui.BWidget;

public class BSpyderXL10PointDialogUI extends BXL10PointDialogUI {
  public BSpyderXL10PointDialogUI(BIOPointInterface point, BWidget owner) { super(point, owner); }
}
