// Stand-in for the sibling module: download steps of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.download;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;
import javax.baja.batchJob.BValueList;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.LocalizableRuntimeException;

public class BSpyderDownloadUtility extends BObject {
  private static final Map<Object, String> STATUS = new WeakHashMap<>();
  private static final String RETRY = "retryDownload";

  private final ISpyderDownload device;

  public BSpyderDownloadUtility(ISpyderDownload device) { this.device = device; }

  static synchronized void setStatus(Object device, String status) { STATUS.put(device, status); }

  static void removeBusyProperty(ISpyderDownload device) {
    try { BUtilityClass.removeDownloadUploadProperty((BComponent) device); } catch (RuntimeException e) { }
  }

  /** Last state of the download of this device ("" before the first one). */
  public synchronized String getDownloadStatus() { String s = STATUS.get(device); return s == null ? "" : s; }

  /** The device's controller model must be one the model data knows. */
  public void checkModel() {
    if (((ISpyderDevice) device).getModelInfo() == null)
      throw new LocalizableRuntimeException("honeywellXL10NextGen", "unknownModel");
  }

  public void preSpyderDownload() { checkModel(); }

  /** Compiles if needed, writes the compiled stores with the model's file writer, then ends the download. */
  public void beginDownload() {
    ISpyderDevice dev = (ISpyderDevice) device;
    try {
      ((ISpyderCompile) device).beginCompile(null, -1, false);
      IDeviceFileWriter writer = device.getDeviceFileWriter();
      if (writer == null) device.setDeviceFileWriter(writer = makeWriter(dev.getModelInfo()));
      BValueList data = dev.getSpyderDataManager().getCompiledData();
      boolean ok = device.getQuickDownloadFlag() ? writer.quickDownload(dev, data) : writer.download(dev, data, device.getFullDownloadFlag());
      if (!ok) throw new LocalizableRuntimeException("honeywellXL10NextGen", "downloadFailed");
      device.endSpyderDownload();
      setStatus(device, "downloaded");
    } catch (RuntimeException e) {
      setStatus(device, "failed");
      throw e;
    } catch (Exception e) {
      setStatus(device, "failed");
      throw new LocalizableRuntimeException("honeywellXL10NextGen", "downloadFailed", e);
    }
  }

  private IDeviceFileWriter makeWriter(ModelInfo info) throws Exception {
    if (info == null || info.getFileWriterClassName() == null) throw new LocalizableRuntimeException("honeywellXL10NextGen", "noFileWriter");
    Class<?> cls = Class.forName(info.getFileWriterClassName());
    for (Constructor<?> c : cls.getConstructors())
      if (c.getParameterCount() == 1 && c.getParameterTypes()[0].isInstance(device)) return (IDeviceFileWriter) c.newInstance(device);
    return (IDeviceFileWriter) cls.getConstructor().newInstance();
  }

  public static void addRetryDownloadProp(BComponent device) {
    BComponent c = (BComponent) device;
    if (c.get(RETRY) == null) c.add(RETRY, BBoolean.TRUE, 0);
  }

  public static void removeRetryDownloadProp(BComponent device) {
    BComponent c = (BComponent) device;
    if (c.get(RETRY) != null) c.remove(RETRY);
  }

  public static void resetFlagsAndSetRevisionNumber(BComponent device, int revisionNumber) {
    removeRetryDownloadProp(device);
    BComponent c = (BComponent) device;
    if (c.getProperty("revisionNumber") != null) c.set("revisionNumber", javax.baja.sys.BInteger.make(revisionNumber));
  }
}
