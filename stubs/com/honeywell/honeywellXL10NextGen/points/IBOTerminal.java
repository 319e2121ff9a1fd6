// Stand-in for the sibling module: IBOTerminal.
package com.honeywell.honeywellXL10NextGen.points;

public interface IBOTerminal {
}
