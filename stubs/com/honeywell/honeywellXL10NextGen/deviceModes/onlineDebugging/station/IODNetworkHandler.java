// Stand-in for the sibling module: network handler of online debugging.
package com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station;

public interface IODNetworkHandler {
}
