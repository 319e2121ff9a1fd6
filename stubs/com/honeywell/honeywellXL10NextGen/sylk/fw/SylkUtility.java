// Stand-in for the sibling module: SylkUtility.
package com.honeywell.honeywellXL10NextGen.sylk.fw;

public final class SylkUtility {
}
