// Stand-in for the sibling module: simulated block.
package com.honeywell.honeywellXL10NextGen.deviceModes.simulation.simulationblocks;

public interface BISimulation {
}
