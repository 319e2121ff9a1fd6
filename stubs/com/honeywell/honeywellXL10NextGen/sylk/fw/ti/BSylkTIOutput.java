// Stand-in for the sibling module: the output fields of a bus IO device.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

public class BSylkTIOutput extends BSylkTIInfo {
}
