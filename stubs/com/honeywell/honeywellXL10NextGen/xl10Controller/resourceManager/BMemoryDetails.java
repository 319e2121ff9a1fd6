// Stand-in for the sibling module: memory usage of one component.
package com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager;

import javax.baja.sys.BComponent;

public class BMemoryDetails extends BComponent {
  public String type;
  public boolean invalid;
  public int floatRAM;
  public int byteRAM;
  public int flash;
  public int NVRAM;
}
