// Stand-in for the sibling module: pin of an IO device on the controller bus.
package com.honeywell.honeywellXL10NextGen.xl10Controller.device;

public class SylkPin {
  public enum PinType { ANALOG_INPUT, DIGITAL_INPUT, ANALOG_OUTPUT, DIGITAL_OUTPUT }

  private final String displayName;
  private final PinType type;
  private final int terminal;

  public SylkPin(String displayName, PinType type, int terminal) {
    this.displayName = displayName;
    this.type = type;
    this.terminal = terminal;
  }

  public String getDisplayName() { return displayName; }

  public PinType getType() { return type; }

  public int getTerminal() { return terminal; }
}
