// Stand-in for the sibling module: BWbXL10Profile.
package com.honeywell.honeywellXL10NextGen.library;

import com.tridium.workbench.shell.BWbProfile;

public class BWbXL10Profile extends BWbProfile {
}
