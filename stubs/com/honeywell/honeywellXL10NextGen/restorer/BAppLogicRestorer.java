// Stand-in for the sibling module: migration step of saved application logics.
package com.honeywell.honeywellXL10NextGen.restorer;

public class BAppLogicRestorer extends BVersionManager {
}
