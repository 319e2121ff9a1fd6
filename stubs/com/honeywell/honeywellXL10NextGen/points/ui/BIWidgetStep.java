// Stand-in for the sibling module: one screen of the advanced point dialog.
package com.honeywell.honeywellXL10NextGen.points.ui;

import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import java.util.Map;
import javax.baja.ui.BWidget;

public interface BIWidgetStep {
  BWidget getContent();

  String getTitle();

  void resetValues(BIOPointInterface point);

  void load();

  AdvDlgValidationError save();

  void updateBeanMap(Map map);

  String getHelpFile();

  int getScreenWidth();
}
