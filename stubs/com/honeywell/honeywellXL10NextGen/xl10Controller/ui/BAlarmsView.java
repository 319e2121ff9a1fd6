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
  private final java.util.List<ErrorDetails> rows = new java.util.ArrayList<>();

  /** Opens the view on a device: builds the alarm map of its application and shows the alarm status. */
  public void loadValue(javax.baja.sys.BObject value) {
    objDevice = (ISpyderDevice) value;
    com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic[] logics =
        ((javax.baja.sys.BComponent) value).getChildren(com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic.class);
    objApplication = logics.length == 0 ? null : logics[0];
    mapErrorDetails.clear();
    rows.clear();
    generateFDAlarmMap();
    displayAlarmStatus();
  }

  protected void generateFDAlarmMap() { }

  protected void displayAlarmStatus() { }

  /** Adds the alarm's row to the table. */
  protected void populateTableRows(int alarmId) { rows.add((ErrorDetails) mapErrorDetails.get(alarmId)); }

  /** The rows the table shows. */
  public ErrorDetails[] getTableRows() { return rows.toArray(new ErrorDetails[0]); }
}
