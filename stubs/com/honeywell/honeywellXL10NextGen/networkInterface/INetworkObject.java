// Stand-in for the sibling module: a network object of the network interface; its fields are points.
package com.honeywell.honeywellXL10NextGen.networkInterface;

import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import java.util.Arrays;
import javax.baja.sys.BComplex;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public interface INetworkObject {

  String getDisplayName(Context cx);

  String getObjectCategory();

  void setObjectCategory(String category);

  BIOPointInterface getField(String name);

  double getFieldValue(String name);

  void setBObjectModified(boolean modified);

  /** The properties of this object that hold points. */
  default Property[] getFields() {
    BComplex self = (BComplex) this;
    return Arrays.stream(self.getPropertiesArray()).filter(p -> self.get(p) instanceof BIOPointInterface)
        .toArray(Property[]::new);
  }
}
