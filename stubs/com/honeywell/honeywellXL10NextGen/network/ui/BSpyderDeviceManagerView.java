// Stand-in for the sibling module: device manager view listing the controllers of a network.
package com.honeywell.honeywellXL10NextGen.network.ui;

import com.honeywell.honeywellXL10NextGen.network.jobs.BBatchJobOpEnum;
import java.util.ArrayList;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.table.DefaultTableModel;
import javax.baja.util.Lexicon;

public abstract class BSpyderDeviceManagerView extends BWidget {
  public static final Lexicon lx = Lexicon.make("honeywellXL10NextGen");

  protected String strNetwork;
  protected BLabel lblCountValue = new BLabel();
  private String captionForSetAutoMode;
  private ArrayList deviceList = new ArrayList();
  private final DefaultTableModel model = new DefaultTableModel();

  public ArrayList getDeviceList() { return deviceList; }

  public void setDeviceList(ArrayList list) { deviceList = list; }

  public void setCaptionForSetAutoMode(String caption) { captionForSetAutoMode = caption; }

  public void updateModeStatusValue(ArrayList devices) { }

  protected void doLoadValue(BObject value, Context cx) throws Exception {
    if (value instanceof BComponent) populateDeviceList(model, (BComponent) value, 3);
  }

  /** Opens the view on a network or device folder. */
  public void loadValue(BObject value) throws Exception { doLoadValue(value, null); }

  /** Runs the batch operation on every listed device: a job of the operation's type made for the device, submitted in turn. */
  public javax.baja.naming.BOrd[] doBatchOperation(BBatchJobOpEnum op) throws Exception {
    Class<?> jobClass = getBatchOpJobType(op).getInstance().getClass();
    javax.baja.naming.BOrd[] ords = new javax.baja.naming.BOrd[deviceList.size()];
    for (int i = 0; i < ords.length; i++) {
      Object device = deviceList.get(i);
      for (java.lang.reflect.Constructor<?> c : jobClass.getConstructors()) {
        if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(device)) {
          ords[i] = ((javax.baja.job.BJob) c.newInstance(device)).submit(null);
        }
      }
    }
    return ords;
  }

  protected abstract void populateDeviceList(DefaultTableModel model, BComponent root, int colCount);

  public abstract Type getBatchOpJobType(BBatchJobOpEnum op);
}
