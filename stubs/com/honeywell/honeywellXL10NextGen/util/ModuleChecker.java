// Stand-in for the sibling module: ModuleChecker.
package com.honeywell.honeywellXL10NextGen.util;

public final class ModuleChecker {
}
