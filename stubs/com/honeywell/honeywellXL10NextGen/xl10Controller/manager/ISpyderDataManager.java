// Stand-in for the sibling module: keeper of the compiled data of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.manager;

import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import java.util.Map;
import javax.baja.batchJob.BValueList;
import javax.baja.sys.BComponent;

public interface ISpyderDataManager {
  BValueList getCompiledData();
  void storeCompiledData(BValueList data);
  BComponent getFullProxyDataInfo();
  BComponent getOptimizedProxyDataInfo();
  void clearOptimizedProxyDataInfo();
  BComponent getCrcCorrectionProxyDataInfo();
  void clearCrcCorrectionProxyDataInfo();
  void updateControlNvRamBinaries(Map values);
  void removeNSList();
  void removeAIOffsetList();
  void updateNSOrAIOffsetList(BIOPointInterface point, float value);
  void updateNSOrAIOffsetList(BIOPointInterface point, INetworkObject networkObject, float value);
  void updateParamBinariesDuringSyncFromFieldDevice(byte[] scheduleData, byte[] holidayData, byte[] dlsData);
}
