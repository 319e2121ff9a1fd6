// Stand-in for the sibling module: the config fields of a bus IO device.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

public class BSylkTIConfig extends BSylkTIInfo {
}
