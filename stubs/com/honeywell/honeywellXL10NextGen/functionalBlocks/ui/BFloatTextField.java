// Stand-in for the sibling module: a text field for a float value with an optional range and precision check.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import java.math.BigDecimal;
import javax.baja.ui.BTextField;

public class BFloatTextField extends BTextField {
  private float min = Float.NEGATIVE_INFINITY;
  private float max = Float.POSITIVE_INFINITY;
  private String unit = "";
  private int precision = -1;

  public BFloatTextField() { }

  public BFloatTextField(String text, int visibleColumns) { super(text, visibleColumns); }

  /** At most that many decimals; -1 is no limit. */
  public void setPrecisionCheck(int precision) { this.precision = precision; }

  public void setLimitCheck(float min, float max, String unit) {
    this.min = min;
    this.max = max;
    this.unit = unit == null ? "" : unit;
  }

  /** Throws NumberFormatException, with the reason as message, if the text is no number, out of the limits or too precise. */
  public void validateRange() {
    String t = getText().trim();
    float v = Float.parseFloat(t);
    if (Float.isNaN(v) || v < min || v > max) {
      throw new NumberFormatException(t + " not in " + min + " .. " + max + " " + unit);
    }
    if (precision >= 0 && new BigDecimal(t).stripTrailingZeros().scale() > precision) {
      throw new NumberFormatException(t + " has more than " + precision + " decimals");
    }
  }
}
