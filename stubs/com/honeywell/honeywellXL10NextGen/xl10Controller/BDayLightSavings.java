// Stand-in for the sibling module: daylight-saving settings of a controller.
package com.honeywell.honeywellXL10NextGen.xl10Controller;

import javax.baja.sys.BComponent;

public class BDayLightSavings extends BComponent {
}
