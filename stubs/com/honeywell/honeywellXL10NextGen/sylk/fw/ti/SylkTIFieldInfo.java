// Stand-in for the sibling module: SylkTIFieldInfo.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

public class SylkTIFieldInfo {
}
