// Stand-in for the sibling module: BApplicationLogicMenuCommands.
package com.honeywell.honeywellXL10NextGen.logicContainers.ui;

public class BApplicationLogicMenuCommands {
}
