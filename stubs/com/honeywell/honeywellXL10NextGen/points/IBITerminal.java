// Stand-in for the sibling module: IBITerminal.
package com.honeywell.honeywellXL10NextGen.points;

public interface IBITerminal {
}
