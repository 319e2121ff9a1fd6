// Stand-in for the sibling module: ResourceUtil.
package com.honeywell.honeywellXL10NextGen.util;

public class ResourceUtil {
}
