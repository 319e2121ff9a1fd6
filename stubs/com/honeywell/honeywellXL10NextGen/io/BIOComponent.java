// Stand-in for the sibling module: the physical IO of a point (terminal, bus IO address, IO kind).
package com.honeywell.honeywellXL10NextGen.io;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums.BIOClassficationEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums.BIOTypesEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import javax.baja.sys.*;

public class BIOComponent extends BComponent {
  public static final Property ioType = newProperty(0, BIOTypesEnum.BinaryInput, null);
  public static final Property ioClassification = newProperty(0, BIOClassficationEnum.Fixed, null);
  public static final Property resourceModelName = newProperty(0, "", null);
  /** Address of the bus IO device the terminal is on, -1 for the controller's own terminals. */
  public static final Property sylkAddress = newProperty(0, -1, null);
  public static final Property terminal1 = newProperty(0, -1, null);
  public static final Type TYPE = Sys.loadType(BIOComponent.class);

  public BIOComponent() { }

  public BIOComponent(IControllerSpecificInfo info) { }

  @Override public Type getType() { return TYPE; }

  public BIOClassficationEnum getIoClassification() { return (BIOClassficationEnum) get(ioClassification); }

  public int getSylkAddress() { return getInt(sylkAddress); }

  public boolean isSylkIO() { return getSylkAddress() != -1; }

  public int getTerminal1() { return getInt(terminal1); }

  public void setTerminal1(int v) { setInt(terminal1, v, null); }

  public void updateProperties(BIOTypesEnum type, String resourceModel, BIOClassficationEnum classification) {
    set(ioType, type, null);
    setString(resourceModelName, resourceModel == null ? "" : resourceModel, null);
    set(ioClassification, classification, null);
  }

  /** The IO of a point in a running application changed (terminal, bus address, kind): each network interface hears of it. */
  @Override public void changed(Property p, Context cx) {
    if (isRunning() && getParent() instanceof com.honeywell.honeywellXL10NextGen.points.BIOPointInterface point) {
      ioModified(point, point.getInternalTypeOfObject());
    }
  }

  /** Before a point of a running application takes the type: each network interface gets its configuration before and after. */
  public static void ioModified(com.honeywell.honeywellXL10NextGen.points.BIOPointInterface point, com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType type) {
    if (!(((BComponent) point).getParent() instanceof com.honeywell.honeywellXL10NextGen.logicContainers.BApplication app) || !app.isRunning()) {
      return;
    }
    for (com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager m : app.niManagers()) {
      m.ioModified(point, m.getObjectConfiguration(app, null, point), m.getObjectConfiguration(app, type, point), app, null);
    }
  }
}
