// Stand-in for the sibling module: APIUtility.
package com.honeywell.honeywellXL10NextGen.util;

public final class APIUtility {
}
