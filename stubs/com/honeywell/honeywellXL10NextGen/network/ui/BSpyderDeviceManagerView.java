// Stand-in for the sibling module: device manager view listing the controllers of a network.
package com.honeywell.honeywellXL10NextGen.network.ui;

import com.honeywell.honeywellXL10NextGen.network.jobs.BBatchJobOpEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BCompilationJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BLearnLogicJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadParameters;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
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
      javax.baja.job.BJob job = makeJob(jobClass, deviceList.get(i));
      if (job != null) ords[i] = job.submit(null);
    }
    return ords;
  }

  /** A job for one device: download with default parameters, compile not forced, learn logic given its device, others made with the device. */
  private static javax.baja.job.BJob makeJob(Class<?> jobClass, Object device) throws Exception {
    if (jobClass == BSpyderDownloadJob.class) return new BSpyderDownloadJob((ISpyderDownload) device, new BSpyderDownloadParameters());
    if (jobClass == BCompilationJob.class) return new BCompilationJob((ISpyderCompile) device, false);
    if (jobClass == BLearnLogicJob.class) {
      BLearnLogicJob job = new BLearnLogicJob();
      job.setDevice((ISpyderDevice) device);
      return job;
    }
    for (java.lang.reflect.Constructor<?> c : jobClass.getConstructors()) {
      if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(device)) return (javax.baja.job.BJob) c.newInstance(device);
    }
    return null;
  }

  protected abstract void populateDeviceList(DefaultTableModel model, BComponent root, int colCount);

  public abstract Type getBatchOpJobType(BBatchJobOpEnum op);
}
