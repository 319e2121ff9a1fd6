// Stand-in for the sibling module: checks that the installed modules fit together.
package com.honeywell.honeywellXL10NextGen.util;

public final class ModuleChecker {
  private ModuleChecker() { }

  /** The stand-in modules are built together, so they always fit. */
  public static void checkModuleCompatibility() { }
}
