// Stand-in for the sibling module: a modulating output terminal (may use a second terminal).
package com.honeywell.honeywellXL10NextGen.points;

public interface IMOTerminal {
  int getTerminal2();
}
