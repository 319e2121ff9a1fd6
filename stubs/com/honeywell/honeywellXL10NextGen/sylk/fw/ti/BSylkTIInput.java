// Stand-in for the sibling module: the input fields of a bus IO device.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

public class BSylkTIInput extends BSylkTIInfo {
}
