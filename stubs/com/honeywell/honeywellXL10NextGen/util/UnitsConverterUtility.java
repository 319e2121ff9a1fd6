// Stand-in for the sibling module: UnitsConverterUtility.
package com.honeywell.honeywellXL10NextGen.util;

public final class UnitsConverterUtility {
}
