// Stand-in for the sibling module: the workbench profile of the sibling module.
package com.honeywell.honeywellXL10NextGen.library;

import com.tridium.workbench.shell.BWbProfile;

public class BWbXL10Profile extends BWbProfile {
}
