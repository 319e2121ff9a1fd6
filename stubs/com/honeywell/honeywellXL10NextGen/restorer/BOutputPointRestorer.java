// Stand-in for the sibling module: migration step of saved output points.
package com.honeywell.honeywellXL10NextGen.restorer;

public class BOutputPointRestorer extends BVersionManager {
}
