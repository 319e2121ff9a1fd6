// Stand-in for the sibling module: validation logger keeping its entries.
package com.honeywell.honeywellXL10NextGen.xl10Controller;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BObject;

public class BLonSpyderLogger extends BObject implements ISpyderLogger {
  private final List<String[]> entries = new ArrayList<>();

  public void logError(String message, String source) { entries.add(new String[] { "error", message, source }); }

  public void logWarning(String message, String source) { entries.add(new String[] { "warning", message, source }); }

  public void logAction(String message, String source) { entries.add(new String[] { "action", message, source }); }

  public List<String[]> getEntries() { return entries; }
}
