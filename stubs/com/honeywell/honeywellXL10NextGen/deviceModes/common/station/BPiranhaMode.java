// Stand-in for the sibling module: mode holder of a device.
package com.honeywell.honeywellXL10NextGen.deviceModes.common.station;

import javax.baja.sys.BComponent;

public class BPiranhaMode extends BComponent {
}
