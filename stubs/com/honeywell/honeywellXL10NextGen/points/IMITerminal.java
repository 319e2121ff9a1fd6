// Stand-in for the sibling module: IMITerminal.
package com.honeywell.honeywellXL10NextGen.points;

public interface IMITerminal {
}
