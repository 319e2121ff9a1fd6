// Stand-in for the sibling module: job validating the application logic of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLonSpyderLogger;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import java.util.ArrayList;
import java.util.List;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BValidationJob extends BSimpleJob {
  public static final Type TYPE = Sys.loadType(BValidationJob.class);

  private final ISpyderValidate device;
  private boolean valid;

  public BValidationJob() { this(null); }

  public BValidationJob(ISpyderValidate device) { this.device = device; }

  /** Per application logic: creates its missing mandatory network objects, counts the memory of its IO points and network
   * objects, hands the counts to the resource manager, validates the points with the network objects of its NI folders and
   * logs what the validator logged. */
  public void run(Context cx) throws Exception {
    ISpyderDevice dev = (ISpyderDevice) device;
    valid = true;
    for (BApplicationLogic logic : ((BComponent) device).getChildren(BApplicationLogic.class)) {
      IValidator validator = validatorOf(logic, dev);
      if (validator instanceof BSpyderValidator v) {
        v.objApplication = logic;
        v.objDevice = dev;
        v.strDeviceModel = dev.getControllerModel();
      }
      // the application's missing mandatory network objects are created before it is counted and validated
      validator.createMandatoryNetworkObjects(logic);
      List<BComponent> sources = new ArrayList<>();
      List<BComponent> networkObjects = new ArrayList<>();
      for (BComponent c : logic.getChildren(BComponent.class)) {
        if (c instanceof BIOPointInterface) sources.add(c);
        if (c instanceof BINIFolder) for (BComponent o : c.getChildren(BComponent.class)) networkObjects.add(o);
      }
      BComponent[] points = sources.toArray(new BComponent[0]);
      List<BComponent> counted = new ArrayList<>(sources);
      counted.addAll(networkObjects);
      validator.calculateMemoryUsage(logic, counted.toArray(new BComponent[0]));
      if (logic.getResourceManagerObject() != null) validator.initializeResourceUsageCounters(logic);
      valid &= validator.validateNetworkObjects(points, networkObjects.toArray(new BComponent[0]));
      if (validator instanceof BSpyderValidator v && v.getSpyderLogger() instanceof BLonSpyderLogger l)
        for (String[] e : l.getEntries()) {
          if (e[0].equals("error")) log().failed(e[1] + " (" + e[2] + ")");
          else log().message(e[0] + ": " + e[1] + " (" + e[2] + ")");
        }
    }
    if (!valid) throw new IllegalStateException("validation failed");
  }

  /** The validator kept by the logic's resource manager, else a new one from the model's factory. */
  private static IValidator validatorOf(BApplicationLogic logic, ISpyderDevice dev) {
    BIResourceManager rm = logic.getResourceManagerObject();
    IValidator validator = rm == null ? null : rm.getValidator();
    if (validator != null) return validator;
    IModelFactory factory = BUtilityClass.getModelFactoryReference(dev.getControllerModel());
    if (factory == null) throw new IllegalStateException("no model factory for " + dev.getControllerModel());
    return factory.getValidator();
  }
}
