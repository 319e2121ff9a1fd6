// Stand-in for the host framework: a workbench profile, which decides what a shell offers.
package com.tridium.workbench.shell;

import javax.baja.sys.BObject;

public class BWbProfile extends BObject {
}
