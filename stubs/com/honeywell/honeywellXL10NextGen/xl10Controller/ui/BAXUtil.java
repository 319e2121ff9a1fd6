// Stand-in for the sibling module: lexicon lookup by class.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.util.Lexicon;

public class BAXUtil extends BObject {
  /** The lexicon of the module the class belongs to. */
  public static Lexicon getLexicon(Class cls) {
    return Lexicon.make(Sys.loadType(cls).getModule().getModuleName());
  }
}
