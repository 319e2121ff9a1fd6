// Stand-in for the sibling module: BSylkTIOutput.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.*;

public class BSylkTIOutput extends BSylkTIInfo {
}
