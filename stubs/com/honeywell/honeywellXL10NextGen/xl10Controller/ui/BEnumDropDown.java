// Stand-in for the sibling module: drop-down of the tags of an enum range.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui;

import javax.baja.sys.BEnumRange;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.list.BList;
import javax.baja.util.Lexicon;

public class BEnumDropDown extends BListDropDown {
  private final BEnumRange range;

  public BEnumDropDown(BEnumRange range, Lexicon lx) {
    this.range = range;
    for (int ordinal : range.getOrdinals()) getList().addItem(range.getDisplayTag(ordinal, null));
  }

  public int getSelectedOrdinal() {
    int i = getSelectedIndex();
    return i < 0 ? -1 : range.getOrdinals()[i];
  }

  public void setSelectedOrdinal(int ordinal) {
    int[] ords = range.getOrdinals();
    for (int i = 0; i < ords.length; i++) if (ords[i] == ordinal) setSelectedIndex(i);
  }
}
