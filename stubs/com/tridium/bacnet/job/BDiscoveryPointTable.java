// Stand-in for the host framework: the points found by a point discovery; they are its children.
package com.tridium.bacnet.job;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDiscoveryPointTable extends BComponent
{
  public static final Type TYPE = Sys.loadType(BDiscoveryPointTable.class);
}
