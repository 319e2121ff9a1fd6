// Stand-in for the sibling module: migration step of saved devices.
package com.honeywell.honeywellXL10NextGen.restorer;

public class BDeviceRestorer extends BVersionManager {
}
