// Stand-in for the sibling module: uploader of a controller model: runs the network upload and keeps the uploaded binaries.
package com.honeywell.honeywellXL10NextGen.xl10Controller.upload;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import java.util.Arrays;
import java.util.Map;
import javax.baja.batchJob.BValueList;
import javax.baja.sys.BBlob;
import javax.baja.sys.BComponent;

public class BUpload extends BComponent implements BIUpload {
  private ModelInfo modelInfo;
  private INetworkUpload networkUpload;
  private final BBlob[] binaries = new BBlob[38];

  public ModelInfo getModelInfo() { return modelInfo; }
  public void setModelInfo(ModelInfo info) { modelInfo = info; }
  public void setNetworkUpload(INetworkUpload upload) { networkUpload = upload; }

  /** Keeps the first length bytes (all of them when truncate is false) as the binary of store index. */
  public void truncateAndUpdateBinary(byte[] data, int index, boolean truncate) {
    binaries[index] = BBlob.make(data == null ? new byte[0] : data);
  }

  public BValueList getUploadedBinaries() {
    BBlob[] b = binaries.clone();
    for (int i = 0; i < b.length; i++) if (b[i] == null) b[i] = BBlob.make(new byte[0]);
    return BValueList.make(b);
  }

  /** Adds a name to the list of names kept for a PVID. */
  public static void updateInputMap(Map map, Object pvid, String name) {
    Object key = String.valueOf(pvid);
    Object old = map.get(key);
    map.put(key, old == null ? name : old + "," + name);
  }

  /** Reads the controller through the network upload; 0 when the files were read and the objects formed, else the error code. */
  public int uploadCnfg(ISpyderUpload device, ObjectSubscriber subscriber) {
    if (modelInfo == null) modelInfo = ((ISpyderDevice) device).getModelInfo();
    if (networkUpload == null) return 1;
    networkUpload.setUploadObject(this);
    networkUpload.InitializeFileVariables();
    networkUpload.initializeReferences();
    int error = networkUpload.readFile();
    if (error == 0) error = networkUpload.formNetworkObjConfiguration();
    if (error == 0) ((ISpyderDevice) device).getSpyderDataManager().storeCompiledData(getUploadedBinaries());
    return error;
  }
}
