// Stand-in for the host framework: the points found by a point discovery; they are its children.
package com.tridium.bacnet.job;

import javax.baja.sys.BComponent;

public class BDiscoveryPointTable extends BComponent
{
}
