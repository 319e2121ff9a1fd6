// Stand-in for the sibling module: IFBNames.
package com.honeywell.honeywellXL10NextGen.functionalBlocks;

public interface IFBNames {
}
