// Stand-in for the sibling module: view of the alarms of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import java.util.HashMap;
import java.util.Map;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

public abstract class BAlarmsView extends BWidget {
  /** The alarm id of the wall-module communication alarm. */
  public interface AlarmLogic { int getAlarmIDForWMComm(); }

  protected BIApplication objApplication;
  protected ISpyderDevice objDevice;
  protected Lexicon lexicon = Lexicon.make("honeywellXL10NextGen");
  protected Map mapErrorDetails = new HashMap();
  protected AlarmLogic objAlarmLogic = () -> -1;
  private final java.util.List<Integer> rows = new java.util.ArrayList<>();

  protected void populateTableRows(int alarmId) { rows.add(alarmId); }
}
