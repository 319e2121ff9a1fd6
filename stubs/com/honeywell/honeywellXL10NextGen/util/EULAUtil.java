// Stand-in for the sibling module: EULAUtil.
package com.honeywell.honeywellXL10NextGen.util;

public final class EULAUtil {
}
