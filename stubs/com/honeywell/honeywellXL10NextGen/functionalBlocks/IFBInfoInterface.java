// Stand-in for the sibling module: IFBInfoInterface.
package com.honeywell.honeywellXL10NextGen.functionalBlocks;

public interface IFBInfoInterface {
}
