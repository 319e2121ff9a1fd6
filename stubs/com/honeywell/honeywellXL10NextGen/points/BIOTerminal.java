// Stand-in for the sibling module: a terminal of the device's IO list (a physical IO point and where it is wired).
package com.honeywell.honeywellXL10NextGen.points;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums.BIOClassficationEnum;
import javax.baja.sys.*;

public class BIOTerminal extends BComponent {
  public static final Property ioClassification = newProperty(0, BIOClassficationEnum.Fixed, null);
  /** Address of the bus IO device the terminal is on, -1 for the controller's own terminals. */
  public static final Property sylkAddress = newProperty(0, -1, null);
  public static final Property terminal1 = newProperty(0, -1, null);
  /** Change of value increment of a bus IO input, -1 when not configured. */
  public static final Property cov = newProperty(0, -1.0F, null);
  public static final Type TYPE = Sys.loadType(BIOTerminal.class);

  @Override public Type getType() { return TYPE; }

  public void setIoClassification(BIOClassficationEnum v) { set(ioClassification, v, null); }

  public int getSylkAddress() { return getInt(sylkAddress); }

  public void setSylkAddress(int v) { setInt(sylkAddress, v, null); }

  public int getTerminal1() { return getInt(terminal1); }

  public void setTerminal1(int v) { setInt(terminal1, v, null); }

  public boolean isSylkIO() { return getSylkAddress() != -1; }

  /** The bus IO settings of the terminal. */
  public SylkAdvancedProperties getSylkAdvancedProperties() { return new SylkAdvancedProperties(getFloat(cov)); }

  public record SylkAdvancedProperties(float cov) {
    public float getCOV() { return cov; }
  }
}
