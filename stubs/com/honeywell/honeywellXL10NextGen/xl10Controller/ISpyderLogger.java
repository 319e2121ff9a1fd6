// Stand-in for the sibling module: validation logger.
package com.honeywell.honeywellXL10NextGen.xl10Controller;

public interface ISpyderLogger {
  void logError(String message, String source);
  void logWarning(String message, String source);
  void logAction(String message, String source);
}
