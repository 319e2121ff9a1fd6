// Stand-in for the sibling module: slice of the proxy file (offset, length).
package com.honeywell.honeywellXL10NextGen.xl10Controller.manager;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BProxyDataOffsetInfo extends BComponent {
  public static final Property offset = newProperty(0, 0, null);
  public static final Property length = newProperty(0, 0, null);

  public int getOffset() { return getInt(offset); }
  public int getLength() { return getInt(length); }
}
