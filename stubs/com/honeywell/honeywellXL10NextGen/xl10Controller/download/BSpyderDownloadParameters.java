// Stand-in for the sibling module: parameters of a download.
package com.honeywell.honeywellXL10NextGen.xl10Controller.download;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

public class BSpyderDownloadParameters extends BStruct {
  public static final Property fullDownload = newProperty(0, false, null);

  public boolean getFullDownload() { return getBoolean(fullDownload); }
  public void setFullDownload(boolean v) { setBoolean(fullDownload, v, null); }
}
