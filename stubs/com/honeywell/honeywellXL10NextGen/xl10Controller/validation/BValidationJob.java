// Stand-in for the sibling module: job validating the application logic of a device.
package com.honeywell.honeywellXL10NextGen.xl10Controller.validation;

import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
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

  public boolean isValid() { return valid; }

  /** Validates the device's IO points (source terminals) and the network objects of its NI folders. */
  public void run(Context cx) throws Exception {
    ISpyderDevice dev = (ISpyderDevice) device;
    IModelFactory factory = BUtilityClass.getModelFactoryReference(dev.getControllerModel());
    if (factory == null) throw new IllegalStateException("no model factory for " + dev.getControllerModel());
    List<BComponent> sources = new ArrayList<>();
    List<BComponent> networkObjects = new ArrayList<>();
    for (BApplicationLogic logic : ((BComponent) device).getChildren(BApplicationLogic.class)) {
      for (BComponent c : logic.getChildren(BComponent.class)) {
        if (c instanceof BIOPointInterface) sources.add(c);
        if (c instanceof BINIFolder) for (BComponent o : c.getChildren(BComponent.class)) networkObjects.add(o);
      }
    }
    IValidator validator = factory.getValidator();
    valid = validator.validateNetworkObjects(sources.toArray(new BComponent[0]), networkObjects.toArray(new BComponent[0]));
    if (!valid) throw new IllegalStateException("validation failed");
  }
}
