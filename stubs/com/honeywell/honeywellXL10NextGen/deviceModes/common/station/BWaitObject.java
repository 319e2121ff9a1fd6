// Stand-in for the sibling module: object a device waits on during mode changes.
package com.honeywell.honeywellXL10NextGen.deviceModes.common.station;

import javax.baja.sys.BObject;

public class BWaitObject extends BObject {
}
