// Stand-in for the sibling module: the obsolete links of a device.
package com.honeywell.bacnet.datasharing.datatypes;

import javax.baja.sys.*;

public class BObsoleteLinksList extends BComponent {
  public static final Type TYPE = Sys.loadType(BObsoleteLinksList.class);

  @Override public Type getType() { return TYPE; }
}
