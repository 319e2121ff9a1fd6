// Stand-in for the sibling module: simulation settings of a block.
package com.honeywell.honeywellXL10NextGen.deviceModes.simulation.util;

import javax.baja.sys.BStruct;

public class BSimulationStruct extends BStruct {
}
