// Stand-in for the sibling module: parameters of a download.
package com.honeywell.honeywellXL10NextGen.xl10Controller.download;

import javax.baja.sys.BStruct;

public class BSpyderDownloadParameters extends BStruct {
}
