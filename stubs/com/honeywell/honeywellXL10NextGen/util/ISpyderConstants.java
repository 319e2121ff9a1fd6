// Stand-in for the sibling module: ISpyderConstants.
package com.honeywell.honeywellXL10NextGen.util;

public interface ISpyderConstants {
}
