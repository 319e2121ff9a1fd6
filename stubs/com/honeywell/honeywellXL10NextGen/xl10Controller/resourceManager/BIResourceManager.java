// Stand-in for the sibling module: resource manager of an application logic.
package com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager;

import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import javax.baja.sys.BComponent;
import javax.baja.ui.BWidget;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;

public interface BIResourceManager {
  IValidator getValidator();
  boolean isResourceManagerCheckEnabled();
  boolean getBResourceManagerChecking();
  int[] calculateMemoryForTheObject(BComponent component, BComponent other, int mode, boolean selection);
  int[][] calculateMemoryForThePoints(BIOPointInterface[] oldPoints, BIOPointInterface[] newPoints);
  void updateCounters(int[] counters);
  int updateMemoryForTheObject(int[] oldCounters, int[] newCounters);
  void addNotificationError(Object error);
  void addNotificationMessage(Object message);
  void raiseNotification(BWidget details, BWidget extra, int type, String title);
}
